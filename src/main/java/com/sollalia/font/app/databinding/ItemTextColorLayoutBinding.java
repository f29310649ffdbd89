/*
 * Declares the binding for the item_text_color_layout row, with two bindable values: a click
 * listener and a TextColorBean. It exposes no views of its own, so everything the row shows must
 * come from these two values. The abstract setters are left to the implementation, which records
 * the change and requests a rebind, while the getters return the stored fields. Static helpers
 * inflate the layout or bind to an existing view of it, using the default component when none is
 * given.
 */
package com.sollalia.font.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalia.font.app.R;
import com.sollalia.font.app.data.bean.TextColorBean;

public abstract class ItemTextColorLayoutBinding extends ViewDataBinding {
  /**
   * May be null until setOnClickListener is called. The getter returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The color entry the row displays, which may be null until it is set.
   */
  @Bindable
  protected TextColorBean mViewModel;

  protected ItemTextColorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Must be implemented to mark the listener dirty so that the next binding pass picks it up.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Must be implemented like the listener setter, marking the bean dirty and scheduling a rebind.
   */
  public abstract void setViewModel(@Nullable TextColorBean viewModel);

  @Nullable
  public TextColorBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTextColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or in the parentless variant below.
    return ViewDataBinding.<ItemTextColorLayoutBinding>inflateInternal(inflater, R.layout.item_text_color_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemTextColorLayoutBinding>inflateInternal(inflater, R.layout.item_text_color_layout, null, false, component);
  }

  public static ItemTextColorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextColorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_text_color_layout instead of inflating a new one.
    return (ItemTextColorLayoutBinding)bind(component, view, R.layout.item_text_color_layout);
  }
}
