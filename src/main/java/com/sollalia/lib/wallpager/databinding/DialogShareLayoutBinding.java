/*
 * Gives typed access to the inflated dialog_share_layout layout, a RecyclerView and a cancel
 * TextView. The inflate and bind methods create the concrete subclass, which finds both views and
 * passes them to the constructor. The cancel click listener is held in a protected field; the
 * subclass setter writes it, and the subclass applies it to tvShareCancel.
 */
package com.sollalia.lib.wallpager.databinding;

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

import com.sollalia.lib.wallpager.R;

public abstract class DialogShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView shareRecycler;

  @NonNull
  public final TextView tvShareCancel;

  /**
   * Read back by getOnClickCancelListener. It may be null, which removes the cancel view's click
   * listener on the next binding pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickCancelListener;

  /**
   * The RecyclerView comes first and the TextView second; both fields are final and set only here.
   */
  protected DialogShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView shareRecycler, TextView tvShareCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareRecycler = shareRecycler;
    this.tvShareCancel = tvShareCancel;
  }

  public abstract void setOnClickCancelListener(@Nullable View.OnClickListener onClickCancelListener);

  @Nullable
  public View.OnClickListener getOnClickCancelListener() {
    return mOnClickCancelListener;
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic form of inflateInternal takes the place of the explicit cast that bind uses.
    return ViewDataBinding.<DialogShareLayoutBinding>inflateInternal(inflater, R.layout.dialog_share_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached and its layout params from the layout are
    // not applied.
    return ViewDataBinding.<DialogShareLayoutBinding>inflateInternal(inflater, R.layout.dialog_share_layout, null, false, component);
  }

  public static DialogShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShareLayoutBinding)bind(component, view, R.layout.dialog_share_layout);
  }
}
