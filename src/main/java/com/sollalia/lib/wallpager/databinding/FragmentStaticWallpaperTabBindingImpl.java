/*
 * Concrete tab-page binding. mapBindings fills a three-slot array: the root FrameLayout in slot 0,
 * the tab_layout view in slot 1 and vp_content in slot 2. The private constructor passes the two
 * id'd views to the base. invalidateAll, hasPendingBindings and executeBindings share one
 * dirty-flag word guarded by synchronized(this): invalidation sets it and schedules a rebind, and
 * the rebind clears it and touches no view. The page and view-model setters only store their
 * argument.
 */
package com.sollalia.lib.wallpager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.lib.wallpager.BR;
import com.sollalia.lib.wallpager.R;

public class FragmentStaticWallpaperTabBindingImpl extends FragmentStaticWallpaperTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices the private constructor casts: 1 is cast to
        // TabLayout and 2 to ViewPager.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.vp_content, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentStaticWallpaperTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3 covers slot 0 for the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentStaticWallpaperTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // setTag(null) followed by setRootTag(root) leaves this binding as the root's tag, so the
        // same view can later be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Puts a pending pass in place from construction on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The lock covers only the flag write; requestRebind runs after it is released.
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
        // Known ids are BR.page and BR.viewModel; others return false with no change. A value of
        // the wrong class for a known id throws ClassCastException.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperTabFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperTabFragment Page) {
        // Plain assignment with no flag or rebind after it, so bound views are not refreshed by
        // this call.
        this.mPage = Page;
    }
    public void setViewModel(@Nullable com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change callbacks are always declined.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
