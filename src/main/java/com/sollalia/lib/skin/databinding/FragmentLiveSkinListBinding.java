/*
 * Gives typed access to the views of the fragment_live_skin_list layout and to two bindable
 * variables, a LiveSkinListFragment page and a LiveSkinListViewModel. Callers get an instance
 * either through inflate, which builds the view tree from the layout, or through bind, which wraps
 * a root view that is already inflated. Every overload passes R.layout.fragment_live_skin_list to
 * the ViewDataBinding base and casts what it returns. The view fields are final and are set once
 * in the constructor. The variables can be replaced through the abstract setters and read back
 * through the getters.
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
import com.sollalia.lib.skin.module.skin.liveskin.LiveSkinListFragment;
import com.sollalia.lib.skin.module.skin.liveskin.LiveSkinListViewModel;

/**
 * Holds the page state container, refresh layout and list of fragment_live_skin_list, plus the
 * page and view model variables. The subclass supplies the setters.
 */
public abstract class FragmentLiveSkinListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appPageStateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  /**
   * Holds whatever was last passed to setPage, and is null until then. getPage reads it directly,
   * so it reports the stored value even if no binding pass has run yet.
   */
  @Bindable
  protected LiveSkinListFragment mPage;

  @Bindable
  protected LiveSkinListViewModel mViewModel;

  /**
   * The subclass calls this with views already found in the inflated tree. _localFieldCount goes
   * straight to the base and counts the observable fields the subclass tracks.
   */
  protected FragmentLiveSkinListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout appPageStateContainer,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  /**
   * The implementation decides whether assigning the page also marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setPage(@Nullable LiveSkinListFragment Page);

  @Nullable
  public LiveSkinListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable LiveSkinListViewModel ViewModel);

  @Nullable
  public LiveSkinListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLiveSkinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Prefer this overload over the deprecated one that takes
    // a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveSkinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the root is attached to the parent follows attachToRoot. The cast assumes the layout
    // resolves to this binding type.
    return (FragmentLiveSkinListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_skin_list, root, attachToRoot, component);
  }

  /**
   * Behaves like the three-argument inflate with no parent and attachToRoot false, using the
   * default component.
   */
  @NonNull
  public static FragmentLiveSkinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveSkinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout params are not applied. The caller must add the
    // returned root to a container.
    return (FragmentLiveSkinListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_skin_list, null, false, component);
  }

  /**
   * Attaches a binding to a fragment_live_skin_list root that is already inflated instead of
   * building a new tree, so the views keep their current state.
   */
  public static FragmentLiveSkinListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveSkinListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_live_skin_list, or the cast to this type will not
    // hold.
    return (FragmentLiveSkinListBinding)bind(component, view, R.layout.fragment_live_skin_list);
  }
}
