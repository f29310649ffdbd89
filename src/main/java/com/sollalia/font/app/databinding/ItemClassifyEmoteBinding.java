/*
 * Binds layout item_classify_emote with two variables, an EmoteModel and a View.OnClickListener
 * for item clicks, and exposes no view fields. The static inflate and bind methods call
 * ViewDataBinding.inflateInternal or bind with that layout id, and the concrete subclass the
 * library creates implements both setters. Callers set both variables after inflating; the getters
 * return whatever was last stored.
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
import com.sollalia.font.app.data.bean.EmoteModel;

public abstract class ItemClassifyEmoteBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null until set.
   */
  @Bindable
  protected EmoteModel mViewModel;

  /**
   * Held by this binding instance and read back by getOnItemClickListener; null until a listener
   * is set.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * Takes no views, so this class exposes no view fields.
   */
  protected ItemClassifyEmoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EmoteModel viewModel);

  @Nullable
  public EmoteModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static ItemClassifyEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifyEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassifyEmoteBinding>inflateInternal(inflater, R.layout.item_classify_emote, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassifyEmoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifyEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root view is returned detached, without parent
    // layout params.
    return ViewDataBinding.<ItemClassifyEmoteBinding>inflateInternal(inflater, R.layout.item_classify_emote, null, false, component);
  }

  public static ItemClassifyEmoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyEmoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns for this layout id to this type.
    return (ItemClassifyEmoteBinding)bind(component, view, R.layout.item_classify_emote);
  }
}
