/*
 * Holds the load-more footer's single bound value, with an abstract setter and a plain getter,
 * plus static factories that inflate the footer layout or bind an existing view of it. The setter
 * is left to the subclass, which marks the binding dirty and schedules a rebind. The getter
 * returns the last value set, or null until one is set. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and end in inflateInternal or bind with
 * R.layout.base_item_load_more.
 */
package com.caldedex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedex.base.R;
import com.caldedex.base.arch.list.loadmore.LoadMoreState;

/**
 * Binding of the load-more footer base_item_load_more, with the one variable loadMoreState.
 */
public abstract class BaseItemLoadMoreBinding extends ViewDataBinding {
  /**
   * Bindable, so the setter can announce changes under BR.loadMoreState.
   */
  @Bindable
  protected LoadMoreState mLoadMoreState;

  protected BaseItemLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLoadMoreState(@Nullable LoadMoreState loadMoreState);

  @Nullable
  public LoadMoreState getLoadMoreState() {
    return mLoadMoreState;
  }

  @NonNull
  public static BaseItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseItemLoadMoreBinding>inflateInternal(inflater,
        R.layout.base_item_load_more, root, attachToRoot, component);
  }

  @NonNull
  public static BaseItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params of the footer's root are not resolved, and the view stays
    // unattached.
    return ViewDataBinding.<BaseItemLoadMoreBinding>inflateInternal(inflater,
        R.layout.base_item_load_more, null, false, component);
  }

  public static BaseItemLoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseItemLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the general ViewDataBinding type, so the result is cast to this binding.
    return (BaseItemLoadMoreBinding)bind(component, view, R.layout.base_item_load_more);
  }
}
