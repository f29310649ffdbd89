/*
 * Concrete binding for fragment_skin_manage. The public constructor collects the root and the two
 * views with ids into an array, and the private one casts them by slot, passes them up and then
 * marks everything dirty. No view reads a variable, so a binding pass only resets the dirty flags,
 * and setVariable just routes page and viewModel to plain field setters.
 */
package com.sollalia.lib.skin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollalia.lib.skin.BR;
import com.sollalia.lib.skin.R;

public class FragmentSkinManageBindingImpl extends FragmentSkinManageBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, and the constructor casts by slot: 1 is the TabLayout and 2 the
        // ViewPager.
        sViewsWithIds.put(R.id.tab_top_layout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    /**
     * The layout's root, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSkinManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 3 slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSkinManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange never
        // has work to do.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later lookup by that view returns it.
        setRootTag(root);
        // Runs after the fields are set, so the first rebind request sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only flag used. Neither setter changes flags, so assigning page
                // or viewModel never triggers a rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Example: right after construction the flags are 0x4, so this returns true; after
     * executeBindings they are 0 and it returns false.
     */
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
        // Returns false for any id other than page or viewModel. This tells the caller the
        // variable does not belong to this layout.
        if (BR.page == variableId) {
            setPage((com.sollalia.lib.skin.module.skin.SkinManageFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.sollalia.lib.skin.module.skin.SkinManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPage(@Nullable com.sollalia.lib.skin.module.skin.SkinManageFragment Page) {
        mPage = Page;
    }
    public void setViewModel(@Nullable com.sollalia.lib.skin.module.skin.SkinManageViewModel ViewModel) {
        mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is bound to a variable, so a pass only clears the pending state.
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
