/*
 * Typed access to the inflated fragment_skin_manage layout. The static inflate and bind methods
 * create the concrete subclass through ViewDataBinding, which finds the views and hands them to
 * the constructor; after that the two views are public final fields. The page and viewModel
 * variables live in protected fields that only the subclass setters write, and the getters here
 * just read them back.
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
import com.sollalia.lib.skin.module.skin.SkinManageFragment;
import com.sollalia.lib.skin.module.skin.SkinManageViewModel;

/**
 * Holds the top tab strip and pager of fragment_skin_manage, plus the page and view model
 * variables. The subclass supplies the setters.
 */
public abstract class FragmentSkinManageBinding extends ViewDataBinding {
  /**
   * SkinManageFragment links this strip to viewPager with setupWithViewPager, so its tabs follow
   * the pager's pages.
   */
  @NonNull
  public final TabLayout tabTopLayout;

  /**
   * Nothing here sets an adapter; SkinManageFragment assigns one built from SkinManageViewModel's
   * lists.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Read by getPage and written only through setPage, which the subclass implements.
   */
  @Bindable
  protected SkinManageFragment mPage;

  @Bindable
  protected SkinManageViewModel mViewModel;

  /**
   * The subclass passes the views it found in this order; both fields are final, so this is the
   * only place they are set.
   */
  protected FragmentSkinManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabTopLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTopLayout = tabTopLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the subclass, which stores the value in mPage.
   */
  public abstract void setPage(@Nullable SkinManageFragment Page);

  @Nullable
  public SkinManageFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable SkinManageViewModel ViewModel);

  @Nullable
  public SkinManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSkinManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Prefer this overload over the deprecated one that takes
    // a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSkinManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the root is attached to the parent follows attachToRoot. The cast assumes the layout
    // resolves to this binding type.
    return (FragmentSkinManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_skin_manage, root, attachToRoot, component);
  }

  /**
   * Same as inflating with no parent through the default component, so the root comes back
   * unattached.
   */
  @NonNull
  public static FragmentSkinManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSkinManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout params are not applied. The caller must add the
    // returned root to a container.
    return (FragmentSkinManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_skin_manage, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated instead of creating a new one, using the default
   * component.
   */
  public static FragmentSkinManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSkinManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_skin_manage, or the cast to this type will not
    // hold.
    return (FragmentSkinManageBinding)bind(component, view, R.layout.fragment_skin_manage);
  }
}
