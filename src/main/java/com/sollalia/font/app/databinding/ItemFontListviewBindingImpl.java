/*
 * Writes a FontItemModel's label and content into two TextViews and installs a click listener on
 * the row's root. The setters OR in bit 0x1 for the model and 0x2 for the listener, and
 * invalidateAll sets 0x4 for a full refresh. executeBindings takes the bits under the lock and
 * updates the text pair and the listener independently.
 */
package com.sollalia.font.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.font.app.BR;

public class ItemFontListviewBindingImpl extends ItemFontListviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id lookups are needed, because every bound view carries a binding tag.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemFontListviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the LinearLayout root, 1 is the label TextView and 2 is tvTypefaceDesc.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemFontListviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.tvTypefaceDesc.setTag(null);
    setRootTag(root);
    // Schedules the first full pass so that both texts and the listener are written even if no
    // setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any earlier bits, since 0x4 already matches both masks used in executeBindings.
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
      setViewModel((com.sollalia.font.app.data.bean.FontItemModel) variable);
    }
    else if (BR.onItemClickListener == variableId) {
      setOnItemClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      // Unknown ids are refused so the caller can try another binding.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.sollalia.font.app.data.bean.FontItemModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only the model bit is set, so the listener is not rewritten on the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
    this.mOnItemClickListener = OnItemClickListener;
    synchronized(this) {
      // Only the listener bit is set, so the texts keep their current values.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onItemClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist here, and so field changes are ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Resetting under the same lock lets a setter that races with binding schedule a later pass.
      mDirtyFlags = 0;
    }
    com.sollalia.font.app.data.bean.FontItemModel viewModel = mViewModel;
    android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;

    // After setOnItemClickListener alone the flags are 0x2. Then 0x2 & 0x5 is 0, so both texts are
    // skipped, and 0x2 & 0x6 is 2, so the listener is set.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null model clears both texts instead of leaving stale values behind.
      this.mboundView1.setText(viewModel == null ? null : viewModel.getFontLabel());
      this.tvTypefaceDesc.setText(viewModel == null ? null : viewModel.getFontContent());
    }

    if ((dirtyFlags & 0x6L) != 0) {
      // A null listener removes click handling from the row root.
      this.mboundView0.setOnClickListener(onItemClickListener);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
