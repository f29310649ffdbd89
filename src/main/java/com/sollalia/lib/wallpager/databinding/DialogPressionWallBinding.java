/*
 * Declares the binding for the dialog_pression_wall layout. It exposes no view fields and no
 * variables, so callers reach its views only through getRoot(). The static inflate methods build
 * the tree from that layout, optionally under a parent, and bind wraps a tree already inflated
 * from it.
 */
package com.sollalia.lib.wallpager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalia.lib.wallpager.R;

public abstract class DialogPressionWallBinding extends ViewDataBinding {
  /**
   * Holds only what ViewDataBinding needs: the component, the root and the count of observed
   * values.
   */
  protected DialogPressionWallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true the inflated root is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogPressionWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPressionWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPressionWallBinding>inflateInternal(inflater, R.layout.dialog_pression_wall, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add getRoot() itself.
   */
  @NonNull
  public static DialogPressionWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPressionWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPressionWallBinding>inflateInternal(inflater, R.layout.dialog_pression_wall, null, false, component);
  }

  /**
   * The view must come from dialog_pression_wall, since that layout id selects the binding created
   * for it.
   */
  public static DialogPressionWallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPressionWallBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPressionWallBinding)bind(component, view, R.layout.dialog_pression_wall);
  }
}
