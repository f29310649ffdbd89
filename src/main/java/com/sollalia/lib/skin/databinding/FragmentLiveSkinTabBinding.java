/*
 * Exposes the TabLayout and ViewPager of the fragment_live_skin_tab layout, together with a
 * LiveSkinTabFragment page and a LiveSkinTabViewModel as bindable variables. The inflate overloads
 * build a new view tree from the layout, and bind wraps a root that already exists. Each overload
 * hands R.layout.fragment_live_skin_tab to the ViewDataBinding base and casts the result to this
 * type. The two view references are fixed in the constructor, while the variables go through
 * abstract setters that the implementation supplies and plain getters defined here.
 */
package com.sollalia.lib.skin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sollalia.lib.skin.R;
import com.sollalia.lib.skin.module.skin.liveskin.LiveSkinTabFragment;
import com.sollalia.lib.skin.module.skin.liveskin.LiveSkinTabViewModel;

/**
 * Holds the tab layout and view pager of fragment_live_skin_tab, plus the page and view model
 * variables. The subclass supplies the setters.
 */
public abstract class FragmentLiveSkinTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Holds the last value given to setPage, or null if none was given. getPage returns it without
   * waiting for a binding pass.
   */
  @Bindable
  protected LiveSkinTabFragment mPage;

  @Bindable
  protected LiveSkinTabViewModel mViewModel;

  /**
   * The implementation passes the views it found in the tree in this parameter order: the
   * TabLayout first, then the ViewPager.
   */
  protected FragmentLiveSkinTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  /**
   * Whether assigning the page marks the binding dirty depends on the implementation.
   */
  public abstract void setPage(@Nullable LiveSkinTabFragment Page);

  @Nullable
  public LiveSkinTabFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable LiveSkinTabViewModel ViewModel);

  @Nullable
  public LiveSkinTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLiveSkinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Prefer this overload over the deprecated one that takes
    // a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveSkinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the root is attached to the parent follows attachToRoot. The cast assumes the layout
    // resolves to this binding type.
    return (FragmentLiveSkinTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_skin_tab, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the default binding component.
   */
  @NonNull
  public static FragmentLiveSkinTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveSkinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout params are not applied. The caller must add the
    // returned root to a container.
    return (FragmentLiveSkinTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_skin_tab, null, false, component);
  }

  /**
   * Wraps a fragment_live_skin_tab root that is already inflated instead of inflating the layout
   * again.
   */
  public static FragmentLiveSkinTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveSkinTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_live_skin_tab, or the cast to this type will not
    // hold.
    return (FragmentLiveSkinTabBinding)bind(component, view, R.layout.fragment_live_skin_tab);
  }
}
