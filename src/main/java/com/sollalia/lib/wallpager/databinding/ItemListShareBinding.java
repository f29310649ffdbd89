/*
 * Abstract binding for the item_list_share layout: it holds the share icon ImageView and the name
 * TextView from that layout, plus a ShareBean view model, and leaves setViewModel to a subclass.
 * Every inflate overload ends in inflateInternal with R.layout.item_list_share, and every bind
 * overload ends in ViewDataBinding.bind with the same layout id. That id is what ties this type to
 * its views. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.sollalia.lib.wallpager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalia.lib.wallpager.R;
import com.sollalia.lib.wallpager.data.bean.ShareBean;

public abstract class ItemListShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final TextView tvShareName;

  /**
   * Bindable view model returned by getViewModel. Only the subclass's setViewModel writes it and
   * schedules the view update.
   */
  @Bindable
  protected ShareBean mViewModel;

  /**
   * Views arrive already located in the inflated layout and are stored unchanged. _localFieldCount
   * is the number of observable fields the subclass tracks.
   */
  protected ItemListShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShareIcon, TextView tvShareName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShareIcon = ivShareIcon;
    this.tvShareName = tvShareName;
  }

  public abstract void setViewModel(@Nullable ShareBean viewModel);

  @Nullable
  public ShareBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemListShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that fills in the default binding component and uses the caller's root and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_list_share, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemListShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListShareBinding>inflateInternal(inflater, R.layout.item_list_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_list_share, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemListShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListShareBinding>inflateInternal(inflater, R.layout.item_list_share, null, false, component);
  }

  public static ItemListShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemListShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_list_share, because bind resolves the
    // binding type from that layout id.
    return (ItemListShareBinding)bind(component, view, R.layout.item_list_share);
  }
}
