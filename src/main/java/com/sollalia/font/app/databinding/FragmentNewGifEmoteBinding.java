/*
 * Holds the action bar of the new GIF emote layout plus the page and view model variables, and
 * offers static inflate and bind factories. Every inflate form reaches inflateInternal with
 * R.layout.fragment_new_gif_emote, using DataBindingUtil's default component when no component is
 * passed. bind attaches to a view already inflated from that layout. Which view the constructor
 * receives is decided by the subclass.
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

import com.sollalia.font.app.R;
import com.sollalia.font.app.module.emotediy.NewGifEmoteFragment;
import com.sollalia.font.app.module.emotediy.NewGifEmoteViewModel;
import com.sollalia.font.app.widget.ActionBar;

public abstract class FragmentNewGifEmoteBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @Bindable
  protected NewGifEmoteFragment mPage;

  @Bindable
  protected NewGifEmoteViewModel mViewModel;

  protected FragmentNewGifEmoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
  }

  public abstract void setPage(@Nullable NewGifEmoteFragment page);

  @Nullable
  public NewGifEmoteFragment getPage() {
    // Returns the stored fragment as is; null when none has been set.
    return mPage;
  }

  public abstract void setViewModel(@Nullable NewGifEmoteViewModel viewModel);

  @Nullable
  public NewGifEmoteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewGifEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies the layout parameters of the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewGifEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewGifEmoteBinding>inflateInternal(inflater, R.layout.fragment_new_gif_emote, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewGifEmoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewGifEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root is attached to nothing.
    return ViewDataBinding.<FragmentNewGifEmoteBinding>inflateInternal(inflater, R.layout.fragment_new_gif_emote, null, false, component);
  }

  public static FragmentNewGifEmoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewGifEmoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result for fragment_new_gif_emote; a view from another layout will not yield this
    // type.
    return (FragmentNewGifEmoteBinding)bind(component, view, R.layout.fragment_new_gif_emote);
  }
}
