/*
 * Binds the new GIF emote layout, whose only bound effect is the action bar title set on a full
 * rebind. The constructor fills two slots from the layout's tags, clears those tags and marks the
 * binding dirty. setPage and setViewModel store their argument without setting any bit or
 * requesting a rebind, so only invalidateAll leads executeBindings to set the title.
 */
package com.sollalia.font.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.font.app.BR;

public class FragmentNewGifEmoteBindingImpl extends FragmentNewGifEmoteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id map, mapBindings finds both views by their binding tags alone.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentNewGifEmoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root LinearLayout and slot 1 the action bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentNewGifEmoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: this binding observes no LiveData or observable fields, and onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (com.sollalia.font.app.widget.ActionBar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.actionBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit and the only bit executeBindings tests.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.page == variableId) {
      setPage((com.sollalia.font.app.module.emotediy.NewGifEmoteFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.sollalia.font.app.module.emotediy.NewGifEmoteViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable com.sollalia.font.app.module.emotediy.NewGifEmoteFragment Page) {
    this.mPage = Page;
  }

  @Override
  public void setViewModel(@Nullable com.sollalia.font.app.module.emotediy.NewGifEmoteViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sollalia.font.app.module.emotediy.NewGifEmoteFragment page = mPage;
    com.sollalia.font.app.module.emotediy.NewGifEmoteViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x4L) != 0) {
      // The title string is read from the root view's resources each time a full rebind runs.
      com.sollalia.font.app.widget.ActionBarAdapter.setTitle(this.actionBar, getRoot().getResources().getString(com.sollalia.font.app.R.string.new_gif_emote_title));
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
