/*
 * Declares the binding type for the static wallpaper pager item: five non-null view fields and a
 * bindable WallpagerResourceModel slot that the concrete subclass fills through setViewModel.
 * Every inflate overload ends in inflateInternal with the item layout id, and bind wraps a view
 * that is already inflated. The forms without a component fall back to DataBindingUtil's default
 * component.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.sollalia.lib.wallpager.R;
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel;

public abstract class ItemViewpagerStaticWallpaperDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final QMUIRadiusImageView imgWallpaper;

  @NonNull
  public final TextView llSetWallpaper;

  /**
   * Holds whatever the last setViewModel stored; getViewModel returns it unchanged, and it is null
   * before the first set.
   */
  @Bindable
  protected WallpagerResourceModel mViewModel;

  /**
   * The subclass passes the views already cast, and _localFieldCount is the number of observable
   * fields it tracks.
   */
  protected ItemViewpagerStaticWallpaperDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, ImageView imgDownload, ImageView imgShare,
      QMUIRadiusImageView imgWallpaper, TextView llSetWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgDownload = imgDownload;
    this.imgShare = imgShare;
    this.imgWallpaper = imgWallpaper;
    this.llSetWallpaper = llSetWallpaper;
  }

  public abstract void setViewModel(@Nullable WallpagerResourceModel viewModel);

  @Nullable
  public WallpagerResourceModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemViewpagerStaticWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewpagerStaticWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewpagerStaticWallpaperDetailsBinding>inflateInternal(inflater, R.layout.item_viewpager_static_wallpaper_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewpagerStaticWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewpagerStaticWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemViewpagerStaticWallpaperDetailsBinding>inflateInternal(inflater, R.layout.item_viewpager_static_wallpaper_details, null, false, component);
  }

  public static ItemViewpagerStaticWallpaperDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewpagerStaticWallpaperDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from item_viewpager_static_wallpaper_details.
    return (ItemViewpagerStaticWallpaperDetailsBinding)bind(component, view, R.layout.item_viewpager_static_wallpaper_details);
  }
}
