package com.sollalia.font.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalia.font.app.R;
import com.sollalia.font.app.module.home.TypeFaceDetailFragment;
import com.sollalia.font.app.module.home.TypeFaceDetailViewModel;
import com.sollalia.font.app.widget.ActionBar;

public abstract class FragmentTypefaceDetailBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btnDownload;

  @Bindable
  protected TypeFaceDetailFragment mPage;

  @Bindable
  protected TypeFaceDetailViewModel mViewModel;

  protected FragmentTypefaceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar,
      FrameLayout adContainer,
      TextView btnDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.adContainer = adContainer;
    this.btnDownload = btnDownload;
  }

  public abstract void setPage(@Nullable TypeFaceDetailFragment page);

  @Nullable
  public TypeFaceDetailFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable TypeFaceDetailViewModel viewModel);

  @Nullable
  public TypeFaceDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTypefaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTypefaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTypefaceDetailBinding>inflateInternal(inflater, R.layout.fragment_typeface_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTypefaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTypefaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTypefaceDetailBinding>inflateInternal(inflater, R.layout.fragment_typeface_detail, null, false, component);
  }

  public static FragmentTypefaceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTypefaceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTypefaceDetailBinding)bind(component, view, R.layout.fragment_typeface_detail);
  }
}
