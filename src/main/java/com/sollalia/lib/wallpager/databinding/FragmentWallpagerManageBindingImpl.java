/*
 * Concrete manage-page binding. mapBindings fills three slots: the root FrameLayout at 0,
 * tab_top_layout at 1 and viewPager at 2. The private constructor casts slots 1 and 2 into the
 * base-class fields. One dirty-flag word, guarded by synchronized(this), is shared by
 * invalidateAll, hasPendingBindings and executeBindings: invalidation sets it and requests a
 * rebind, and the rebind only clears it. The page and view-model setters keep their argument
 * without touching that flag.
 */
package com.sollalia.lib.wallpager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.lib.wallpager.BR;
import com.sollalia.lib.wallpager.R;

public class FragmentWallpagerManageBindingImpl extends FragmentWallpagerManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor casts slot 1 to TabLayout and slot 2 to ViewPager, so these numbers and
        // those casts must change together.
        sViewsWithIds.put(R.id.tab_top_layout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWallpagerManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWallpagerManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's tag is cleared, setRootTag ties this binding to the root view so it can
        // be found from that view again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag before requestRebind lets hasPendingBindings report true while
                // the pass is still queued.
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
        // Only BR.page and BR.viewModel are accepted; any other id returns false, and a mismatched
        // type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.sollalia.lib.wallpager.module.wallpager.WallpagerManageFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.sollalia.lib.wallpager.module.wallpager.WallpagerManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.sollalia.lib.wallpager.module.wallpager.WallpagerManageFragment Page) {
        this.mPage = Page;
    }
    public void setViewModel(@Nullable com.sollalia.lib.wallpager.module.wallpager.WallpagerManageViewModel ViewModel) {
        // Stores the reference only; no rebind is scheduled.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is all this pass does; no view is written.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
