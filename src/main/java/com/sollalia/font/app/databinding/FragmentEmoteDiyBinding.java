/*
 * Base binding type for the fragment_emote_diy layout. It exposes only the ad FrameLayout as a
 * public view field, with an EmoteDIYFragment page and an EmoteDIYViewModel as bindable variables.
 * Every static inflate or bind overload ends in ViewDataBinding with R.layout.fragment_emote_diy,
 * and a concrete subclass implements the two setters.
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

import com.sollalia.font.app.R;
import com.sollalia.font.app.module.emotediy.EmoteDIYFragment;
import com.sollalia.font.app.module.emotediy.EmoteDIYViewModel;

public abstract class FragmentEmoteDiyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @Bindable
  protected EmoteDIYFragment mPage;

  @Bindable
  protected EmoteDIYViewModel mViewModel;

  /**
   * Only one view is passed up. Other views in the layout stay private to the subclass.
   */
  protected FragmentEmoteDiyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  /**
   * getPage returns the last stored page, which is null before any setter call.
   */
  public abstract void setPage(@Nullable EmoteDIYFragment page);

  @Nullable
  public EmoteDIYFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable EmoteDIYViewModel viewModel);

  @Nullable
  public EmoteDIYViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmoteDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the default-component form; the deprecated overloads take an explicit component
    // instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmoteDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmoteDiyBinding>inflateInternal(inflater, R.layout.fragment_emote_diy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmoteDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmoteDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmoteDiyBinding>inflateInternal(inflater, R.layout.fragment_emote_diy, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, without creating a new tree.
   */
  public static FragmentEmoteDiyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmoteDiyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEmoteDiyBinding)bind(component, view, R.layout.fragment_emote_diy);
  }
}
