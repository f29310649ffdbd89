/*
 * Declares the binding type for the item_wallpager layout, which exposes no view fields, only the
 * root and a bindable WallpagerBean slot. The inflate overloads all reach inflateInternal with
 * R.layout.item_wallpager; the forms without a parent inflate detached. bind wraps a view already
 * inflated from that layout.
 */
package com.sollalia.lib.wallpager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalia.lib.wallpager.R;
import com.sollalia.lib.wallpager.data.bean.WallpagerBean;

public abstract class ItemWallpagerBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel; getViewModel hands it back as stored, and it is null until
   * set.
   */
  @Bindable
  protected WallpagerBean mViewModel;

  protected ItemWallpagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable WallpagerBean viewModel);

  @Nullable
  public WallpagerBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemWallpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the four-argument form takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWallpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWallpagerBinding>inflateInternal(inflater, R.layout.item_wallpager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWallpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWallpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWallpagerBinding>inflateInternal(inflater, R.layout.item_wallpager, null, false, component);
  }

  public static ItemWallpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWallpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.item_wallpager.
    return (ItemWallpagerBinding)bind(component, view, R.layout.item_wallpager);
  }
}
