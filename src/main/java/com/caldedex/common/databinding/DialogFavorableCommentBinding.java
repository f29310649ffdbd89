/*
 * Offers entry points that inflate dialog_favorable_comment or attach to a view already inflated
 * from it, each returning the binding typed as this class. The short overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which call into
 * ViewDataBinding. The class exposes no view fields or variables, so the binding only ties the
 * root view to a binding object.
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
 * Binding of dialog_favorable_comment; no view is read through it.
 */
public abstract class DialogFavorableCommentBinding extends ViewDataBinding {
  protected DialogFavorableCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogFavorableCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout parameters. With true, the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFavorableCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFavorableCommentBinding>inflateInternal(inflater, R.layout.dialog_favorable_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFavorableCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFavorableCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is left unattached for the caller to add.
    return ViewDataBinding.<DialogFavorableCommentBinding>inflateInternal(inflater, R.layout.dialog_favorable_comment, null, false, component);
  }

  public static DialogFavorableCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFavorableCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_favorable_comment layout. The cast relies on the
    // binding found for it being of this type.
    return (DialogFavorableCommentBinding)bind(component, view, R.layout.dialog_favorable_comment);
  }
}
