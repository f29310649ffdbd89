/*
 * Declares the view fields and bindable variables for the live wallpaper details fragment layout,
 * and gives static factories that inflate or bind that layout. Subclasses supply setPage and
 * setViewModel and perform the actual binding. All inflate and bind overloads feed into
 * ViewDataBinding with R.layout.fragment_live_wallpaper_details, using the default component
 * unless one is passed in.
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

import com.sollalia.lib.wallpager.R;
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsFragment;
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentLiveWallpaperDetailsBinding extends ViewDataBinding {
  /**
   * Container view found by id in the layout; non-null once the binding is built.
   */
  @NonNull
  public final FrameLayout appPageStateContainer;

  /**
   * List view of the details screen, found by id in the layout; the fragment is expected to attach
   * its adapter here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the fragment for the layout; null until setPage is called.
   */
  @Bindable
  protected LiveWallpaperDetailsFragment mPage;

  /**
   * Holds the view model; null until setViewModel is called.
   */
  @Bindable
  protected LiveWallpaperDetailsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses; the two
   * views arrive already found by the subclass.
   */
  protected FragmentLiveWallpaperDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout appPageStateContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
  }

  public abstract void setPage(@Nullable LiveWallpaperDetailsFragment page);

  @Nullable
  public LiveWallpaperDetailsFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable LiveWallpaperDetailsViewModel viewModel);

  @Nullable
  public LiveWallpaperDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLiveWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so custom binding adapters installed as the default
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned binding's root is
    // not added to it.
    return ViewDataBinding.<FragmentLiveWallpaperDetailsBinding>inflateInternal(inflater, R.layout.fragment_live_wallpaper_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveWallpaperDetailsBinding>inflateInternal(inflater, R.layout.fragment_live_wallpaper_details, null, false, component);
  }

  public static FragmentLiveWallpaperDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveWallpaperDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of fragment_live_wallpaper_details; the result is cast
    // to this type.
    return (FragmentLiveWallpaperDetailsBinding)bind(component, view, R.layout.fragment_live_wallpaper_details);
  }
}
