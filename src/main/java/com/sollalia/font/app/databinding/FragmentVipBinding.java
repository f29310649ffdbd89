/*
 * Exposes layout fragment_vip's pay button, content container, price list and protocol text, and
 * declares two bindable variables, a VipFragment page and a VipViewModel. The static inflate and
 * bind methods call ViewDataBinding.inflateInternal or bind with that layout id, and the concrete
 * subclass the library creates implements setPage and setViewModel. A caller inflates, then sets
 * both variables, because the subclass takes its pay and back click handlers from the page and the
 * selected pay channel from the view model.
 */
package com.sollalia.font.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollalia.font.app.R;
import com.sollalia.font.app.module.mine.vip.VipFragment;
import com.sollalia.font.app.module.mine.vip.VipViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentVipBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnPay;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final TextView protocol;

  /**
   * Supplies the pay and back click handlers in the subclass; while it is null those handlers are
   * bound as null.
   */
  @Bindable
  protected VipFragment mPage;

  /**
   * Source of the observed pay channel and receiver of the channel-row clicks in the subclass.
   */
  @Bindable
  protected VipViewModel mViewModel;

  /**
   * Argument order matters: the subclass passes these views in this order from fixed slots of its
   * bindings array.
   */
  protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnPay, LinearLayout content, RecyclerView priceRecyclerView,
      TextView protocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.content = content;
    this.priceRecyclerView = priceRecyclerView;
    this.protocol = protocol;
  }

  public abstract void setPage(@Nullable VipFragment page);

  @Nullable
  public VipFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable VipViewModel viewModel);

  @Nullable
  public VipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component; with
    // attachToRoot true the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, null, false, component);
  }

  public static FragmentVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns for this layout id.
    return (FragmentVipBinding)bind(component, view, R.layout.fragment_vip);
  }
}
