/*
 * Declares the TabLayout and ViewPager fields and the bindable page and view model for the live
 * wallpaper tab fragment layout. Static inflate and bind overloads all end in ViewDataBinding
 * calls with R.layout.fragment_live_wallpaper_tab. The overloads without a component use
 * DataBindingUtil's default component. Subclasses supply the setters; the getters return the
 * stored fields.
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
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperTabFragment;
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperTabViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentLiveWallpaperTabBinding extends ViewDataBinding {
  /**
   * Tab strip found by id; the fragment pairs it with vpContent.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Pager that holds the tab pages, found by id.
   */
  @NonNull
  public final ViewPager vpContent;

  /**
   * Fragment reference; null until setPage is called.
   */
  @Bindable
  protected LiveWallpaperTabFragment mPage;

  /**
   * View model reference; null until setViewModel is called.
   */
  @Bindable
  protected LiveWallpaperTabViewModel mViewModel;

  /**
   * The subclass finds both views and passes them in with its observed field count.
   */
  protected FragmentLiveWallpaperTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  public abstract void setPage(@Nullable LiveWallpaperTabFragment page);

  @Nullable
  public LiveWallpaperTabFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable LiveWallpaperTabViewModel viewModel);

  @Nullable
  public LiveWallpaperTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLiveWallpaperTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so every path reaches one inflate overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveWallpaperTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the binding's root stays
    // detached.
    return ViewDataBinding.<FragmentLiveWallpaperTabBinding>inflateInternal(inflater, R.layout.fragment_live_wallpaper_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveWallpaperTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveWallpaperTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is not attached anywhere.
    return ViewDataBinding.<FragmentLiveWallpaperTabBinding>inflateInternal(inflater, R.layout.fragment_live_wallpaper_tab, null, false, component);
  }

  public static FragmentLiveWallpaperTabBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_live_wallpaper_tab, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveWallpaperTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_live_wallpaper_tab; the result is cast to this type.
    return (FragmentLiveWallpaperTabBinding)bind(component, view, R.layout.fragment_live_wallpaper_tab);
  }
}
