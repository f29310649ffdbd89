/*
 * Keeps a row's LinearLayout root, its category-name TextView and a nested RecyclerView in step
 * with an EmoteResourceModel and a click listener. Each setter stores its value, sets a dirty bit
 * and asks for a rebind. executeBindings later takes and clears the bits under the lock and
 * touches only the views whose inputs changed. Bit 0x1 stands for the model, 0x2 for the listener
 * and 0x4 for a full refresh.
 */
package com.sollalia.font.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.font.app.BR;
import com.sollalia.font.app.R;

public class ItemEmoteLayoutBindingImpl extends ItemEmoteLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView has no binding expression, so it is found by its id and put into slot 2 of
    // the three-slot array that mapBindings fills.
    sViewsWithIds.put(R.id.item_classify_rv, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemEmoteLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemEmoteLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Slot 0 is the root and slot 1 is tvTypeName. Their tags are reset to null once they have
    // been mapped.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTypeName.setTag(null);
    setRootTag(root);
    // Sets the refresh bit so that the first pass writes every view, even though no variable has
    // been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, because 0x4 is already inside both masks that executeBindings
      // tests, so any earlier bits would add nothing.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.sollalia.font.app.data.bean.EmoteResourceModel) variable);
    }
    else if (BR.onItemClickListener == variableId) {
      setOnItemClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      // An unknown id returns false so the caller can tell that the variable does not belong to
      // this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.sollalia.font.app.data.bean.EmoteResourceModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
    this.mOnItemClickListener = OnItemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onItemClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the local field count passed to super is 0, so
    // change events never cause a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means that a setter running during binding sets fresh
    // bits, which trigger another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sollalia.font.app.data.bean.EmoteResourceModel viewModel = mViewModel;
    android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;

    // After only setViewModel the flags are 0x1. Then 0x1 & 0x5 is nonzero, so the text is
    // rewritten, while 0x1 & 0x6 is zero, so the listener is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null model clears the text.
      this.tvTypeName.setText(viewModel == null ? null : viewModel.getAssetCateoryName());
    }

    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView0.setOnClickListener(onItemClickListener);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
