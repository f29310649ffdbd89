/*
 * Gives typed access to the views of the fragment_static_wallpaper_tab layout, a TabLayout and a
 * ViewPager, plus two bindable variables for the tab fragment and its view model. Each static
 * factory passes this layout's resource id into ViewDataBinding.inflateInternal or bind, so the
 * returned object is built by the concrete binding for that id, such as
 * FragmentStaticWallpaperTabBindingImpl. The overloads without a component use DataBindingUtil's
 * default one. Views are final and set once. The variables are written only by subclasses through
 * the abstract setters.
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
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperTabFragment;
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperTabViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentStaticWallpaperTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpContent;

  @Bindable
  protected StaticWallpaperTabFragment mPage;

  @Bindable
  protected StaticWallpaperTabViewModel mViewModel;

  /**
   * The subclass finds both views before this call, and since the fields are final the references
   * never change for the binding's life.
   */
  protected FragmentStaticWallpaperTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  public abstract void setPage(@Nullable StaticWallpaperTabFragment page);

  @Nullable
  public StaticWallpaperTabFragment getPage() {
    return mPage;
  }

  /**
   * getViewModel returns whatever was last stored here, or null before the first call.
   */
  public abstract void setViewModel(@Nullable StaticWallpaperTabViewModel viewModel);

  @Nullable
  public StaticWallpaperTabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Whether the tree is added to root follows attachToRoot, and root may be null when no container
   * is known yet.
   */
  @NonNull
  public static FragmentStaticWallpaperTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStaticWallpaperTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStaticWallpaperTabBinding>inflateInternal(inflater, R.layout.fragment_static_wallpaper_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStaticWallpaperTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStaticWallpaperTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view comes back detached, sized only by its own layout
    // attributes.
    return ViewDataBinding.<FragmentStaticWallpaperTabBinding>inflateInternal(inflater, R.layout.fragment_static_wallpaper_tab, null, false, component);
  }

  public static FragmentStaticWallpaperTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the base bind producing this layout's binding for the given view.
   */
  @Deprecated
  public static FragmentStaticWallpaperTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentStaticWallpaperTabBinding)bind(component, view, R.layout.fragment_static_wallpaper_tab);
  }
}
