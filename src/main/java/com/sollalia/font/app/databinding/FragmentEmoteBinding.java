/*
 * Base binding type for the fragment_emote layout. It holds final references to an ad FrameLayout,
 * the root LinearLayout, a TabLayout and a ViewPager, plus two bindable variables: an
 * EmoteFragment page and an EmoteViewModel. Callers create an instance through one of the static
 * inflate or bind factories, which all lead to ViewDataBinding with R.layout.fragment_emote. They
 * then pass in the page and view model through abstract setters that a concrete subclass
 * implements.
 */
package com.sollalia.font.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sollalia.font.app.R;
import com.sollalia.font.app.module.emote.EmoteFragment;
import com.sollalia.font.app.module.emote.EmoteViewModel;

public abstract class FragmentEmoteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout layoutCont;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpContent;

  @Bindable
  protected EmoteFragment mPage;

  @Bindable
  protected EmoteViewModel mViewModel;

  /**
   * Receives views the subclass has already found and cast. _localFieldCount is the number of
   * observable fields the binding tracks, and it goes unchanged to ViewDataBinding.
   */
  protected FragmentEmoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      LinearLayout layoutCont,
      TabLayout tabLayout,
      ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.layoutCont = layoutCont;
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  /**
   * The subclass decides whether storing the page also marks the binding dirty. getPage only
   * returns whatever was last stored, and that may be null.
   */
  public abstract void setPage(@Nullable EmoteFragment page);

  @Nullable
  public EmoteFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable EmoteViewModel viewModel);

  @Nullable
  public EmoteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent so callers need not pass one. When
    // attachToRoot is true, the inflated tree is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmoteBinding>inflateInternal(inflater, R.layout.fragment_emote, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root gets no layout params from a
    // container until it is added somewhere.
    return ViewDataBinding.<FragmentEmoteBinding>inflateInternal(inflater, R.layout.fragment_emote, null, false, component);
  }

  /**
   * Works on a view tree already inflated from fragment_emote. The cast in the overload below
   * assumes the view really came from that layout.
   */
  public static FragmentEmoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEmoteBinding)bind(component, view, R.layout.fragment_emote);
  }
}
