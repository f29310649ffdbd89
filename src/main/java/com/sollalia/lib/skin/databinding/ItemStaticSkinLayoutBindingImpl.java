/*
 * Binds one static skin list item: it shows the image at the url of the first asset of a resource
 * model. setViewModel stores the model, ORs in bit 0x2 and asks for a rebind. executeBindings
 * takes and clears the flags under the instance lock and, when 0x2 or 0x4 is set, follows model,
 * asset list, first element and url, stopping at any null. The click listener setter only stores
 * the value and marks nothing dirty.
 */
package com.sollalia.lib.skin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollalia.lib.skin.BR;
import com.sollalia.lib.skin.R;

public class ItemStaticSkinLayoutBindingImpl extends ItemStaticSkinLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ll is the only child found by id, in slot 2. The image in slot 1 carries a binding
        // expression and is found through its tag.
        sViewsWithIds.put(R.id.ll, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemStaticSkinLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 covers the root in slot 0, the image in slot 1 and ll in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStaticSkinLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Removes the tag that was used to find the image once the image has been captured in the
        // bindings array.
        this.imgItem.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initializer's all-ones value with 0x4. Since 0x4 & 0x6 = 0x4, the
                // first pass binds the image, with a null url if no model is set yet.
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
        // Any other id leaves variableSet false, which tells the caller this layout has no such
        // variable.
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.sollalia.lib.skin.data.bean.WallpagerResourceModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        mOnItemClickListener = OnItemClickListener;
    }
    public void setViewModel(@Nullable com.sollalia.lib.skin.data.bean.WallpagerResourceModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // For example, flags 0x4 become 0x6 here; either bit alone is enough for the next pass
            // to reload the image.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change callbacks on this binding about viewModel before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing under the lock keeps bits set by a concurrent setter
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollalia.lib.skin.data.bean.WallpagerResourceModel viewModel = mViewModel;
        com.sollalia.lib.skin.data.bean.WallpagerModel viewModelAssetGetWp = null;
        java.util.List<com.sollalia.lib.skin.data.bean.WallpagerModel> viewModelAsset = null;
        java.lang.String viewModelAssetGetWpUrl = null;

        // 0x6 is 0x2 | 0x4: the image is refreshed when the model changed or everything was
        // invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            // url of the first asset, if any
            if (viewModel != null) {
                viewModelAsset = viewModel.getAsset();
            }
            if (viewModelAsset != null) {
                // getFromList gives null for an empty list instead of throwing, so an item with no
                // assets gets a null url.
                viewModelAssetGetWp = getFromList(viewModelAsset, 0);
            }
            if (viewModelAssetGetWp != null) {
                viewModelAssetGetWpUrl = viewModelAssetGetWp.getUrl();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The url may be null whenever the model, its asset list or the first asset is
            // missing.
            com.caldedex.base.binding.BaseBindingAdapterKt.bindSrcToImage(this.imgItem, viewModelAssetGetWpUrl, null, null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
