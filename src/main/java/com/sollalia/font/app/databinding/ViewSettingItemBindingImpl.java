package com.sollalia.font.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a settings row: icon, title, detail, arrow and divider, each value by its own dirty bit
 * (0x1 to 0x100 in the order of the setters; 0x200 is everything).
 */
public class ViewSettingItemBindingImpl extends ViewSettingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.view.View mboundView5;

    public ViewSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.cl.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        if (1 == variableId) {
            setDescColor((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setDetail((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setGoneImage((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setGoneRight((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setIcon((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setIsGone((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setLineColor((java.lang.Integer) variable);
        }
        else if (17 == variableId) {
            setTitle((java.lang.String) variable);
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
    public void setDescColor(@Nullable java.lang.Integer DescColor) {
        this.mDescColor = DescColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable java.lang.String Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setGoneImage(@Nullable java.lang.Boolean GoneImage) {
        this.mGoneImage = GoneImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setGoneRight(@Nullable java.lang.Boolean GoneRight) {
        this.mGoneRight = GoneRight;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable java.lang.Integer Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIsGone(@Nullable java.lang.Boolean IsGone) {
        this.mIsGone = IsGone;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setLineColor(@Nullable java.lang.Integer LineColor) {
        this.mLineColor = LineColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(@Nullable java.lang.Integer TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.mboundView3.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(mDescColor));
        }
        if ((dirtyFlags & 0x202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mDetail);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            com.caldedex.base.binding.BaseBindingAdapterKt.isShow(this.mboundView1, !androidx.databinding.ViewDataBinding.safeUnbox(mGoneImage), null, null, null);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            com.caldedex.base.binding.BaseBindingAdapterKt.isShow(this.mboundView4, !androidx.databinding.ViewDataBinding.safeUnbox(mGoneRight), null, null, null);
        }
        // 0 is no icon
        if ((dirtyFlags & 0x210L) != 0 && androidx.databinding.ViewDataBinding.safeUnbox(mIcon) != 0) {
            this.mboundView1.setImageResource(androidx.databinding.ViewDataBinding.safeUnbox(mIcon));
        }
        if ((dirtyFlags & 0x220L) != 0) {
            com.caldedex.base.binding.BaseBindingAdapterKt.isShow(this.mboundView5, !androidx.databinding.ViewDataBinding.safeUnbox(mIsGone), null, null, null);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.mboundView5.setBackgroundColor(androidx.databinding.ViewDataBinding.safeUnbox(mLineColor));
        }
        if ((dirtyFlags & 0x280L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTitle);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.mboundView2.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(mTitleColor));
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
