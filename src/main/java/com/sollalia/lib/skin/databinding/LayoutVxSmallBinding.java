package com.sollalia.lib.skin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalia.lib.skin.R;
import com.sollalia.lib.skin.data.bean.WXItemModel;

/**
 * Binding for R.layout.layout_vx_small. The five view fields are assigned once in the constructor
 * and never change afterwards.
 */
public abstract class LayoutVxSmallBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvHeadPicture;

  @NonNull
  public final ImageView ivHeadPicture;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Returned by getViewModel. Subclasses must store it in setViewModel so the next binding pass
   * reads the new value.
   */
  @Bindable
  protected WXItemModel mViewModel;

  protected LayoutVxSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvHeadPicture, ImageView ivHeadPicture, TextView tvContent, TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvHeadPicture = cvHeadPicture;
    this.ivHeadPicture = ivHeadPicture;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public abstract void setViewModel(@Nullable WXItemModel viewModel);

  @Nullable
  public WXItemModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutVxSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVxSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<LayoutVxSmallBinding>inflateInternal(inflater, R.layout.layout_vx_small, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVxSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVxSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params on the XML root are not applied.
    return ViewDataBinding.<LayoutVxSmallBinding>inflateInternal(inflater, R.layout.layout_vx_small, null, false, component);
  }

  public static LayoutVxSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVxSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_vx_small.
    return (LayoutVxSmallBinding)bind(component, view, R.layout.layout_vx_small);
  }
}
