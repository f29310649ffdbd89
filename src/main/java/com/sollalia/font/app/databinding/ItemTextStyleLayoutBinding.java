/*
 * Declares the typed binding for the text style list item. It exposes the TextView tvShowText and
 * a bindable TextStyleBean view model, and offers static inflate and bind factories that delegate
 * to ViewDataBinding with one fixed layout id. The concrete subclass supplies setViewModel and the
 * view updates.
 */
package com.sollalia.font.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalia.font.app.data.bean.TextStyleBean;

public abstract class ItemTextStyleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvShowText;

  /**
   * Set through setViewModel in the subclass; getViewModel returns it as is, so the result is null
   * until a model has been set.
   */
  @Bindable
  protected TextStyleBean mViewModel;

  protected ItemTextStyleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvShowText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvShowText = tvShowText;
  }

  public abstract void setViewModel(@Nullable TextStyleBean viewModel);

  @Nullable
  public TextStyleBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTextStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component to the matching
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same numeric layout id appears in every inflate and bind overload, so a change to one
    // must be made in all of them.
    return ViewDataBinding.inflateInternal(inflater, 2131558651, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to attach the returned
    // root view itself.
    return ViewDataBinding.inflateInternal(inflater, 2131558651, null, false, component);
  }

  public static ItemTextStyleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextStyleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the result to be castable to this binding type.
    return (ItemTextStyleLayoutBinding)bind(component, view, 2131558651);
  }
}
