/*
 * Typed access to the fragment_wallpager_manage layout: a top TabLayout, a ViewPager, and bindable
 * page and view-model variables for the manage fragment. Every static factory ends in
 * inflateInternal or bind with this layout's resource id, so the returned object comes from the
 * concrete binding for that id, such as FragmentWallpagerManageBindingImpl. Overloads without a
 * component fall back to DataBindingUtil's default one. The view fields are final and set once in
 * the constructor. The variables are held in protected fields that only the subclass setters
 * write.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sollalia.lib.wallpager.R;
import com.sollalia.lib.wallpager.module.wallpager.WallpagerManageFragment;
import com.sollalia.lib.wallpager.module.wallpager.WallpagerManageViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentWallpagerManageBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabTopLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected WallpagerManageFragment mPage;

  @Bindable
  protected WallpagerManageViewModel mViewModel;

  /**
   * The subclass resolves tabTopLayout and viewPager from the inflated tree before calling this.
   */
  protected FragmentWallpagerManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabTopLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTopLayout = tabTopLayout;
    this.viewPager = viewPager;
  }

  /**
   * getPage returns the last value stored by this setter, or null until then.
   */
  public abstract void setPage(@Nullable WallpagerManageFragment page);

  @Nullable
  public WallpagerManageFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable WallpagerManageViewModel viewModel);

  @Nullable
  public WallpagerManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWallpagerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWallpagerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot follow LayoutInflater rules: true attaches the result to root, while
    // false only uses root for layout parameters.
    return ViewDataBinding.<FragmentWallpagerManageBinding>inflateInternal(inflater, R.layout.fragment_wallpager_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWallpagerManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWallpagerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller adds the returned root to its own container.
    return ViewDataBinding.<FragmentWallpagerManageBinding>inflateInternal(inflater, R.layout.fragment_wallpager_manage, null, false, component);
  }

  public static FragmentWallpagerManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWallpagerManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_wallpager_manage.
    return (FragmentWallpagerManageBinding)bind(component, view, R.layout.fragment_wallpager_manage);
  }
}
