/*
 * Gives code typed access to the views of the fragment_static_wallpaper_list layout and to its two
 * bindable variables, a list fragment and its view model. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id, so the returned object
 * is built by the concrete binding for that id, such as FragmentStaticWallpaperListBindingImpl.
 * Overloads without a component pass DataBindingUtil's default one. The three view fields are
 * final and filled once by the constructor. The variables sit in protected fields that the
 * subclass writes through setPage and setViewModel.
 */
package com.sollalia.lib.wallpager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sollalia.lib.wallpager.R;
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperListFragment;
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperListViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentStaticWallpaperListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appPageStateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @Bindable
  protected StaticWallpaperListFragment mPage;

  @Bindable
  protected StaticWallpaperListViewModel mViewModel;

  /**
   * The subclass looks up the three views in the inflated tree before calling this, so each
   * argument is expected to be non-null as the field annotations state. _localFieldCount is how
   * many observable fields the base class tracks, and the Impl passes 0.
   */
  protected FragmentStaticWallpaperListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout appPageStateContainer, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  /**
   * Implemented by the subclass; getPage simply returns the last value passed here, or null if
   * none was set.
   */
  public abstract void setPage(@Nullable StaticWallpaperListFragment page);

  @Nullable
  public StaticWallpaperListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable StaticWallpaperListViewModel viewModel);

  @Nullable
  public StaticWallpaperListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, per LayoutInflater's usual rules.
   */
  @NonNull
  public static FragmentStaticWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStaticWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStaticWallpaperListBinding>inflateInternal(inflater, R.layout.fragment_static_wallpaper_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStaticWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStaticWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no parent and gets no layout
    // parameters from a container.
    return ViewDataBinding.<FragmentStaticWallpaperListBinding>inflateInternal(inflater, R.layout.fragment_static_wallpaper_list, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the cast at the end assumes the base bind
   * returns a binding for this layout.
   */
  public static FragmentStaticWallpaperListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStaticWallpaperListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentStaticWallpaperListBinding)bind(component, view, R.layout.fragment_static_wallpaper_list);
  }
}
