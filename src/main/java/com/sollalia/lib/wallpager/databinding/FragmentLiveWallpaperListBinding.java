/*
 * Declares the views and bindable variables for the live wallpaper list fragment layout, which
 * holds a state container, a SwipeRefreshLayout and a RecyclerView. Static inflate and bind
 * overloads all pass R.layout.fragment_live_wallpaper_list to ViewDataBinding and return the
 * binding for that layout. The overloads without a component argument use DataBindingUtil's
 * default component. Subclasses supply setPage and setViewModel; the getters just return the
 * stored fields.
 */
package com.sollalia.lib.wallpager.databinding;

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

import com.sollalia.lib.wallpager.R;
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperListFragment;
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperListViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentLiveWallpaperListBinding extends ViewDataBinding {
  /**
   * Container view found by id; non-null after construction.
   */
  @NonNull
  public final FrameLayout appPageStateContainer;

  /**
   * List view for the live wallpapers, found by id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refresh layout found by id; the fragment wires its refresh listener through this field.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  /**
   * Fragment reference for the layout; null until setPage is called.
   */
  @Bindable
  protected LiveWallpaperListFragment mPage;

  /**
   * View model reference; null until setViewModel is called.
   */
  @Bindable
  protected LiveWallpaperListViewModel mViewModel;

  /**
   * Parameters follow the field order, not the order of the views' slots, which the subclass maps
   * itself.
   */
  protected FragmentLiveWallpaperListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout appPageStateContainer, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  public abstract void setPage(@Nullable LiveWallpaperListFragment page);

  @Nullable
  public LiveWallpaperListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable LiveWallpaperListViewModel viewModel);

  @Nullable
  public LiveWallpaperListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLiveWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so all inflate paths end in one call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; with false, root only
    // provides layout params.
    return ViewDataBinding.<FragmentLiveWallpaperListBinding>inflateInternal(inflater, R.layout.fragment_live_wallpaper_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentLiveWallpaperListBinding>inflateInternal(inflater, R.layout.fragment_live_wallpaper_list, null, false, component);
  }

  public static FragmentLiveWallpaperListBinding bind(@NonNull View view) {
    // Binds to a view already inflated from fragment_live_wallpaper_list, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveWallpaperListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_live_wallpaper_list; the result is cast to this
    // binding type.
    return (FragmentLiveWallpaperListBinding)bind(component, view, R.layout.fragment_live_wallpaper_list);
  }
}
