/*
 * Base binding type for the fragment_emote_listview layout. It gives public final references to a
 * RecyclerView and a SwipeRefreshLayout, plus bindable EmoteListFragment page and
 * EmoteListViewModel variables. Callers obtain an instance through the static inflate or bind
 * overloads, all of which reach ViewDataBinding with R.layout.fragment_emote_listview. They then
 * pass the page and view model through abstract setters that a concrete subclass implements.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sollalia.font.app.R;
import com.sollalia.font.app.module.emote.EmoteListFragment;
import com.sollalia.font.app.module.emote.EmoteListViewModel;

public abstract class FragmentEmoteListviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @Bindable
  protected EmoteListFragment mPage;

  @Bindable
  protected EmoteListViewModel mViewModel;

  /**
   * Views arrive already resolved, and _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentEmoteListviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  public abstract void setPage(@Nullable EmoteListFragment page);

  @Nullable
  public EmoteListFragment getPage() {
    return mPage;
  }

  /**
   * Implementations decide whether setting the view model marks the binding dirty. getViewModel
   * only returns the stored field.
   */
  public abstract void setViewModel(@Nullable EmoteListViewModel viewModel);

  @Nullable
  public EmoteListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmoteListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, so most callers can use this three-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmoteListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmoteListviewBinding>inflateInternal(inflater, R.layout.fragment_emote_listview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmoteListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmoteListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so layout params from a container are not applied to the
    // returned root.
    return ViewDataBinding.<FragmentEmoteListviewBinding>inflateInternal(inflater, R.layout.fragment_emote_listview, null, false, component);
  }

  public static FragmentEmoteListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_emote_listview.
   */
  @Deprecated
  public static FragmentEmoteListviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEmoteListviewBinding)bind(component, view, R.layout.fragment_emote_listview);
  }
}
