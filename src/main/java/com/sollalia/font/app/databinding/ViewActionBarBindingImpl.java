/*
 * Binds the action bar. Each setter stores its value, ORs a distinct bit into mDirtyFlags and
 * requests a rebind. executeBindings tests every view update against its own bit combined with the
 * full-invalidate bit 0x80. Title text and color go to tvCenterTitle, the icon goes to the back
 * image through loadRounded, and the right-side flags and title go to the right image and the
 * round button. safeUnbox turns a null Boolean or title color into false or 0.
 */
package com.sollalia.font.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.font.app.R;

public class ViewActionBarBindingImpl extends ViewActionBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The right-side RelativeLayout is registered here by its id, and mapBindings places it in
        // slot 5 of the 6-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_action_bar_right, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewActionBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 back image, 2 center title, 3 right image, 4 right button, 5 right
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewActionBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are reset only on the views mapped by index; the right container, which is
        // registered by id, is not among them.
        this.mboundView0.setTag(null);
        this.tvCenterTitle.setTag(null);
        this.viewActionBarImgBack.setTag(null);
        this.viewActionBarRightImg.setTag(null);
        this.viewActionBarRightText.setTag(null);
        setRootTag(root);
        // Placed last so that every view field is set before a bind runs; it replaces the all-ones
        // initial flags with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings (0x81, 0x82, 0x84, 0x88,
                // 0x90 and 0xc0), so one pass refreshes all the bound views.
                mDirtyFlags = 0x80L;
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
        // Each id here equals the number its setter passes to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong boxed type fails at the cast.
        if (5 == variableId) {
            setIcon((java.lang.Integer) variable);
        }
        else if (14 == variableId) {
            setRightImg((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setRightTitle((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setRightText((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setRightIcon((java.lang.Integer) variable);
        }
        else if (18 == variableId) {
            setTitleColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable java.lang.Integer Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            // Bit layout: icon 0x1, rightImg 0x2, rightTitle 0x4, rightText 0x8, title 0x10,
            // titleColor 0x40, full invalidate 0x80.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRightImg(@Nullable java.lang.Boolean RightImg) {
        this.mRightImg = RightImg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setRightTitle(@Nullable java.lang.String RightTitle) {
        this.mRightTitle = RightTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setRightText(@Nullable java.lang.Boolean RightText) {
        this.mRightText = RightText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Example: after setTitle alone the flags are 0x10. Since 0x10 & 0x90 is nonzero, the
            // title text is set; since 0x10 & 0xc0 is zero, the text color is left as it was.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setRightIcon(@Nullable java.lang.Integer RightIcon) {
        this.mRightIcon = RightIcon;
    }
    @Override
    public void setTitleColor(@Nullable java.lang.Integer TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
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
            // Flags are copied and zeroed under the lock, so a setter that runs during the view
            // updates adds its bit again and triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer icon = mIcon;
        java.lang.Boolean rightImg = mRightImg;
        java.lang.String rightTitle = mRightTitle;
        java.lang.Boolean rightText = mRightText;
        java.lang.String title = mTitle;
        java.lang.Integer titleColor = mTitleColor;
        boolean androidxDatabindingViewDataBindingSafeUnboxRightImgJavaLangBooleanFalse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxRightTextJavaLangBooleanFalse = false;
        int androidxDatabindingViewDataBindingSafeUnboxTitleColorJavaLangIntegerZero = 0;

        if ((dirtyFlags & 0x82L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(rightImg)
                androidxDatabindingViewDataBindingSafeUnboxRightImgJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(rightImg);
        }
        if ((dirtyFlags & 0x88L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(rightText)
                androidxDatabindingViewDataBindingSafeUnboxRightTextJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(rightText);
        }
        // A null titleColor unboxes to 0, which as an ARGB color int is fully transparent.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(titleColor)
                androidxDatabindingViewDataBindingSafeUnboxTitleColorJavaLangIntegerZero = androidx.databinding.ViewDataBinding.safeUnbox(titleColor);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCenterTitle, title);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.tvCenterTitle.setTextColor(androidxDatabindingViewDataBindingSafeUnboxTitleColorJavaLangIntegerZero);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The icon is passed boxed and may be null; unlike the other values it is not unboxed
            // before use.
            com.caldedex.common.data.adapter.MainAdapterKt.loadRounded(this.viewActionBarImgBack, icon);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // A null or false rightImg reaches isShow as false; the right button below uses
            // rightText in the same way.
            com.caldedex.base.binding.BaseBindingAdapterKt.isShow(this.viewActionBarRightImg, androidxDatabindingViewDataBindingSafeUnboxRightImgJavaLangBooleanFalse, null, null, null);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // rightTitle and rightText drive the same button through separate bits, so the label
            // and the flag can change independently.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewActionBarRightText, rightTitle);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            com.caldedex.base.binding.BaseBindingAdapterKt.isShow(this.viewActionBarRightText, androidxDatabindingViewDataBindingSafeUnboxRightTextJavaLangBooleanFalse, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
