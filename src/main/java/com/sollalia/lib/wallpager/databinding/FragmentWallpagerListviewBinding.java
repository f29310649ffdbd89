/*
 * Binding for the fragment_wallpager_listview layout that exposes no views and no variables, only
 * the ViewDataBinding root. Its static factories differ only in how the parent and component are
 * given. Each ends in inflateInternal or bind with this layout's resource id, and those without a
 * component pass DataBindingUtil's default one.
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

@SuppressWarnings("unchecked")
public abstract class FragmentWallpagerListviewBinding extends ViewDataBinding {
  /**
   * There are no view fields to fill, so the constructor only forwards the component, the root and
   * the observed-field count.
   */
  protected FragmentWallpagerListviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root is only used for layout
   * parameters.
   */
  @NonNull
  public static FragmentWallpagerListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWallpagerListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWallpagerListviewBinding>inflateInternal(inflater, R.layout.fragment_wallpager_listview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWallpagerListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root itself.
   */
  @Deprecated
  @NonNull
  public static FragmentWallpagerListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWallpagerListviewBinding>inflateInternal(inflater, R.layout.fragment_wallpager_listview, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; getRoot gives back that same view.
   */
  public static FragmentWallpagerListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWallpagerListviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWallpagerListviewBinding)bind(component, view, R.layout.fragment_wallpager_listview);
  }
}
