/*
 * Binds a color-swatch list item: a TextColorBean supplies a color string and a selected flag, and
 * a click listener is attached to the root FrameLayout. Each setter stores its value, ORs one bit
 * into mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits and
 * pushes only the affected values into the four views. The parsed color becomes the background of
 * mboundView1 and mboundView3 and the stroke of mboundView2, while mboundView2 gets the selected
 * flag and mboundView1 its negation.
 */
package com.sollalia.font.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTextColorLayoutBindingImpl extends ItemTextColorLayoutBinding {

    /**
     * Null for both tells mapBindings there are no included layouts and no extra views to collect
     * by id alone.
     */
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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView1;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView2;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView3;

    /**
     * mapBindings walks the inflated tree and returns an array of 4 slots, indices 0 through 3,
     * which the private constructor casts into the view fields.
     */
    public ItemTextColorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTextColorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so there are no fields for onFieldChange
        // to track.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each bound view's tag is reset to null once its reference has been captured from the
        // bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Must run after every view field is assigned, because the bind it schedules writes into
        // each of them; it also replaces the all-ones initial value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything: it falls inside both masks tested in
                // executeBindings (0x6 and 0x5), so every view is set on the next pass.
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
        // The ids matched here are the same numbers the setters pass to notifyPropertyChanged; an
        // unknown id returns false and changes nothing, while a value of the wrong type fails at
        // the cast with ClassCastException.
        if (10 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.sollalia.font.app.data.bean.TextColorBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 marks only the listener as stale, so the next pass rebinds the click handler
            // without parsing the color again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.sollalia.font.app.data.bean.TextColorBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model; for example, flags of 0x2 pass the 0x6 test and
            // refresh all color and selection bindings, but fail the 0x5 test, so the click
            // handler is left alone.
            mDirtyFlags |= 0x2L;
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
            // Copying and clearing the flags under the lock means a setter that runs while the
            // views are being updated sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.sollalia.font.app.data.bean.TextColorBean viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelectedJavaLangBooleanFalse = false;
        java.lang.String viewModelGetColor = null;
        boolean viewModelSelectedXorAndroidxDatabindingViewDataBindingSafeUnboxViewModelGetSelectedJavaLangBooleanFalse = false;
        java.lang.Boolean viewModelGetSelected = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelected = false;
        int androidGraphicsColorParseColorViewModelGetColor = 0;

        // A null view model leaves the selected value null, which safeUnbox turns into false, so
        // the item binds as unselected. The color string must be a form that Color.parseColor
        // accepts, such as #RRGGBB, or parsing throws.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read com.sollalia.font.app.data.bean.TextColorBean.selected
                    viewModelGetSelected = viewModel.getSelected();
                    // read com.sollalia.font.app.data.bean.TextColorBean.color
                    viewModelGetColor = viewModel.getColor();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(com.sollalia.font.app.data.bean.TextColorBean.selected)
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetSelected);


                // read android.graphics.Color.parseColor(viewModelGetColor)
                androidGraphicsColorParseColorViewModelGetColor = android.graphics.Color.parseColor(viewModelGetColor);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetSelected)
                viewModelSelectedXorAndroidxDatabindingViewDataBindingSafeUnboxViewModelGetSelectedJavaLangBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelected;

                // read androidx.databinding.ViewDataBinding.safeUnbox(!viewModel.selected)
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelectedJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedXorAndroidxDatabindingViewDataBindingSafeUnboxViewModelGetSelectedJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs on the listener bit or a full invalidate; the root receives the current
            // listener, possibly null, through throttleClick.
            com.caldedex.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView0, onClickListener, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same parsed color goes to all three round layouts. mboundView1 gets the negated
            // selection flag and mboundView2 the plain one, so exactly one of the two is passed
            // true.
            com.caldedex.base.binding.BaseBindingAdapterKt.bindQMUIDrawableBgColor(this.mboundView1, androidGraphicsColorParseColorViewModelGetColor);
            com.caldedex.base.binding.BaseBindingAdapterKt.isShow(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelectedJavaLangBooleanFalse, null, null, null);
            com.caldedex.base.binding.BaseBindingAdapterKt.bindQMUIDrawableStrokeColor(this.mboundView2, androidGraphicsColorParseColorViewModelGetColor);
            com.caldedex.base.binding.BaseBindingAdapterKt.isShow(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelGetSelected, null, null, null);
            com.caldedex.base.binding.BaseBindingAdapterKt.bindQMUIDrawableBgColor(this.mboundView3, androidGraphicsColorParseColorViewModelGetColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
