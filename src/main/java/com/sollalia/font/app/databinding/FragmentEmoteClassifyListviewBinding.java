/*
 * Base binding type for the fragment_emote_classify_listview layout. It exposes an ActionBar, an
 * ad FrameLayout and a RecyclerView as final fields, together with two bindable variables: an
 * EmoteClassifyListFragment page and an EmoteClassifyListViewModel. The static inflate and bind
 * overloads all end in ViewDataBinding with R.layout.fragment_emote_classify_listview, using the
 * default component unless one is given. A concrete subclass implements the setters, and its
 * rebind reads these two variables to fill in views.
 */
package com.sollalia.font.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollalia.font.app.R;
import com.sollalia.font.app.module.emote.EmoteClassifyListFragment;
import com.sollalia.font.app.module.emote.EmoteClassifyListViewModel;
import com.sollalia.font.app.widget.ActionBar;

public abstract class FragmentEmoteClassifyListviewBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Protected so the subclass setters can write it directly. getPage returns it as is, which is
   * null before any setter call.
   */
  @Bindable
  protected EmoteClassifyListFragment mPage;

  @Bindable
  protected EmoteClassifyListViewModel mViewModel;

  /**
   * The order of the view parameters must match the order in which the subclass casts them from
   * its bindings array.
   */
  protected FragmentEmoteClassifyListviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar,
      FrameLayout adContainer,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.adContainer = adContainer;
    this.recyclerView = recyclerView;
  }

  public abstract void setPage(@Nullable EmoteClassifyListFragment page);

  @Nullable
  public EmoteClassifyListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable EmoteClassifyListViewModel viewModel);

  @Nullable
  public EmoteClassifyListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmoteClassifyListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. The deprecated four-argument form lets a
    // caller supply its own component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmoteClassifyListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmoteClassifyListviewBinding>inflateInternal(inflater, R.layout.fragment_emote_classify_listview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmoteClassifyListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmoteClassifyListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmoteClassifyListviewBinding>inflateInternal(inflater, R.layout.fragment_emote_classify_listview, null, false, component);
  }

  /**
   * Binds an existing view that was inflated from this layout, rather than inflating a new one.
   */
  public static FragmentEmoteClassifyListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmoteClassifyListviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEmoteClassifyListviewBinding)bind(component, view, R.layout.fragment_emote_classify_listview);
  }
}
