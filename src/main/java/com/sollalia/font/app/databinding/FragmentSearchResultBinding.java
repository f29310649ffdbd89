/*
 * Gives typed access to the search result layout's action bar and recycler view and stores one
 * variable, the view model; there is no page variable. The inflate overloads all reach
 * inflateInternal with R.layout.fragment_search_result, using DataBindingUtil's default component
 * when none is passed. bind wraps a view already inflated from that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sollalia.font.app.R;
import com.sollalia.font.app.module.home.SearchResultViewModel;
import com.sollalia.font.app.widget.ActionBar;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected SearchResultViewModel mViewModel;

  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar,
      RecyclerView recyclerView) {
    // The local field count goes to the parent, which sizes its table of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations set mViewModel; getViewModel returns it, null when nothing has been stored.
   */
  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  @Nullable
  public SearchResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
  }

  public static FragmentSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on view being the root of fragment_search_result so the cast holds.
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
  }
}
