/*
 * Declares the action bar binding. It holds the five views of the bar and seven bindable values
 * (icon, title, title color and options for the right side), each with a getter here and an
 * abstract setter. The subclass implements the setters and copies the values into the views.
 * Static inflate and bind factories create instances through ViewDataBinding using one fixed
 * layout id.
 */
package com.sollalia.font.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ViewActionBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final ImageView viewActionBarImgBack;

  @NonNull
  public final RelativeLayout viewActionBarRight;

  @NonNull
  public final ImageView viewActionBarRightImg;

  @NonNull
  public final QMUIRoundButton viewActionBarRightText;

  /**
   * The boxed types allow each value to be null; the subclass unboxes the Booleans and the title
   * color with safeUnbox, so there a null reads as false or 0.
   */
  @Bindable
  protected Integer mIcon;

  @Bindable
  protected Boolean mRightImg;

  @Bindable
  protected String mRightTitle;

  @Bindable
  protected Boolean mRightText;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Integer mRightIcon;

  @Bindable
  protected Integer mTitleColor;

  /**
   * Every view reference is final and fixed at construction, so an instance always refers to the
   * views of the single tree it was built from.
   */
  protected ViewActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCenterTitle, ImageView viewActionBarImgBack, RelativeLayout viewActionBarRight,
      ImageView viewActionBarRightImg, QMUIRoundButton viewActionBarRightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCenterTitle = tvCenterTitle;
    this.viewActionBarImgBack = viewActionBarImgBack;
    this.viewActionBarRight = viewActionBarRight;
    this.viewActionBarRightImg = viewActionBarRightImg;
    this.viewActionBarRightText = viewActionBarRightText;
  }

  public abstract void setIcon(@Nullable Integer icon);

  public abstract void setRightImg(@Nullable Boolean rightImg);

  public abstract void setRightTitle(@Nullable String rightTitle);

  public abstract void setRightText(@Nullable Boolean rightText);

  public abstract void setTitle(@Nullable String title);

  public abstract void setRightIcon(@Nullable Integer rightIcon);

  public abstract void setTitleColor(@Nullable Integer titleColor);

  /**
   * Each getter returns its stored field as is, which is null until the matching setter has run.
   */
  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public Integer getTitleColor() {
    return mTitleColor;
  }

  @Nullable
  public Integer getIcon() {
    return mIcon;
  }

  @Nullable
  public Boolean getRightImg() {
    return mRightImg;
  }

  @Nullable
  public Integer getRightIcon() {
    return mRightIcon;
  }

  @Nullable
  public Boolean getRightText() {
    return mRightText;
  }

  @Nullable
  public String getRightTitle() {
    return mRightTitle;
  }

  @NonNull
  public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads fill in DataBindingUtil's default component and delegate to the
    // deprecated overloads that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind overload repeats this numeric layout id, so all of them must be kept
    // identical.
    return ViewDataBinding.inflateInternal(inflater, 2131558922, root, attachToRoot, component);
  }

  @NonNull
  public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.inflateInternal(inflater, 2131558922, null, false, component);
  }

  public static ViewActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewActionBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of this layout for the cast to the action bar binding
    // type to hold.
    return (ViewActionBarBinding)bind(component, view, 2131558922);
  }
}
