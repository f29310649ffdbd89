/*
 * Static factories give callers this binding either by inflating the container layout or by
 * binding a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which reach
 * ViewDataBinding.inflateInternal or bind with R.layout.base_fragment_contain_layout.
 */
package com.caldedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedex.base.R;

/**
 * Binding of base_fragment_contain_layout: the FrameLayout appRoot that hosts a fragment.
 */
public abstract class BaseFragmentContainLayoutBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor from the view it is handed, so it is present for the
   * binding's whole life.
   */
  @NonNull
  public final FrameLayout appRoot;

  protected BaseFragmentContainLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout appRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appRoot = appRoot;
  }

  @NonNull
  public static BaseFragmentContainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view;
    // with true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseFragmentContainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic result be returned as this type without a cast.
    return ViewDataBinding.<BaseFragmentContainLayoutBinding>inflateInternal(inflater,
        R.layout.base_fragment_contain_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaseFragmentContainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseFragmentContainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes of the inflated root are not resolved against any
    // container, and the view stays unattached.
    return ViewDataBinding.<BaseFragmentContainLayoutBinding>inflateInternal(inflater,
        R.layout.base_fragment_contain_layout, null, false, component);
  }

  public static BaseFragmentContainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseFragmentContainLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind returns the general ViewDataBinding type, so the result is cast to this binding.
    return (BaseFragmentContainLayoutBinding)bind(component, view,
        R.layout.base_fragment_contain_layout);
  }
}
