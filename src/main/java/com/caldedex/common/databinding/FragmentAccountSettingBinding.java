/*
 * Exposes the views of fragment_account_setting (the logoff and logout rows with their labels and
 * arrow icons) and two bindable variables, the AccountSettingFragment page and the
 * AccountSettingViewModel. Getters return the stored fields, while the setters are left to the
 * subclass, which decides whether a change marks the binding dirty and schedules a pass. Static
 * inflate and bind factories create or attach the binding. The overloads without a component use
 * DataBindingUtil's default and forward to the deprecated ones.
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
 * Views of fragment_account_setting; the two rows call the page's logout and logoff handlers.
 */
public abstract class FragmentAccountSettingBinding extends ViewDataBinding {
  /**
   * The capitalised names stand as the layout ids are written. The subclass attaches click
   * listeners to these row layouts, not to the text views inside them.
   */
  @NonNull
  public final android.widget.LinearLayout LogoffLayout;

  @NonNull
  public final android.widget.LinearLayout LogoutLayout;

  @NonNull
  public final android.widget.TextView logoff;

  @NonNull
  public final android.widget.ImageView logoffArrow;

  @NonNull
  public final android.widget.TextView logout;

  @NonNull
  public final android.widget.ImageView logoutArrow;

  @Bindable
  protected com.caldedex.common.module.mine.account.AccountSettingFragment mPage;

  /**
   * Stored by the subclass setter. The subclass's executeBindings reads only the page, never this
   * field.
   */
  @Bindable
  protected com.caldedex.common.module.mine.account.AccountSettingViewModel mViewModel;

  protected FragmentAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout LogoffLayout, android.widget.LinearLayout LogoutLayout, android.widget.TextView logoff, android.widget.ImageView logoffArrow, android.widget.TextView logout, android.widget.ImageView logoutArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LogoffLayout = LogoffLayout;
    this.LogoutLayout = LogoutLayout;
    this.logoff = logoff;
    this.logoffArrow = logoffArrow;
    this.logout = logout;
    this.logoutArrow = logoutArrow;
  }

  /**
   * Abstract so the subclass can raise the matching dirty bit and request a rebind after storing
   * the value.
   */
  public abstract void setPage(@Nullable com.caldedex.common.module.mine.account.AccountSettingFragment page);

  @Nullable
  public com.caldedex.common.module.mine.account.AccountSettingFragment getPage() {
    // Returns the last value set, or null before any setPage call.
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.caldedex.common.module.mine.account.AccountSettingViewModel viewModel);

  @Nullable
  public com.caldedex.common.module.mine.account.AccountSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding, which creates the binding for this layout. attachToRoot
    // true adds the result to root.
    return ViewDataBinding.<FragmentAccountSettingBinding>inflateInternal(inflater, R.layout.fragment_account_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentAccountSettingBinding>inflateInternal(inflater, R.layout.fragment_account_setting, null, false, component);
  }

  public static FragmentAccountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_account_setting. The cast assumes the binding found
    // for it has this type.
    return (FragmentAccountSettingBinding)bind(component, view, R.layout.fragment_account_setting);
  }
}
