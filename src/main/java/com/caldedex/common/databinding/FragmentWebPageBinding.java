/*
 * Exposes the WebView and ProgressBar of fragment_web_page, along with a WebPageFragment page and
 * a WebPageViewModel as bindable variables. Getters return the stored references, and the subclass
 * implements the setters. The static inflate and bind overloads create the binding or attach it to
 * an inflated view. The overloads without a component use DataBindingUtil's default.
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
 * Views of fragment_web_page: the WebView and its loading progress bar.
 */
public abstract class FragmentWebPageBinding extends ViewDataBinding {
  /**
   * Set once from the mapped views. Nothing in the binding changes the bar's progress or
   * visibility.
   */
  @NonNull
  public final android.widget.ProgressBar webProgress;

  @NonNull
  public final android.webkit.WebView webview;

  @Bindable
  protected com.caldedex.common.module.web.WebPageFragment mPage;

  @Bindable
  protected com.caldedex.common.module.web.WebPageViewModel mViewModel;

  protected FragmentWebPageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar webProgress, android.webkit.WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webProgress = webProgress;
    this.webview = webview;
  }

  /**
   * The subclass only stores the value. It raises no dirty bit, so no rebind follows.
   */
  public abstract void setPage(@Nullable com.caldedex.common.module.web.WebPageFragment page);

  @Nullable
  public com.caldedex.common.module.web.WebPageFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.caldedex.common.module.web.WebPageViewModel viewModel);

  @Nullable
  public com.caldedex.common.module.web.WebPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. false only borrows root's layout
    // parameters.
    return ViewDataBinding.<FragmentWebPageBinding>inflateInternal(inflater, R.layout.fragment_web_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Not attached to any parent, so the caller adds the returned root.
    return ViewDataBinding.<FragmentWebPageBinding>inflateInternal(inflater, R.layout.fragment_web_page, null, false, component);
  }

  public static FragmentWebPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a fragment_web_page root. The cast assumes the binding found for it has
    // this type.
    return (FragmentWebPageBinding)bind(component, view, R.layout.fragment_web_page);
  }
}
