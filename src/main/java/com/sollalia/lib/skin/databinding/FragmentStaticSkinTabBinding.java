/*
 * Declares the typed binding for the static skin tab fragment layout. It exposes the tab strip and
 * the view pager as fields and holds the page and view-model variables, while a subclass supplies
 * the setters. Every inflate and bind factory passes this layout's resource id to the data binding
 * library's inflateInternal or bind and casts the result. The overloads without a component
 * argument fill in DataBindingUtil's default component.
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
import com.sollalia.lib.skin.module.skin.staticskin.StaticSkinTabFragment;
import com.sollalia.lib.skin.module.skin.staticskin.StaticSkinTabViewModel;

public abstract class FragmentStaticSkinTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpContent;

  @Bindable
  protected StaticSkinTabFragment mPage;

  @Bindable
  protected StaticSkinTabViewModel mViewModel;

  /**
   * Takes views a subclass has already located. _localFieldCount tells the base class how many
   * observable fields to track; the tab subclass passes 0.
   */
  protected FragmentStaticSkinTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  /**
   * Only stores the value in the subclass shown here; it does not schedule a rebind.
   */
  public abstract void setPage(@Nullable StaticSkinTabFragment Page);

  @Nullable
  public StaticSkinTabFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable StaticSkinTabViewModel ViewModel);

  @Nullable
  public StaticSkinTabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static FragmentStaticSkinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStaticSkinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentStaticSkinTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_static_skin_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStaticSkinTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStaticSkinTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the new view stands alone and gets no layout
    // parameters from a parent.
    return (FragmentStaticSkinTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_static_skin_tab, null, false, component);
  }

  public static FragmentStaticSkinTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStaticSkinTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast relies on that view coming from
    // fragment_static_skin_tab.
    return (FragmentStaticSkinTabBinding)bind(component, view, R.layout.fragment_static_skin_tab);
  }
}
