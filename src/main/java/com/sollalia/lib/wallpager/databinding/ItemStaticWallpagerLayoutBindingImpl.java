/*
 * Shows the first asset of a WallpagerResourceModel in imgItem, reading its url rather than a face
 * URL. setViewModel stores the model, sets dirty bit 0x2 and requests a rebind. executeBindings
 * takes and clears the dirty bits under the lock, then walks viewModel.asset.get(0).url with a
 * null check at each step. It hands the result to bindSrcToImage. The click listener is only
 * stored and plays no part in the binding pass.
 */
package com.sollalia.lib.wallpager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.lib.wallpager.BR;

public class ItemStaticWallpagerLayoutBindingImpl extends ItemStaticWallpagerLayoutBinding  {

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

    public ItemStaticWallpagerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root LinearLayout and index 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemStaticWallpagerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            );
        // The tags were needed only to find the views during mapping.
        this.imgItem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and assignment replaces the all-ones initial
                // value.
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
        // Each known id runs its setter and returns true. Any other id returns false and changes
        // nothing.
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        // Only stores the listener. No dirty bit is set and no rebind is requested, so a change
        // here does not by itself rerun executeBindings.
        this.mOnItemClickListener = OnItemClickListener;
    }
    @Override
    public void setViewModel(@Nullable com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any invalidate-all bit already pending, so a full refresh is not lost.
            mDirtyFlags |= 0x2L;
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
        java.lang.String viewModelAssetGet0Url = null;
        com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel viewModel = mViewModel;
        com.sollalia.lib.wallpager.data.bean.WallpagerModel viewModelAssetGet0 = null;
        java.util.List<com.sollalia.lib.wallpager.data.bean.WallpagerModel> viewModelAsset = null;

        // Mask 0x6 joins the view-model bit and the invalidate-all bit. Bit 0x1 is left out, so
        // that bit alone would not redraw the image.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.asset
                    viewModelAsset = viewModel.getAsset();
                }

                // getFromList returns null for an index outside the list, so an empty asset list
                // yields a null first item instead of an exception.
                if (viewModelAsset != null) {
                    // read viewModel.asset.get(0)
                    viewModelAssetGet0 = androidx.databinding.ViewDataBinding.<com.sollalia.lib.wallpager.data.bean.WallpagerModel>getFromList(viewModelAsset, 0);
                }
            // Any null on the chain leaves the URL null: the model, the asset list, an empty list,
            // or the first item. For example, a model with an empty asset list binds null.
            if (viewModelAssetGet0 != null) {
                // read viewModel.asset.get(0).url
                viewModelAssetGet0Url = viewModelAssetGet0.getUrl();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The two trailing nulls fill bindSrcToImage's remaining parameters.
            com.caldedex.base.binding.BaseBindingAdapterKt.bindSrcToImage(this.imgItem, viewModelAssetGet0Url, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onItemClickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
