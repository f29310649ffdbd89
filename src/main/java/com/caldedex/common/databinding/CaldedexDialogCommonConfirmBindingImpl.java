/*
 * Copies a CommonConfirmDialogViewModel into the dialog: title, message, both labels, optional
 * label colours and the two click handlers. Nothing is observed, so values are read only in a pass
 * triggered by setViewModel or invalidateAll. Later changes inside the view model stay off screen
 * until one of these runs again.
 */
package com.caldedex.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldedex.common.BR;
import com.caldedex.common.R;
import com.caldedex.common.module.dialog.CommonConfirmDialogViewModel;

/**
 * Dirty bits: 0x1 view model set, 0x2 full rebind. Texts and colours are read from the view model;
 * a null colour keeps the layout's colour.
 */
public class CaldedexDialogCommonConfirmBindingImpl extends CaldedexDialogCommonConfirmBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Five ids in slots 1 to 5, plus the root in slot 0, give the 6 slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divideLine, 1);
    sViewsWithIds.put(R.id.msg, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.tv_negative, 4);
    sViewsWithIds.put(R.id.tv_positive, 5);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CaldedexDialogCommonConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CaldedexDialogCommonConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are registered, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-rebind bit 0x2 is part of the 0x3 mask, so a pass after this refreshes every
        // view when a view model is present.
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
    // Any other variable id returns false, and a value of the wrong type fails the cast with
    // ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((CommonConfirmDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CommonConfirmDialogViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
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
      // Clearing under the lock means a setViewModel made during this pass keeps its bit for the
      // next pass.
      mDirtyFlags = 0;
    }
    final CommonConfirmDialogViewModel viewModel = mViewModel;
    // With a null view model nothing is touched, so texts, colours and listeners from an earlier
    // model stay in place.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      TextViewBindingAdapter.setText(this.title, viewModel.getTitle());
      TextViewBindingAdapter.setText(this.msg, viewModel.getMessage());
      TextViewBindingAdapter.setText(this.tvNegative, viewModel.getNegativeLabel());
      TextViewBindingAdapter.setText(this.tvPositive, viewModel.getPositiveLabel());
      // Each colour getter is called twice, once for the null check and once for the value that is
      // unboxed into the colour int.
      if (viewModel.getNegativeColor() != null) {
        this.tvNegative.setTextColor(viewModel.getNegativeColor());
      }
      if (viewModel.getPositiveColor() != null) {
        this.tvPositive.setTextColor(viewModel.getPositiveColor());
      }
      // The method references bind this pass's view model, and each click passes the clicked view
      // to onClickNegative or onClickPositive.
      this.tvNegative.setOnClickListener(viewModel::onClickNegative);
      this.tvPositive.setOnClickListener(viewModel::onClickPositive);
    }
  }
}
