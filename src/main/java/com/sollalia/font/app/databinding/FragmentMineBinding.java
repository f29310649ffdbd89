/*
 * Gives typed access to the mine screen's views: the ad slot, the logo, the settings column, the
 * restoreFontItem row, the layoutVip frame, the SwitchButton and the agreement text. It also
 * exposes the static factories that create it. Each inflate variant ends in inflateInternal with
 * R.layout.fragment_mine, and those without a component argument pass DataBindingUtil's default
 * component. bind attaches to a view already inflated from that layout. The constructor only
 * stores the views it is handed, so which view lands in which field depends on the subclass that
 * calls it.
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

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.sollalia.font.app.R;
import com.sollalia.font.app.module.mine.MineFragment;
import com.sollalia.font.app.module.mine.MineViewModel;

/**
 * Holds the views of fragment_mine that the code reads, plus the fragment as page and its view model.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final RelativeLayout restoreFontItem;

  @NonNull
  public final FrameLayout layoutVip;

  @NonNull
  public final SwitchButton updateVersionItem;

  @NonNull
  public final TextView userAgreementItem;

  @Bindable
  protected MineFragment mPage;

  @Bindable
  protected MineViewModel mViewModel;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      ImageView ivLogo,
      LinearLayout settingsContainer,
      RelativeLayout restoreFontItem,
      FrameLayout layoutVip,
      SwitchButton updateVersionItem,
      TextView userAgreementItem) {
    // The parent uses _localFieldCount to size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivLogo = ivLogo;
    this.settingsContainer = settingsContainer;
    this.restoreFontItem = restoreFontItem;
    this.layoutVip = layoutVip;
    this.updateVersionItem = updateVersionItem;
    this.userAgreementItem = userAgreementItem;
  }

  public abstract void setPage(@Nullable MineFragment page);

  /**
   * Returns whatever was last stored in mPage; null when no page has been stored.
   */
  @Nullable
  public MineFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot give a root that belongs to no view group.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from fragment_mine, whose id is passed so the matching
    // binding class is created.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
