/*
 * Maps the six views of the account settings layout into slots 1 to 6 and the root layout into
 * slot 0, then wires the two row layouts to the page through click listeners. setVariable
 * dispatches BR.page and BR.viewModel to the setters. setPage stores the page, raises bit 0x1 and
 * requests a pass. executeBindings then snapshots the flags and, when the page bit or the
 * full-rebind bit is set, points both listeners at the current page. The view model is stored
 * without raising any bit, so setting it alone starts no pass.
 */
package com.caldedex.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldedex.common.BR;
import com.caldedex.common.R;
import com.caldedex.common.module.mine.account.AccountSettingFragment;
import com.caldedex.common.module.mine.account.AccountSettingViewModel;

/**
 * Dirty bits: 0x1 page set, 0x2 view model set, 0x4 full rebind. The two rows call the page's
 * onClickLogout and onClickLogoff.
 */
public class FragmentAccountSettingBindingImpl extends FragmentAccountSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.LogoffLayout, 1);
    sViewsWithIds.put(R.id.LogoutLayout, 2);
    sViewsWithIds.put(R.id.logoff, 3);
    sViewsWithIds.put(R.id.logoffArrow, 4);
    sViewsWithIds.put(R.id.logout, 5);
    sViewsWithIds.put(R.id.logoutArrow, 6);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentAccountSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentAccountSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit and lies inside the 0x5 mask. The first pass therefore sets
        // the listeners even if setPage was never called, in which case they are null.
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
    // Unknown ids return false so the caller can tell the variable is not part of this layout.
    boolean variableSet = true;
    if (BR.page == variableId) {
      setPage((AccountSettingFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((AccountSettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable AccountSettingFragment Page) {
    this.mPage = Page;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding's own page property before scheduling the pass.
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable AccountSettingViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setPage that arrives during the pass raises a
      // fresh bit and causes another pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final AccountSettingFragment page = mPage;
    // 0x5 is 0x1 (page set) or 0x4 (full rebind). For example, setPage alone leaves flags 0x1, and
    // 0x1 & 0x5 is non-zero, so both listeners are replaced.
    if ((dirtyFlags & 0x5L) != 0) {
      // The method reference is bound to the page captured in this pass, so a later setPage needs
      // another pass to redirect clicks. A null page removes the listener.
      this.LogoutLayout.setOnClickListener(page == null ? null : page::onClickLogout);
      this.LogoffLayout.setOnClickListener(page == null ? null : page::onClickLogoff);
    }
  }
}
