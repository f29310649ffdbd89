/*
 * Declares the two text views of caldedex_dialog_response_exception and the factory methods that
 * create them. There are no bindable variables, so callers write title and msg directly. Inflate
 * overloads end in inflateInternal with this layout id and bind overloads end in the base bind,
 * using the default component when none is given.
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
 * Views of caldedex_dialog_response_exception: the title and message of an error dialog.
 */
public abstract class CaldedexDialogResponseExceptionBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the views the subclass found by id.
   */
  @NonNull
  public final android.widget.TextView msg;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The subclass passes 0 local fields because nothing here is observed.
   */
  protected CaldedexDialogResponseExceptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView msg, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msg = msg;
    this.title = title;
  }

  @NonNull
  public static CaldedexDialogResponseExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldedexDialogResponseExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaldedexDialogResponseExceptionBinding>inflateInternal(inflater, R.layout.caldedex_dialog_response_exception, root, attachToRoot, component);
  }

  @NonNull
  public static CaldedexDialogResponseExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving the caller to add the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldedexDialogResponseExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CaldedexDialogResponseExceptionBinding>inflateInternal(inflater, R.layout.caldedex_dialog_response_exception, null, false, component);
  }

  public static CaldedexDialogResponseExceptionBinding bind(@NonNull View view) {
    // view must be the root of an inflated caldedex_dialog_response_exception layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldedexDialogResponseExceptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (CaldedexDialogResponseExceptionBinding)bind(component, view, R.layout.caldedex_dialog_response_exception);
  }
}
