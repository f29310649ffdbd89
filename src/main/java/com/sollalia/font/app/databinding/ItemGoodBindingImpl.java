/*
 * Writes a GoodInfo into six mapped views whenever setViewModel or invalidateAll marks the binding
 * dirty. Values are read from the good only when it is non-null. Otherwise the locals keep null
 * and false, so the texts are cleared, the normal background is used and the tag view is hidden.
 * The strike-through on the original-price text is applied only on a full refresh, because it does
 * not depend on the good.
 */
package com.sollalia.font.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.font.app.R;

/**
 * Binds one good: name, price, original price, the best-buy tag of the default good and the
 * frame of the selected one. Dirty bits: 0x1 the good, 0x2 everything.
 */
public class ItemGoodBindingImpl extends ItemGoodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is found through its binding tag, so no id table is kept.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemGoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the FrameLayout root, 1 is the LinearLayout whose background marks
        // selection, 2 is the name, 3 is the real price, 4 is the original price and 5 is the view
        // toggled by isDefault.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The first pass must run on the full-refresh bit so that the original-price paint flag
        // gets set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing, since 0x2 already satisfies both masks in
                // executeBindings.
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
        // Only variable id 19 is accepted. Any other id returns false and leaves the good
        // untouched.
        if (19 == variableId) {
            setViewModel((com.caldedex.common.data.bean.GoodInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.caldedex.common.data.bean.GoodInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 19 that setVariable checks.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so property changes inside GoodInfo do not trigger
        // a rebind; the caller must set the good again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during binding mark a new pass
            // rather than be lost.
            mDirtyFlags = 0;
        }
        com.caldedex.common.data.bean.GoodInfo viewModel = mViewModel;
        java.lang.String viewModelName = null;
        java.lang.String viewModelRealPriceText = null;
        java.lang.String viewModelOriginalPriceText = null;
        // Both flags default to false, so a null good shows the normal background and hides the
        // tag view.
        boolean viewModelIsDefault = false;
        boolean viewModelIsSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A real price of 30 becomes the text "30", and an original price of 45 becomes "¥45".
            // Only the original price gets the currency sign.
            if (viewModel != null) {
                // read viewModel.name
                viewModelName = viewModel.getName();
                // read String.valueOf(viewModel.realPrice)
                viewModelRealPriceText = java.lang.String.valueOf(viewModel.getRealPrice());
                // read "¥" + viewModel.originalPrice
                viewModelOriginalPriceText = ("¥") + (viewModel.getOriginalPrice());
                // read viewModel.isDefault
                viewModelIsDefault = androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDefault());
                // read viewModel.selected
                viewModelIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSelected());
            }
            // A selected good gets shape_good_selected_bg, and every other good gets
            // shape_good_normal_bg.
            this.mboundView1.setBackgroundResource(viewModelIsSelected ? R.drawable.shape_good_selected_bg : R.drawable.shape_good_normal_bg);
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so an unchanged good causes no text update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelRealPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOriginalPriceText);
            // The tag view's visibility follows isDefault through BaseBindingAdapterKt.isShow, and
            // the three remaining arguments are passed as null.
            com.caldedex.base.binding.BaseBindingAdapterKt.isShow(this.mboundView5, viewModelIsDefault, null, null, null);
        }
        // Runs only on the 0x2 bit, so setting a new good alone never touches the paint.
        if ((dirtyFlags & 0x2L) != 0) {
            // setFlags replaces all paint flags with just strike-through and anti-alias, so any
            // other flags that the TextView's paint held are dropped.
            this.mboundView4.getPaint().setFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG | android.graphics.Paint.ANTI_ALIAS_FLAG);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
