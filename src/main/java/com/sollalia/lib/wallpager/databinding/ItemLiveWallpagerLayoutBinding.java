/*
 * Abstract binding for the item_live_wallpager_layout item. It exposes one rounded image view,
 * imgItem, and keeps a WallpagerResourceModel view model and a click listener as bindable state; a
 * subclass supplies both setters. All inflate overloads reach inflateInternal with
 * R.layout.item_live_wallpager_layout, and the bind overloads reach ViewDataBinding.bind with the
 * same id. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemLiveWallpagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView imgItem;

  /**
   * View model whose first asset supplies the image. Only the subclass setter writes it.
   */
  @Bindable
  protected WallpagerResourceModel mViewModel;

  /**
   * Listener that callers read back through getOnItemClickListener. This class does not attach it
   * to any view.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * imgItem is the only view kept in a field, and the root is passed separately as _root.
   */
  protected ItemLiveWallpagerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRadiusImageView imgItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItem = imgItem;
  }

  public abstract void setViewModel(@Nullable WallpagerResourceModel viewModel);

  @Nullable
  public WallpagerResourceModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  /**
   * Shortcut that supplies the default component while keeping the caller's root and attach
   * choice.
   */
  @NonNull
  public static ItemLiveWallpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_live_wallpager_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemLiveWallpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveWallpagerLayoutBinding>inflateInternal(inflater, R.layout.item_live_wallpager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveWallpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_live_wallpager_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemLiveWallpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the item detached, and the caller must add it to
    // a parent.
    return ViewDataBinding.<ItemLiveWallpagerLayoutBinding>inflateInternal(inflater, R.layout.item_live_wallpager_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemLiveWallpagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemLiveWallpagerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_live_wallpager_layout.
    return (ItemLiveWallpagerLayoutBinding)bind(component, view, R.layout.item_live_wallpager_layout);
  }
}
