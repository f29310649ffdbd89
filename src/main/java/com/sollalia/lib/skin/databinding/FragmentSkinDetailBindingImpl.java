/*
 * Concrete binding for fragment_skin_detail that also binds one expression: a click on the
 * TextView in slot 1 calls the page's onClickBackListener. mapBindings fills ten slots. The
 * private constructor passes slots 2 to 9 to the parent in its parameter order and keeps the root
 * ConstraintLayout and that TextView as private fields. setPage raises flag 0x1 and asks for a
 * rebind, and invalidateAll sets 0x4. executeBindings copies and clears mDirtyFlags under the
 * lock. When 0x1 or 0x4 was set, it points a reused OnClickListenerImpl at the page and installs
 * it on the TextView.
 */
package com.sollalia.lib.skin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollalia.lib.skin.BR;
import com.sollalia.lib.skin.R;

public class FragmentSkinDetailBindingImpl extends FragmentSkinDetailBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 the back view, found by its binding tag. The views with
        // ids take slots 2 to 9, in the order the constructor casts them.
        sViewsWithIds.put(R.id.btn_set, 2);
        sViewsWithIds.put(R.id.cb_qq_skin, 3);
        sViewsWithIds.put(R.id.cb_voice, 4);
        sViewsWithIds.put(R.id.cb_vx_skin, 5);
        sViewsWithIds.put(R.id.iv_skin, 6);
        sViewsWithIds.put(R.id.seek_bar, 7);
        sViewsWithIds.put(R.id.tv_progress, 8);
        sViewsWithIds.put(R.id.video_container, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Kept private because the parent exposes only views with ids. executeBindings installs the
     * back click listener on it.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private OnClickListenerImpl mPageOnClickBackListenerAndroidViewViewOnClickListener;

    public FragmentSkinDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 10 slots: the root, the back view and the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSkinDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 9 here must line up with both the numbers in sViewsWithIds and the parent's
        // parameter order. A mismatch breaks a cast or gives a field the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 also carries a tag from the layout, and it is cleared once mapBindings has
        // matched it.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This first invalidation makes the initial pass run the 0x5 branch, which leaves slot 1
        // with no click listener while the page is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask below, so a full invalidation binds the back click.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than page or viewModel. A value of the wrong class throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.sollalia.lib.skin.module.skin.detail.SkinDetailFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.sollalia.lib.skin.module.skin.detail.SkinDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting the page raises 0x1, so the next pass binds the back click to it.
     */
    public void setPage(@Nullable com.sollalia.lib.skin.module.skin.detail.SkinDetailFragment Page) {
        mPage = Page;
        // The flag is written under the monitor that executeBindings uses to copy and clear it, so
        // the update is not lost in the middle of a pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that page changed. requestRebind then
        // schedules the pass that rewires the click.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    /**
     * Raises no flag and requests no pass, and executeBindings never reads mViewModel, so
     * assigning it changes nothing in the views.
     */
    public void setViewModel(@Nullable com.sollalia.lib.skin.module.skin.detail.SkinDetailViewModel ViewModel) {
        mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setPage call during the pass
        // sets a fresh flag and requests another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mPage once so both checks below work on the same page even if setPage runs
        // concurrently.
        com.sollalia.lib.skin.module.skin.detail.SkinDetailFragment page = mPage;
        android.view.View.OnClickListener pageOnClickBackListenerAndroidViewViewOnClickListener = null;

        // After setPage with a fragment the flags are 0x1, and 0x1 & 0x5 is 1, so this branch
        // runs. Right after construction they are 0x4, and 0x4 & 0x5 is 4, so it runs as well. A
        // pass with neither bit set leaves the current listener in place.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null page the listener stays null, and the cached OnClickListenerImpl is not
            // re-pointed.
            if (page != null) {
                // read page::onClickBackListener
                pageOnClickBackListenerAndroidViewViewOnClickListener = (((mPageOnClickBackListenerAndroidViewViewOnClickListener == null) ? (mPageOnClickBackListenerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnClickBackListenerAndroidViewViewOnClickListener).setValue(page));
            }
        }
        // Runs whenever the branch above did, even with a null page. setPage(null) therefore
        // removes the click listener from slot 1.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(pageOnClickBackListenerAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * One instance is created on first use and reused for later pages, so no new listener is
     * allocated per pass. setValue returns this for a non-null page and null otherwise.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sollalia.lib.skin.module.skin.detail.SkinDetailFragment value;
        public OnClickListenerImpl setValue(com.sollalia.lib.skin.module.skin.detail.SkinDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the page given in the last setValue call.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickBackListener(view);
        }
    }
}
