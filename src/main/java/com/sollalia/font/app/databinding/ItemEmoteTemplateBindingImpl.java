/*
 * Shows a PhotoTemplateBean as an image plus a TextView that is visible only when the bean asks
 * for it. setViewModel sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings copies and clears these bits, and if either one is set it updates both views
 * together.
 */
package com.sollalia.font.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.font.app.BR;

public class ItemEmoteTemplateBindingImpl extends ItemEmoteTemplateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view here is located by id; all three are found through their binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemEmoteTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the FrameLayout root, 1 is the ImageView and 2 is the TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemEmoteTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Forces the first binding pass so the views reflect the bean, or its absence, before anything
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-refresh bit. With only one variable, either bit leads to the same work in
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.sollalia.font.app.data.bean.PhotoTemplateBean) variable);
    }
    else {
      // Any id other than the view model's is refused, and false is returned.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.sollalia.font.app.data.bean.PhotoTemplateBean ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so field changes never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock keeps a setter that runs concurrently from having its bit wiped
      // after the read.
      mDirtyFlags = 0;
    }
    com.sollalia.font.app.data.bean.PhotoTemplateBean viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model the image is left as it was rather than cleared.
      if (viewModel != null) {
        this.mboundView1.setImageResource(viewModel.getPhotoResId());
      }
      // safeUnbox treats a null flag as false, so a null model and a null isAddPhoto both hide the
      // text with GONE.
      this.mboundView2.setVisibility(viewModel != null && androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAddPhoto()) ? View.VISIBLE : View.GONE);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
