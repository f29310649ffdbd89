/*
 * Gives typed access to the inflated dialog_wallpaper_type layout. The inflate and bind methods
 * create the concrete subclass, which finds the views and passes them to the constructor; after
 * that every view is a public final field. The dialog's one variable, a
 * StaticWallpaperDetailsViewModel, lives in a protected field that only the subclass setter
 * writes, and getViewModel reads it back.
 */
package com.sollalia.lib.wallpager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalia.lib.wallpager.R;
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsViewModel;

public abstract class DialogWallpaperTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEnter;

  @NonNull
  public final ImageButton closeDialog;

  /**
   * setLockScreen, setWallpaper and setWallpaperAndLockScreen each pair with a text field and a
   * tick field that share their name prefix.
   */
  @NonNull
  public final LinearLayout setLockScreen;

  @NonNull
  public final TextView setLockScreenText;

  @NonNull
  public final ImageView setLockScreenTick;

  @NonNull
  public final LinearLayout setWallpaper;

  /**
   * A LinearLayout like the three option rows, but with no text or tick field of its own here.
   */
  @NonNull
  public final LinearLayout setWallpaperAll;

  @NonNull
  public final LinearLayout setWallpaperAndLockScreen;

  @NonNull
  public final TextView setWallpaperAndLockScreenText;

  @NonNull
  public final ImageView setWallpaperAndLockScreenTick;

  @NonNull
  public final TextView setWallpaperText;

  @NonNull
  public final ImageView setWallpaperTick;

  @NonNull
  public final TextView titleTy;

  /**
   * Read through getViewModel and written only by the subclass's setViewModel.
   */
  @Bindable
  protected StaticWallpaperDetailsViewModel mViewModel;

  /**
   * The subclass passes the views by position in this order. Several parameters share a type (four
   * LinearLayouts, four TextViews, three ImageViews), so swapping two of them still compiles but
   * wires the wrong view to a field.
   */
  protected DialogWallpaperTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEnter, ImageButton closeDialog, LinearLayout setLockScreen,
      TextView setLockScreenText, ImageView setLockScreenTick, LinearLayout setWallpaper,
      LinearLayout setWallpaperAll, LinearLayout setWallpaperAndLockScreen,
      TextView setWallpaperAndLockScreenText, ImageView setWallpaperAndLockScreenTick,
      TextView setWallpaperText, ImageView setWallpaperTick, TextView titleTy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnter = btnEnter;
    this.closeDialog = closeDialog;
    this.setLockScreen = setLockScreen;
    this.setLockScreenText = setLockScreenText;
    this.setLockScreenTick = setLockScreenTick;
    this.setWallpaper = setWallpaper;
    this.setWallpaperAll = setWallpaperAll;
    this.setWallpaperAndLockScreen = setWallpaperAndLockScreen;
    this.setWallpaperAndLockScreenText = setWallpaperAndLockScreenText;
    this.setWallpaperAndLockScreenTick = setWallpaperAndLockScreenTick;
    this.setWallpaperText = setWallpaperText;
    this.setWallpaperTick = setWallpaperTick;
    this.titleTy = titleTy;
  }

  /**
   * Abstract, so the subclass decides whether a new view model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable StaticWallpaperDetailsViewModel viewModel);

  @Nullable
  public StaticWallpaperDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogWallpaperTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWallpaperTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root follows attachToRoot, and the generic inflateInternal returns the binding
    // without an explicit cast.
    return ViewDataBinding.<DialogWallpaperTypeBinding>inflateInternal(inflater, R.layout.dialog_wallpaper_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWallpaperTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWallpaperTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root comes back unattached.
    return ViewDataBinding.<DialogWallpaperTypeBinding>inflateInternal(inflater, R.layout.dialog_wallpaper_type, null, false, component);
  }

  public static DialogWallpaperTypeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_wallpaper_type, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWallpaperTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWallpaperTypeBinding)bind(component, view, R.layout.dialog_wallpaper_type);
  }
}
