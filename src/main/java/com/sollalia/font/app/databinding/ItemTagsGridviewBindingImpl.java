/*
 * Puts a String into a TextView and a click listener on the FrameLayout root of a grid cell. The
 * setters OR in bit 0x1 for the text and 0x2 for the listener, and invalidateAll sets 0x4 for a
 * full refresh. executeBindings takes and clears the bits under the lock, then updates the text
 * and the listener separately according to the masks 0x5 and 0x6.
 */
package com.sollalia.font.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.font.app.BR;

public class ItemTagsGridviewBindingImpl extends ItemTagsGridviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id table is needed, because both bound views carry binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemTagsGridviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the FrameLayout root and 1 is tvTagsName.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemTagsGridviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTagsName.setTag(null);
    setRootTag(root);
    // Schedules the first full pass so that the cell starts with whatever text and listener are
    // currently set, which is null for both.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, since 0x4 lies inside both masks.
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
      setViewModel((java.lang.String) variable);
    }
    else if (BR.onItemClickListener == variableId) {
      setOnItemClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      // Ids that this layout does not use return false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable java.lang.String ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks only the text dirty, so the root listener is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
    this.mOnItemClickListener = OnItemClickListener;
    synchronized(this) {
      // Marks only the listener dirty, so the text is kept.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onItemClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so nothing outside the setters can cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock keeps a concurrent setter's bit from being wiped after this read.
      mDirtyFlags = 0;
    }
    java.lang.String viewModel = mViewModel;
    android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;

    // After setViewModel("Bold") the flags are 0x1. Then 0x1 & 0x5 is 1, so the text becomes
    // "Bold", and 0x1 & 0x6 is 0, so the listener stays.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null string clears the text.
      this.tvTagsName.setText(viewModel);
    }

    if ((dirtyFlags & 0x6L) != 0) {
      // Passing null removes click handling from the cell.
      this.mboundView0.setOnClickListener(onItemClickListener);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
