/*
 * Binds the static skin list fragment layout. The constructor finds the root FrameLayout and three
 * child views once, hands the children to the parent binding, then marks everything dirty so a
 * first bind is scheduled. The page and view-model setters only store references. executeBindings
 * writes nothing to any view; it only clears the dirty flags. Reads and writes of the flags hold
 * the instance lock, so a setter on one thread and a rebind on another see one consistent value.
 */
package com.sollalia.lib.skin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollalia.lib.skin.BR;
import com.sollalia.lib.skin.R;

public class FragmentStaticSkinListBindingImpl extends FragmentStaticSkinListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 is kept for the root,
        // so these slots run 1 to 3 and must match the indexes cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appPageStateContainer, 1);
        sViewsWithIds.put(R.id.refreshLayoutView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentStaticSkinListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 4 slots. The size must be one more
        // than the highest slot index, which is 3 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentStaticSkinListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root tag drops the marker used while views were being located; setRootTag
        // then ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones value from the field initializer, which runs after the
                // superclass constructor but before this call, leaving only bit 0x4 set.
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
        if (BR.page == variableId) {
            setPage((com.sollalia.lib.skin.module.skin.staticskin.StaticSkinListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.sollalia.lib.skin.module.skin.staticskin.StaticSkinListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPage(@Nullable com.sollalia.lib.skin.module.skin.staticskin.StaticSkinListFragment Page) {
        mPage = Page;
    }
    public void setViewModel(@Nullable com.sollalia.lib.skin.module.skin.staticskin.StaticSkinListViewModel ViewModel) {
        mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads either variable, so a rebind only resets the flags, and
            // hasPendingBindings then reports false.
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
