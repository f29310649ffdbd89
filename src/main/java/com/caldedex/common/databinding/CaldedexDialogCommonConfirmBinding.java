/*
 * Declares the typed view handles, the single bindable view model and the factory methods for
 * caldedex_dialog_common_confirm, while CaldedexDialogCommonConfirmBindingImpl fills in
 * setViewModel and the binding pass. Every inflate overload ends in inflateInternal with this
 * layout id, and every bind overload ends in the base bind. Each uses the default component when
 * none is given.
 */
package com.caldedex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedex.common.R;

/**
 * Views of caldedex_dialog_common_confirm; texts, colours and both buttons come from the view model.
 */
public abstract class CaldedexDialogCommonConfirmBinding extends ViewDataBinding {
  /**
   * divideLine is a plain View, and the five view fields are set once from the constructor
   * arguments.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final android.widget.TextView msg;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView tvNegative;

  @NonNull
  public final android.widget.TextView tvPositive;

  /**
   * Set it through setViewModel, which also marks it dirty and schedules the pass that copies
   * texts, colours and listeners.
   */
  @Bindable
  protected com.caldedex.common.module.dialog.CommonConfirmDialogViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing in this layout observes a changing
   * value.
   */
  protected CaldedexDialogCommonConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, View divideLine, android.widget.TextView msg, android.widget.TextView title, android.widget.TextView tvNegative, android.widget.TextView tvPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divideLine = divideLine;
    this.msg = msg;
    this.title = title;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  public abstract void setViewModel(@Nullable com.caldedex.common.module.dialog.CommonConfirmDialogViewModel viewModel);

  @Nullable
  public com.caldedex.common.module.dialog.CommonConfirmDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CaldedexDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldedexDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaldedexDialogCommonConfirmBinding>inflateInternal(inflater, R.layout.caldedex_dialog_common_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static CaldedexDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldedexDialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CaldedexDialogCommonConfirmBinding>inflateInternal(inflater, R.layout.caldedex_dialog_common_confirm, null, false, component);
  }

  public static CaldedexDialogCommonConfirmBinding bind(@NonNull View view) {
    // view must be the root of an inflated caldedex_dialog_common_confirm layout, and the result
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldedexDialogCommonConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (CaldedexDialogCommonConfirmBinding)bind(component, view, R.layout.caldedex_dialog_common_confirm);
  }
}
