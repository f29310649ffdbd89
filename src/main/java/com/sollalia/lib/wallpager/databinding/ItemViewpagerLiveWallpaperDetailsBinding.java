/*
 * Abstract binding for the item_viewpager_live_wallpaper_details page. It holds six views from
 * that layout: an ad container, back, download and share icons, a set-wallpaper text and a
 * VideoView. It also holds a WallpagerResourceModel view model whose setter a subclass supplies.
 * Every inflate overload ends in inflateInternal with
 * R.layout.item_viewpager_live_wallpaper_details, and every bind overload ends in
 * ViewDataBinding.bind with that id. DataBindingUtil.getDefaultComponent() fills in a missing
 * component.
 */
package com.sollalia.lib.wallpager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.sollalia.lib.wallpager.R;
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel;

public abstract class ItemViewpagerLiveWallpaperDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ATNativeAdView adContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView llSetWallpaper;

  @NonNull
  public final VideoView videoDetail;

  /**
   * Bindable view model returned by getViewModel. Only the subclass's setViewModel writes it.
   */
  @Bindable
  protected WallpagerResourceModel mViewModel;

  /**
   * Views are passed in already located and stored unchanged; the constructor does no lookup of
   * its own.
   */
  protected ItemViewpagerLiveWallpaperDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ATNativeAdView adContainer, ImageView imgBack, ImageView imgDownload,
      ImageView imgShare, TextView llSetWallpaper, VideoView videoDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.imgBack = imgBack;
    this.imgDownload = imgDownload;
    this.imgShare = imgShare;
    this.llSetWallpaper = llSetWallpaper;
    this.videoDetail = videoDetail;
  }

  public abstract void setViewModel(@Nullable WallpagerResourceModel viewModel);

  @Nullable
  public WallpagerResourceModel getViewModel() {
    return mViewModel;
  }

  /**
   * Shortcut that supplies the default component while keeping the caller's root and attach
   * choice.
   */
  @NonNull
  public static ItemViewpagerLiveWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_viewpager_live_wallpaper_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemViewpagerLiveWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewpagerLiveWallpaperDetailsBinding>inflateInternal(inflater, R.layout.item_viewpager_live_wallpaper_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewpagerLiveWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_viewpager_live_wallpaper_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemViewpagerLiveWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the page detached, and the caller must add it to
    // a parent.
    return ViewDataBinding.<ItemViewpagerLiveWallpaperDetailsBinding>inflateInternal(inflater, R.layout.item_viewpager_live_wallpaper_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemViewpagerLiveWallpaperDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemViewpagerLiveWallpaperDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_viewpager_live_wallpaper_details.
    return (ItemViewpagerLiveWallpaperDetailsBinding)bind(component, view, R.layout.item_viewpager_live_wallpaper_details);
  }
}
