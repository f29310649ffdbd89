/*
 * Declares the typed binding for the dialog_live_wallpaper_type layout: it holds a final reference
 * to each named view in that layout plus a bindable slot for a LiveWallpaperDetailsViewModel.
 * Callers get an instance from one of the static inflate methods, which build the view tree, or
 * from bind, which wraps a tree already inflated from the same layout. They then read the view
 * fields directly and pass a model to setViewModel. Subclasses supply setViewModel and the code
 * that moves model values into the views.
 */
package com.sollalia.lib.wallpager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsViewModel;

public abstract class DialogLiveWallpaperTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEnter;

  @NonNull
  public final CheckBox clickCbWc;

  @NonNull
  public final CheckBox clickCbWwc;

  @NonNull
  public final LinearLayout clickLlNosound;

  @NonNull
  public final LinearLayout clickLlSound;

  @NonNull
  public final TextView clickTvWc;

  @NonNull
  public final TextView clickTvWwc;

  @NonNull
  public final ImageButton closeDialog;

  @NonNull
  public final LinearLayout setLockScreen;

  @NonNull
  public final TextView setLockScreenText;

  @NonNull
  public final ImageView setLockScreenTick;

  @NonNull
  public final LinearLayout setVoiceAll;

  @NonNull
  public final LinearLayout setWallpaper;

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

  @Bindable
  protected LiveWallpaperDetailsViewModel mViewModel;

  /**
   * Receives each view already resolved from the layout and stores it. _localFieldCount tells the
   * base class how many observable values it may track, so it must match the number of
   * registration slots the subclass uses.
   */
  protected DialogLiveWallpaperTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEnter, CheckBox clickCbWc, CheckBox clickCbWwc, LinearLayout clickLlNosound,
      LinearLayout clickLlSound, TextView clickTvWc, TextView clickTvWwc, ImageButton closeDialog,
      LinearLayout setLockScreen, TextView setLockScreenText, ImageView setLockScreenTick,
      LinearLayout setVoiceAll, LinearLayout setWallpaper, LinearLayout setWallpaperAll,
      LinearLayout setWallpaperAndLockScreen, TextView setWallpaperAndLockScreenText,
      ImageView setWallpaperAndLockScreenTick, TextView setWallpaperText,
      ImageView setWallpaperTick, TextView titleTy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnter = btnEnter;
    this.clickCbWc = clickCbWc;
    this.clickCbWwc = clickCbWwc;
    this.clickLlNosound = clickLlNosound;
    this.clickLlSound = clickLlSound;
    this.clickTvWc = clickTvWc;
    this.clickTvWwc = clickTvWwc;
    this.closeDialog = closeDialog;
    this.setLockScreen = setLockScreen;
    this.setLockScreenText = setLockScreenText;
    this.setLockScreenTick = setLockScreenTick;
    this.setVoiceAll = setVoiceAll;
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
   * In DialogLiveWallpaperTypeBindingImpl this stores the model, marks it dirty and schedules a
   * rebind. A null model makes every bound value read as 0.
   */
  public abstract void setViewModel(@Nullable LiveWallpaperDetailsViewModel viewModel);

  @Nullable
  public LiveWallpaperDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogLiveWallpaperTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLiveWallpaperTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveWallpaperTypeBinding>inflateInternal(inflater, R.layout.dialog_live_wallpaper_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveWallpaperTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLiveWallpaperTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLiveWallpaperTypeBinding>inflateInternal(inflater, R.layout.dialog_live_wallpaper_type, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from dialog_live_wallpaper_type, since that
   * layout id is what selects the binding created for it.
   */
  public static DialogLiveWallpaperTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveWallpaperTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLiveWallpaperTypeBinding)bind(component, view, R.layout.dialog_live_wallpaper_type);
  }
}
