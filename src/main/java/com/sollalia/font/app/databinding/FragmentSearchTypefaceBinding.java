package com.sollalia.font.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollalia.font.app.R;
import com.sollalia.font.app.module.home.SearchTypeFaceFragment;
import com.sollalia.font.app.module.home.SearchTypeFaceViewModel;

public abstract class FragmentSearchTypefaceBinding extends ViewDataBinding {
  @NonNull
  public final EditText edSearchCont;

  @NonNull
  public final LinearLayout layoutCont;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvCancel;

  @Bindable
  protected SearchTypeFaceFragment mPage;

  @Bindable
  protected SearchTypeFaceViewModel mViewModel;

  protected FragmentSearchTypefaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edSearchCont,
      LinearLayout layoutCont,
      RecyclerView recycleView,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearchCont = edSearchCont;
    this.layoutCont = layoutCont;
    this.recycleView = recycleView;
    this.tvCancel = tvCancel;
  }

  public abstract void setPage(@Nullable SearchTypeFaceFragment page);

  @Nullable
  public SearchTypeFaceFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable SearchTypeFaceViewModel viewModel);

  @Nullable
  public SearchTypeFaceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchTypefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchTypefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchTypefaceBinding>inflateInternal(inflater, R.layout.fragment_search_typeface, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchTypefaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchTypefaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchTypefaceBinding>inflateInternal(inflater, R.layout.fragment_search_typeface, null, false, component);
  }

  public static FragmentSearchTypefaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchTypefaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchTypefaceBinding)bind(component, view, R.layout.fragment_search_typeface);
  }
}
