/*
 * Declares the binding for the item_emote_template layout, whose only bindable value is a
 * PhotoTemplateBean. It offers static factories that either inflate that layout or attach to a
 * view already inflated from it. The overloads without a component pass the default
 * DataBindingComponent and end in inflateInternal or the framework bind call, which choose the
 * concrete implementation.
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
import com.sollalia.font.app.data.bean.PhotoTemplateBean;

public abstract class ItemEmoteTemplateBinding extends ViewDataBinding {
  @Bindable
  protected PhotoTemplateBean mViewModel;

  protected ItemEmoteTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the bean, marks it dirty and requests a rebind. getViewModel only
   * returns the stored field.
   */
  public abstract void setViewModel(@Nullable PhotoTemplateBean viewModel);

  @Nullable
  public PhotoTemplateBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemEmoteTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmoteTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or in the parentless variant below.
    return ViewDataBinding.<ItemEmoteTemplateBinding>inflateInternal(inflater, R.layout.item_emote_template, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmoteTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmoteTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemEmoteTemplateBinding>inflateInternal(inflater, R.layout.item_emote_template, null, false, component);
  }

  public static ItemEmoteTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmoteTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from item_emote_template instead of inflating a new one.
    return (ItemEmoteTemplateBinding)bind(component, view, R.layout.item_emote_template);
  }
}
