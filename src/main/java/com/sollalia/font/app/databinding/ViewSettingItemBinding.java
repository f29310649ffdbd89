/*
 * Declares the binding for the view_setting_item layout. It exposes its ConstraintLayout root as
 * cl and holds nine bindable values: texts, color and icon integers, and visibility switches. Each
 * value has an abstract setter for the implementation to record and rebind, plus a getter that
 * returns the stored field. Static inflate and bind helpers create the binding from that layout,
 * with the default component used when none is passed.
 */
package com.sollalia.font.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.sollalia.font.app.R;

/**
 * Holds the root of a settings row and the values the row shows.
 */
public abstract class ViewSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  /**
   * The color and icon values are boxed Integers, so each can stay null when it has not been set.
   */
  @Bindable
  protected Integer mDescColor;

  @Bindable
  protected String mDetail;

  /**
   * These switches are boxed Booleans. Null means the switch was never set, and what a null does
   * to the row depends on the implementation.
   */
  @Bindable
  protected Boolean mGoneImage;

  @Bindable
  protected Boolean mGoneRight;

  @Bindable
  protected Integer mIcon;

  @Bindable
  protected Boolean mIsGone;

  @Bindable
  protected Integer mLineColor;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Integer mTitleColor;

  /**
   * The implementation supplies cl from its mapped views when it calls this constructor.
   */
  protected ViewSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
  }

  /**
   * Each abstract setter is expected to store its value and request a rebind. The getters never
   * trigger binding.
   */
  public abstract void setDescColor(@Nullable Integer descColor);

  @Nullable
  public Integer getDescColor() {
    return mDescColor;
  }

  public abstract void setDetail(@Nullable String detail);

  @Nullable
  public String getDetail() {
    return mDetail;
  }

  public abstract void setGoneImage(@Nullable Boolean goneImage);

  @Nullable
  public Boolean getGoneImage() {
    return mGoneImage;
  }

  public abstract void setGoneRight(@Nullable Boolean goneRight);

  @Nullable
  public Boolean getGoneRight() {
    return mGoneRight;
  }

  public abstract void setIcon(@Nullable Integer icon);

  @Nullable
  public Integer getIcon() {
    return mIcon;
  }

  public abstract void setIsGone(@Nullable Boolean isGone);

  @Nullable
  public Boolean getIsGone() {
    return mIsGone;
  }

  public abstract void setLineColor(@Nullable Integer lineColor);

  @Nullable
  public Integer getLineColor() {
    return mLineColor;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitleColor(@Nullable Integer titleColor);

  @Nullable
  public Integer getTitleColor() {
    return mTitleColor;
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or in the parentless variant below.
    return ViewDataBinding.<ViewSettingItemBinding>inflateInternal(inflater, R.layout.view_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller places the root view.
    return ViewDataBinding.<ViewSettingItemBinding>inflateInternal(inflater, R.layout.view_setting_item, null, false, component);
  }

  public static ViewSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from view_setting_item, for example one that is part of a
    // larger screen.
    return (ViewSettingItemBinding)bind(component, view, R.layout.view_setting_item);
  }
}
