/*
 * Declares the views of the new-emote editor that callers work with directly, together with the
 * page and view model variables. These include the action bar, the text field, the photo preview
 * and its frame, the text panel, the sticker view and three recycler views. The protected
 * constructor just keeps the views it receives, and the subclass decides which inflated view fills
 * each field. The static inflate methods funnel into inflateInternal with
 * R.layout.fragment_new_emote, supplying DataBindingUtil's default component when none is given.
 * bind wraps a view that was already inflated from that layout.
 */
package com.sollalia.font.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fyb.flying.sticker.StickerView;
import com.sollalia.font.app.R;
import com.sollalia.font.app.module.emotediy.NewEmoteFragment;
import com.sollalia.font.app.module.emotediy.NewEmoteViewModel;
import com.sollalia.font.app.widget.ActionBar;

public abstract class FragmentNewEmoteBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final RecyclerView colorRecycleView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView ivShowPhoto;

  @NonNull
  public final FrameLayout layoutPhoto;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final RecyclerView styleRecycleView;

  @Bindable
  protected NewEmoteFragment mPage;

  @Bindable
  protected NewEmoteViewModel mViewModel;

  protected FragmentNewEmoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar,
      RecyclerView colorRecycleView,
      EditText editContent,
      ImageView ivShowPhoto,
      FrameLayout layoutPhoto,
      LinearLayout layoutText,
      RecyclerView recyclerView,
      StickerView stickerView,
      RecyclerView styleRecycleView) {
    // Runs before the fields are set, as Java requires. The count passed here bounds the
    // observable fields the subclass can watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.colorRecycleView = colorRecycleView;
    this.editContent = editContent;
    this.ivShowPhoto = ivShowPhoto;
    this.layoutPhoto = layoutPhoto;
    this.layoutText = layoutText;
    this.recyclerView = recyclerView;
    this.stickerView = stickerView;
    this.styleRecycleView = styleRecycleView;
  }

  /**
   * Implementations decide whether storing the page also schedules a rebind.
   */
  public abstract void setPage(@Nullable NewEmoteFragment page);

  @Nullable
  public NewEmoteFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable NewEmoteViewModel viewModel);

  @Nullable
  public NewEmoteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewEmoteBinding>inflateInternal(inflater, R.layout.fragment_new_emote, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewEmoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewEmoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and no attaching.
    return ViewDataBinding.<FragmentNewEmoteBinding>inflateInternal(inflater, R.layout.fragment_new_emote, null, false, component);
  }

  public static FragmentNewEmoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewEmoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_new_emote, or the cast to this type will not hold.
    return (FragmentNewEmoteBinding)bind(component, view, R.layout.fragment_new_emote);
  }
}
