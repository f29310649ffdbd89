/*
 * Copies a ShareBean into the share row. setViewModel stores the bean, sets a dirty bit and
 * requests a rebind. executeBindings later takes the dirty bits under the object lock, clears
 * them, and pushes an icon key and the share name into the two views. invalidateAll runs once from
 * the constructor, which forces a first pass even before any view model is set. mDirtyFlags is the
 * only state the setters and the binding pass share, and each access to it is synchronized on
 * this.
 */
package com.sollalia.lib.wallpager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.lib.wallpager.BR;

public class ItemListShareBindingImpl extends ItemListShareBinding  {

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
    private final android.widget.LinearLayout mboundView0;

    public ItemListShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root LinearLayout, 1 the icon and 2 the name,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were needed only to locate views during mapping, so they are cleared
        // afterwards.
        this.ivShareIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvShareName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Assigning it, rather than OR-ing, replaces the
                // all-ones starting value with one known bit.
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
        // Any id other than viewModel returns false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.sollalia.lib.wallpager.data.bean.ShareBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sollalia.lib.wallpager.data.bean.ShareBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed, and the rebind requested below picks it up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        com.sollalia.lib.wallpager.data.bean.ShareBean viewModel = mViewModel;
        java.lang.String iconnamevmIcon_share_java_lang_String = null;
        java.lang.String viewModelShareName = null;

        // Mask 0x3 covers both the view-model bit and the invalidate-all bit, so either one
        // refreshes both views.
        if ((dirtyFlags & 0x3L) != 0) {



                // read viewModel.iconName
                java.lang.String viewModelIconName = null;
                // read viewModel.shareName
                if (viewModel != null) {
                    // read viewModel.iconName
                    viewModelIconName = viewModel.getIconName();
                    // read viewModel.shareName
                    viewModelShareName = viewModel.getShareName();
                }


                // read ("icon_share_") + (viewModel.iconName)
                iconnamevmIcon_share_java_lang_String = "icon_share_" + viewModelIconName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the name stays null, and Java string concatenation makes the
            // icon key "icon_share_null". An iconName of "copy" gives "icon_share_copy".
            com.sollalia.lib.wallpager.data.adapter.MainAdapterKt.bindShareImageIcon(this.ivShareIcon, iconnamevmIcon_share_java_lang_String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareName, viewModelShareName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
