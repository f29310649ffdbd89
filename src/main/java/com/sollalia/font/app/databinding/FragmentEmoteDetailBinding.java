/*
 * Base binding type for the fragment_emote_detail layout. It holds an ActionBar, an ad
 * FrameLayout, two TextView buttons and an ImageView, plus two bindable variables: an
 * EmoteDetailFragment page and an EmoteDetailViewModel. Callers get an instance from one of the
 * static inflate or bind methods, which all resolve through ViewDataBinding against
 * R.layout.fragment_emote_detail. They then supply the page and view model through the abstract
 * setters, which a concrete subclass implements.
 */
package com.sollalia.font.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalia.font.app.R;
import com.sollalia.font.app.module.emote.EmoteDetailFragment;
import com.sollalia.font.app.module.emote.EmoteDetailViewModel;
import com.sollalia.font.app.widget.ActionBar;

public abstract class FragmentEmoteDetailBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btnCreateEmote;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ImageView ivDetail;

  @Bindable
  protected EmoteDetailFragment mPage;

  @Bindable
  protected EmoteDetailViewModel mViewModel;

  /**
   * The five views arrive already cast by the subclass, in this parameter order, and are kept as
   * public final fields for the fragment to use directly.
   */
  protected FragmentEmoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar,
      FrameLayout adContainer,
      TextView btnCreateEmote,
      TextView btnDownload,
      ImageView ivDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.adContainer = adContainer;
    this.btnCreateEmote = btnCreateEmote;
    this.btnDownload = btnDownload;
    this.ivDetail = ivDetail;
  }

  public abstract void setPage(@Nullable EmoteDetailFragment page);

  @Nullable
  public EmoteDetailFragment getPage() {
    return mPage;
  }

  /**
   * Implementations record the change so a later rebind can use it. getViewModel returns null
   * until a view model is set.
   */
  public abstract void setViewModel(@Nullable EmoteDetailViewModel viewModel);

  @Nullable
  public EmoteDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<FragmentEmoteDetailBinding>inflateInternal(inflater, R.layout.fragment_emote_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmoteDetailBinding>inflateInternal(inflater, R.layout.fragment_emote_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_emote_detail, using the default component.
   */
  public static FragmentEmoteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmoteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEmoteDetailBinding)bind(component, view, R.layout.fragment_emote_detail);
  }
}
