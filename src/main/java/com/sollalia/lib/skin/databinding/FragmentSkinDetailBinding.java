/*
 * Gives typed access to the eight id-bearing views of fragment_skin_detail and to a
 * SkinDetailFragment page and SkinDetailViewModel as bindable variables. Instances come from
 * inflate, which builds the tree from the layout, or from bind, which wraps an existing root. All
 * overloads resolve through R.layout.fragment_skin_detail in the ViewDataBinding base and cast the
 * result. The view fields are final and filled once by the constructor. The page and view model
 * are replaced through abstract setters and read through the getters here.
 */
package com.sollalia.lib.skin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalia.lib.skin.R;
import com.sollalia.lib.skin.module.skin.detail.SkinDetailFragment;
import com.sollalia.lib.skin.module.skin.detail.SkinDetailViewModel;

/**
 * Holds the preview containers, transparency slider, target boxes and set button of
 * fragment_skin_detail, plus the page and view model variables. The subclass supplies the setters.
 */
public abstract class FragmentSkinDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSet;

  /**
   * The three CheckBox fields share a type, so only their position in the constructor call tells
   * them apart.
   */
  @NonNull
  public final CheckBox cbQqSkin;

  @NonNull
  public final CheckBox cbVoice;

  @NonNull
  public final CheckBox cbVxSkin;

  @NonNull
  public final ImageView ivSkin;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * The implementation's setPage also raises a dirty flag and notifies observers, because the back
   * click in the layout is bound to this value.
   */
  @Bindable
  protected SkinDetailFragment mPage;

  /**
   * Read by getViewModel. No expression in this layout uses it.
   */
  @Bindable
  protected SkinDetailViewModel mViewModel;

  /**
   * Parameters follow the field names in alphabetical order, and the subclass passes slots 2 to 9
   * in that order. Swapping two CheckBox arguments would still compile but would bind the wrong
   * boxes.
   */
  protected FragmentSkinDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSet,
      CheckBox cbQqSkin,
      CheckBox cbVoice,
      CheckBox cbVxSkin,
      ImageView ivSkin,
      SeekBar seekBar,
      TextView tvProgress,
      FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSet = btnSet;
    this.cbQqSkin = cbQqSkin;
    this.cbVoice = cbVoice;
    this.cbVxSkin = cbVxSkin;
    this.ivSkin = ivSkin;
    this.seekBar = seekBar;
    this.tvProgress = tvProgress;
    this.videoContainer = videoContainer;
  }

  /**
   * In the implementation, a call schedules a pass that reattaches the back click listener.
   */
  public abstract void setPage(@Nullable SkinDetailFragment Page);

  @Nullable
  public SkinDetailFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable SkinDetailViewModel ViewModel);

  @Nullable
  public SkinDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSkinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. Prefer this overload over the deprecated one that takes
    // a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSkinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the root is attached to the parent follows attachToRoot. The cast assumes the layout
    // resolves to this binding type.
    return (FragmentSkinDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_skin_detail, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument inflate with a null parent and attachToRoot false, using the
   * default component.
   */
  @NonNull
  public static FragmentSkinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSkinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout params are not applied. The caller must add the
    // returned root to a container.
    return (FragmentSkinDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_skin_detail, null, false, component);
  }

  /**
   * Wraps an inflated fragment_skin_detail root so the back click can be bound to it without
   * inflating again.
   */
  public static FragmentSkinDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSkinDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_skin_detail, or the cast to this type will not
    // hold.
    return (FragmentSkinDetailBinding)bind(component, view, R.layout.fragment_skin_detail);
  }
}
