/*
 * Exposes the views of layout fragment_typeface_listview, a RecyclerView and a SwipeRefreshLayout,
 * and holds one bindable TypeFaceListViewModel variable. Every static inflate and bind method ends
 * in ViewDataBinding.inflateInternal or bind with that layout id, and the data binding library
 * creates the concrete subclass, which implements setViewModel. Callers inflate or bind first,
 * then read the public view fields and set the view model.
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
import com.sollalia.font.app.module.home.TypeFaceListViewModel;

public abstract class FragmentTypefaceListviewBinding extends ViewDataBinding {
  /**
   * Annotated non-null and assigned once in the constructor from the view the concrete subclass
   * found in the inflated layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null until a view model
   * is set.
   */
  @Bindable
  protected TypeFaceListViewModel mViewModel;

  protected FragmentTypefaceListviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  public abstract void setViewModel(@Nullable TypeFaceListViewModel viewModel);

  @Nullable
  public TypeFaceListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTypefaceListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot follows LayoutInflater rules, so with
    // true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTypefaceListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTypefaceListviewBinding>inflateInternal(inflater, R.layout.fragment_typeface_listview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTypefaceListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTypefaceListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached and
    // without parent layout params.
    return ViewDataBinding.<FragmentTypefaceListviewBinding>inflateInternal(inflater, R.layout.fragment_typeface_listview, null, false, component);
  }

  public static FragmentTypefaceListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTypefaceListviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library returns for this layout id to this type.
    return (FragmentTypefaceListviewBinding)bind(component, view, R.layout.fragment_typeface_listview);
  }
}
