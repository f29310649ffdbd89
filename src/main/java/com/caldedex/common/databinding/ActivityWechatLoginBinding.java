/*
 * Declares the typed view handles and bindable variables of the activity_wechat_login layout,
 * together with the factory methods that create them, while ActivityWechatLoginBindingImpl
 * supplies the setters and the rebinding pass. Every inflate overload ends in inflateInternal with
 * the same layout id, and every bind overload ends in the base bind. Each uses DataBindingUtil's
 * default component unless a component is passed. mPage and mViewModel are stored here but written
 * by the subclass setters.
 */
package com.caldedex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedex.common.R;

/**
 * Views of activity_wechat_login; name, icon and the agreement box follow the view model's LiveData.
 */
public abstract class ActivityWechatLoginBinding extends ViewDataBinding {
  /**
   * The view fields are final and are set once in the constructor from the views the subclass
   * found by id.
   */
  @NonNull
  public final android.widget.TextView appName;

  @NonNull
  public final android.widget.ImageView imgLogo;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivCheckbox;

  @NonNull
  public final android.widget.ImageView qqLogin;

  @NonNull
  public final android.widget.ImageView topImage;

  @NonNull
  public final android.widget.TextView tvPolicy;

  @NonNull
  public final android.widget.ImageView wechatLogin;

  /**
   * Change it through setPage rather than directly, because that setter also marks it dirty and
   * schedules the rebind that rewires the back button.
   */
  @Bindable
  protected com.caldedex.common.module.wechatlogin.WeChatLoginActivity mPage;

  /**
   * Change it through setViewModel so that the LiveData registrations and the click listeners are
   * rebuilt in the next pass.
   */
  @Bindable
  protected com.caldedex.common.module.wechatlogin.WeChatLoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 3 for its three LiveData values.
   */
  protected ActivityWechatLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView appName, android.widget.ImageView imgLogo, android.widget.ImageView ivBack, android.widget.ImageView ivCheckbox, android.widget.ImageView qqLogin, android.widget.ImageView topImage, android.widget.TextView tvPolicy, android.widget.ImageView wechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.imgLogo = imgLogo;
    this.ivBack = ivBack;
    this.ivCheckbox = ivCheckbox;
    this.qqLogin = qqLogin;
    this.topImage = topImage;
    this.tvPolicy = tvPolicy;
    this.wechatLogin = wechatLogin;
  }

  /**
   * The subclass stores the page, sets its dirty bit, notifies BR.page and requests a rebind.
   */
  public abstract void setPage(@Nullable com.caldedex.common.module.wechatlogin.WeChatLoginActivity page);

  @Nullable
  public com.caldedex.common.module.wechatlogin.WeChatLoginActivity getPage() {
    // Returns the last page set, or null before setPage is called.
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.caldedex.common.module.wechatlogin.WeChatLoginViewModel viewModel);

  @Nullable
  public com.caldedex.common.module.wechatlogin.WeChatLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWechatLoginBinding>inflateInternal(inflater, R.layout.activity_wechat_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWechatLoginBinding>inflateInternal(inflater, R.layout.activity_wechat_login, null, false, component);
  }

  public static ActivityWechatLoginBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_wechat_login layout, and the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWechatLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWechatLoginBinding)bind(component, view, R.layout.activity_wechat_login);
  }
}
