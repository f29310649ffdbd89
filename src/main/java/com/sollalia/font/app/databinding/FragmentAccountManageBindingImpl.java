/*
 * Wraps an inflated account page: mapBindings collects the root, two clickable text rows and the
 * action bar into a four-slot array. setPage marks dirty bit 0x1 and requests a rebind.
 * executeBindings then wraps the page in reusable click listeners for the two rows and, on a full
 * invalidate, sets the action bar title.
 */
package com.sollalia.font.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.font.app.R;

/**
 * Binds the account page: the action bar title, and the exit and deregister rows to the page's
 * handlers. Dirty bits: 0x1 page, 0x2 view model, 0x4 everything.
 */
public class FragmentAccountManageBindingImpl extends FragmentAccountManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the action bar has an id. Slots 1 and 2 are the two text rows, which have no entry
        // here.
        sViewsWithIds.put(R.id.action_bar, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Created on first use and then reused, with setValue pointing it at the current page.
     */
    private OnClickListenerImpl mPageOnClickExitAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageOnClickLogoutAndroidViewViewOnClickListener;

    public FragmentAccountManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the two text rows and the action bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAccountManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sollalia.font.app.widget.ActionBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves 0x4 pending in place of the all-ones initial value, so the first executeBindings
        // sets both the title and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id that setPage also passes to notifyPropertyChanged. 19 routes to
        // setViewModel, and any other id returns false.
        if (12 == variableId) {
            setPage((com.sollalia.font.app.module.mine.account.AccountManageFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.sollalia.font.app.module.mine.account.AccountManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.sollalia.font.app.module.mine.account.AccountManageFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Marks only the page bit, so the next executeBindings rewires the listeners but skips
            // the title.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the page property changed, before the rebind is
        // queued.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.sollalia.font.app.module.mine.account.AccountManageViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A setPage on another thread after
            // this point sets 0x1 again and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollalia.font.app.module.mine.account.AccountManageFragment page = mPage;
        OnClickListenerImpl pageOnClickExit = null;
        OnClickListenerImpl1 pageOnClickLogout = null;

        // 0x5 covers the page bit and the full-invalidate bit. After setPage the flags are 0x1;
        // 0x1 & 0x5 is nonzero, so the listeners are rebuilt, while 0x1 & 0x4 is zero, so the
        // title is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null page both listeners stay null, and throttleClick receives null for each
            // row.
            if (page != null) {
                // read page::onClickExit
                pageOnClickExit = (((mPageOnClickExitAndroidViewViewOnClickListener == null) ? (mPageOnClickExitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnClickExitAndroidViewViewOnClickListener).setValue(page));
                // read page::onClickLogout
                pageOnClickLogout = (((mPageOnClickLogoutAndroidViewViewOnClickListener == null) ? (mPageOnClickLogoutAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageOnClickLogoutAndroidViewViewOnClickListener).setValue(page));
            }
            com.caldedex.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView1, pageOnClickExit, null);
            com.caldedex.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView2, pageOnClickLogout, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The title is a fixed literal, so it is set only when every binding is refreshed.
            com.sollalia.font.app.widget.ActionBarAdapter.setTitle(this.actionBar, "账号管理");
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sollalia.font.app.module.mine.account.AccountManageFragment value;
        /**
         * Returns null for a null page, so the caller never gets a listener without a target; the
         * field is still overwritten.
         */
        public OnClickListenerImpl setValue(com.sollalia.font.app.module.mine.account.AccountManageFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here whenever this listener was handed out, since setValue returns
            // null otherwise.
            this.value.onClickExit(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.sollalia.font.app.module.mine.account.AccountManageFragment value;
        public OnClickListenerImpl1 setValue(com.sollalia.font.app.module.mine.account.AccountManageFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Same contract as OnClickListenerImpl, but forwards to onClickLogout.
            this.value.onClickLogout(view);
        }
    }
    /**
     * The all-ones start is replaced by 0x4 in the constructor's invalidateAll before any binding
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
