/*
 * Abstract holder for the account page layout. It keeps the action bar view and two bindable
 * variables, the page fragment and its view model, and offers static inflate and bind factories
 * for R.layout.fragment_account_manage. The getters just return the stored fields. The abstract
 * setters are left to the concrete subclass, which decides whether a change triggers a rebind.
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

import com.sollalia.font.app.R;
import com.sollalia.font.app.module.mine.account.AccountManageFragment;
import com.sollalia.font.app.module.mine.account.AccountManageViewModel;
import com.sollalia.font.app.widget.ActionBar;

/**
 * Holds the action bar of the account page, plus the fragment as page and its view model.
 */
public abstract class FragmentAccountManageBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  /**
   * Set only through setPage; the subclass reads it when it wires the click listeners.
   */
  @Bindable
  protected AccountManageFragment mPage;

  /**
   * Holds whatever setViewModel last stored; null until then.
   */
  @Bindable
  protected AccountManageViewModel mViewModel;

  protected FragmentAccountManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
  }

  /**
   * Null is allowed; after the next rebind, both click rows are given a null listener.
   */
  public abstract void setPage(@Nullable AccountManageFragment page);

  @Nullable
  public AccountManageFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable AccountManageViewModel viewModel);

  @Nullable
  public AccountManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root.
    return ViewDataBinding.<FragmentAccountManageBinding>inflateInternal(inflater, R.layout.fragment_account_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root view itself.
    return ViewDataBinding.<FragmentAccountManageBinding>inflateInternal(inflater, R.layout.fragment_account_manage, null, false, component);
  }

  public static FragmentAccountManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an inflated fragment_account_manage layout.
    return (FragmentAccountManageBinding)bind(component, view, R.layout.fragment_account_manage);
  }
}
