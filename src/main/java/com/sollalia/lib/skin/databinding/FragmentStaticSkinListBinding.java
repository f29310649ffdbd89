/*
 * Gives typed access to the inflated fragment_static_skin_list layout. The inflate overloads
 * create the concrete subclass from the layout, and bind wraps a view already inflated from it.
 * Either way the subclass finds the three views and passes them to the constructor. The page and
 * viewModel variables sit in protected fields that only the subclass setters write, while the
 * getters here read them back.
 */
package com.sollalia.lib.skin.databinding;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sollalia.lib.skin.R;
import com.sollalia.lib.skin.module.skin.staticskin.StaticSkinListFragment;
import com.sollalia.lib.skin.module.skin.staticskin.StaticSkinListViewModel;

/**
 * Holds the page state container, refresh layout and list of fragment_static_skin_list, plus the
 * page and view model variables. The subclass supplies the setters.
 */
public abstract class FragmentStaticSkinListBinding extends ViewDataBinding {
  /**
   * Public and final, so the page can reach the view directly without a lookup by id.
   */
  @NonNull
  public final FrameLayout appPageStateContainer;

  /**
   * Nothing here sets its layout manager or adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  /**
   * Returned by getPage and written only through setPage.
   */
  @Bindable
  protected StaticSkinListFragment mPage;

  /**
   * Returned by getViewModel and written only through setViewModel.
   */
  @Bindable
  protected StaticSkinListViewModel mViewModel;

  /**
   * The views must arrive in parameter order; the three fields are final and set only here.
   */
  protected FragmentStaticSkinListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appPageStateContainer,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  /**
   * Left abstract, so the subclass decides whether assigning a new page schedules a rebind.
   */
  public abstract void setPage(@Nullable StaticSkinListFragment Page);

  @Nullable
  public StaticSkinListFragment getPage() {
    return mPage;
  }

  /**
   * Abstract for the same reason as setPage.
   */
  public abstract void setViewModel(@Nullable StaticSkinListViewModel ViewModel);

  @Nullable
  public StaticSkinListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStaticSkinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Prefer this overload over the deprecated one that takes
    // a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStaticSkinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the root is attached to the parent follows attachToRoot. The cast assumes the layout
    // resolves to this binding type.
    return (FragmentStaticSkinListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_static_skin_list, root, attachToRoot, component);
  }

  /**
   * Equivalent to inflating with no parent through the default component; the returned root is
   * unattached.
   */
  @NonNull
  public static FragmentStaticSkinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStaticSkinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout params are not applied. The caller must add the
    // returned root to a container.
    return (FragmentStaticSkinListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_static_skin_list, null, false, component);
  }

  /**
   * Wraps an already inflated root instead of creating views, using the default component.
   */
  public static FragmentStaticSkinListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStaticSkinListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_static_skin_list, or the cast to this type will not
    // hold.
    return (FragmentStaticSkinListBinding)bind(component, view, R.layout.fragment_static_skin_list);
  }
}
