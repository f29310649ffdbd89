/*
 * Binds one live skin list item: it loads the url of the first asset of a resource model into the
 * rounded image. setViewModel stores the model, raises bit 0x2 and requests a rebind.
 * executeBindings then snapshots and clears the flags under the lock and, when 0x2 or the
 * full-invalidate bit 0x4 is set, walks the model's asset list with null checks at each step. The
 * click listener setter only stores the value.
 */
package com.sollalia.lib.skin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollalia.lib.skin.BR;
import com.sollalia.lib.skin.R;

public class ItemLiveSkinLayoutBindingImpl extends ItemLiveSkinLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ll is found by id, in slot 2. The image view in slot 1 has a binding expression, so
        // mapBindings finds it through its layout tag instead.
        sViewsWithIds.put(R.id.ll, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemLiveSkinLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 3: root in slot 0, image in 1, ll in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLiveSkinLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the lookup tag that was used to find the image, so the tag is free once the view
        // is mapped.
        this.imgItem.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks every binding stale. Because 0x4 & 0x6 is nonzero, the first rebind
                // loads the image even if no model has been set.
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
        // Returns false for any other id, so a caller can detect a variable this layout lacks.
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
            // 0x2 marks the model stale. For example, with flags at 0 this gives 0x2, and 0x2 &
            // 0x6 = 0x2, so the next pass rebinds the image.
            mDirtyFlags |= 0x2L;
        }
        // Informs any property-change callbacks registered on this binding that viewModel changed
        // before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a setter that runs during this pass
            // sets fresh bits that trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollalia.lib.skin.data.bean.WallpagerResourceModel viewModel = mViewModel;
        com.sollalia.lib.skin.data.bean.WallpagerModel viewModelAssetGetWp = null;
        java.util.List<com.sollalia.lib.skin.data.bean.WallpagerModel> viewModelAsset = null;
        java.lang.String viewModelAssetGetWpUrl = null;

        // Mask 0x6 combines the model bit 0x2 and the invalidate bit 0x4. If only other bits are
        // set, the image is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            // url of the first asset, if any
            if (viewModel != null) {
                viewModelAsset = viewModel.getAsset();
            }
            if (viewModelAsset != null) {
                // getFromList returns null for an empty list, so with no assets the url stays
                // null.
                viewModelAssetGetWp = getFromList(viewModelAsset, 0);
            }
            if (viewModelAssetGetWp != null) {
                viewModelAssetGetWpUrl = viewModelAssetGetWp.getUrl();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Always passes a url, possibly null. A null model, a null list, an empty list or a
            // null first element each lead to null here.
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
