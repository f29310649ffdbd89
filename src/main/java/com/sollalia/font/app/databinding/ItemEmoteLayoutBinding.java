package com.sollalia.font.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollalia.font.app.R;
import com.sollalia.font.app.data.bean.EmoteResourceModel;

public abstract class ItemEmoteLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemClassifyRv;

  @NonNull
  public final TextView tvTypeName;

  @Bindable
  protected EmoteResourceModel mViewModel;

  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  protected ItemEmoteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemClassifyRv,
      TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemClassifyRv = itemClassifyRv;
    this.tvTypeName = tvTypeName;
  }

  public abstract void setViewModel(@Nullable EmoteResourceModel viewModel);

  @Nullable
  public EmoteResourceModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static ItemEmoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmoteLayoutBinding>inflateInternal(inflater, R.layout.item_emote_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEmoteLayoutBinding>inflateInternal(inflater, R.layout.item_emote_layout, null, false, component);
  }

  public static ItemEmoteLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmoteLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEmoteLayoutBinding)bind(component, view, R.layout.item_emote_layout);
  }
}
