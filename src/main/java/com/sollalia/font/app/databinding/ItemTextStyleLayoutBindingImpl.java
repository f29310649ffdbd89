/*
 * Binds the text style item. setViewModel stores a TextStyleBean, sets dirty bit 0x1 and requests
 * a rebind. executeBindings then turns the bean's selected flag into a background color for the
 * root QMUIRoundRelativeLayout and a text color for tvShowText. Bit 0x2 is the full-invalidate
 * bit, set by invalidateAll from the constructor.
 */
package com.sollalia.font.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTextStyleLayoutBindingImpl extends ItemTextStyleLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout mboundView0;

    public ItemTextStyleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 2 slots: index 0 holds the root layout and index 1 the TextView, which
        // is passed to the superclass as tvShowText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTextStyleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvShowText.setTag(null);
        setRootTag(root);
        // Runs after both views are held, because the scheduled bind writes to each; it replaces
        // the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass sets both colors even before
                // any view model has been given.
                mDirtyFlags = 0x2L;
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
        // Only the view model id is recognized here; any other id returns false, which tells the
        // caller the variable was not taken.
        if (19 == variableId) {
            setViewModel((com.sollalia.font.app.data.bean.TextStyleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sollalia.font.app.data.bean.TextStyleBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 together with the invalidate bit 0x2 makes up the 0x3 mask checked in
            // executeBindings, so either bit triggers a full recolor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter racing with this pass is not
            // dropped: its bit stays in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollalia.font.app.data.bean.TextStyleBean viewModel = mViewModel;
        java.lang.Boolean viewModelGetSelected = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelected = false;
        int bgColor = 0;
        int textColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean or a null selected value, safeUnbox yields false and the
                // unselected colors are used.
                if (viewModel != null) {
                    // read com.sollalia.font.app.data.bean.TextStyleBean.selected
                    viewModelGetSelected = viewModel.getSelected();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(com.sollalia.font.app.data.bean.TextStyleBean.selected)
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetSelected);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // selected items get a highlighted background and white text
                bgColor = android.graphics.Color.parseColor(androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelected ? "#F96FEF" : "#F7F8FA");
                // Example: selected true picks the first string of each pair for both background
                // and text; selected false or null picks the second.
                textColor = android.graphics.Color.parseColor(androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelected ? "#FFFFFF" : "#333333");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both colors are computed and applied under the same 0x3 mask, so they always change
            // together and the default values of 0 are never applied.
            com.caldedex.base.binding.BaseBindingAdapterKt.bindQMUIDrawableBgColor(this.mboundView0, bgColor);
            this.tvShowText.setTextColor(textColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
