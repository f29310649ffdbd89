/*
 * Declares the view fields and bindable variables for the static wallpaper details fragment
 * layout: a state container and a RecyclerView, plus the fragment and its
 * StaticWallpaperDetailsViewModel. Static inflate and bind overloads all reach ViewDataBinding
 * with R.layout.fragment_static_wallpaper_details. Those without a component argument use
 * DataBindingUtil's default component. Subclasses implement setPage and setViewModel, and the
 * getters return the stored fields.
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
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsFragment;
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentStaticWallpaperDetailsBinding extends ViewDataBinding {
  /**
   * Container view found by id; non-null after construction.
   */
  @NonNull
  public final FrameLayout appPageStateContainer;

  /**
   * List view of the details screen, found by id in the layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Fragment reference for the layout; null until setPage is called.
   */
  @Bindable
  protected StaticWallpaperDetailsFragment mPage;

  /**
   * View model reference, the same type the wallpaper-type dialog binding observes; null until
   * setViewModel is called.
   */
  @Bindable
  protected StaticWallpaperDetailsViewModel mViewModel;

  /**
   * The subclass finds the two views and passes them with its observed field count.
   */
  protected FragmentStaticWallpaperDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout appPageStateContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
  }

  public abstract void setPage(@Nullable StaticWallpaperDetailsFragment page);

  @Nullable
  public StaticWallpaperDetailsFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable StaticWallpaperDetailsViewModel viewModel);

  @Nullable
  public StaticWallpaperDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStaticWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so every inflate path ends in one call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStaticWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated root is not added
    // to it.
    return ViewDataBinding.<FragmentStaticWallpaperDetailsBinding>inflateInternal(inflater, R.layout.fragment_static_wallpaper_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStaticWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStaticWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root stays detached.
    return ViewDataBinding.<FragmentStaticWallpaperDetailsBinding>inflateInternal(inflater, R.layout.fragment_static_wallpaper_details, null, false, component);
  }

  public static FragmentStaticWallpaperDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_static_wallpaper_details, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStaticWallpaperDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_static_wallpaper_details; the result is cast to this
    // type.
    return (FragmentStaticWallpaperDetailsBinding)bind(component, view, R.layout.fragment_static_wallpaper_details);
  }
}
