/*
 * Binds the new-emote editor to its view model's three LiveData values and to the fragment's click
 * handlers. Setters and LiveData listeners only set bits in mDirtyFlags. executeBindings takes and
 * clears those bits under the lock, re-reads whichever LiveData the bits cover and re-registers
 * listeners for them. It then pushes the values into the text field, the photo and text panels and
 * the preview image. Bits 0x1, 0x2 and 0x4 mark the content, image-mode and resource-id LiveData,
 * 0x8 the page, 0x10 the view model and 0x20 a full rebind; each guard mask lists the bits its
 * views depend on.
 */
package com.sollalia.font.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.font.app.BR;
import com.sollalia.font.app.R;

public class FragmentNewEmoteBindingImpl extends FragmentNewEmoteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These views are found by resource id and get fixed slots; the other slots are filled from
    // the layout's binding tags.
    sViewsWithIds.put(R.id.stickerView, 2);
    sViewsWithIds.put(R.id.recyclerView, 7);
    sViewsWithIds.put(R.id.styleRecycleView, 10);
    sViewsWithIds.put(R.id.colorRecycleView, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;

  public FragmentNewEmoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: slot 0 is the root, and slots 1 to 11 hold the views passed to the parent or
    // kept below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentNewEmoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of LiveData fields this class observes, matching local ids 0 to 2 used in
    // onFieldChange and updateLiveDataRegistration.
    super(bindingComponent, root, 3
        , (com.sollalia.font.app.widget.ActionBar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.EditText) bindings[9]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.fyb.flying.sticker.StickerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.actionBar.setTag(null);
    this.ivShowPhoto.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.layoutPhoto.setTag(null);
    this.layoutText.setTag(null);
    this.editContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 alone means a full rebind. Every guard in executeBindings includes it, so each view
      // is refreshed.
      mDirtyFlags = 0x20L;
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
      setPage((com.sollalia.font.app.module.emotediy.NewEmoteFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.sollalia.font.app.module.emotediy.NewEmoteViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable com.sollalia.font.app.module.emotediy.NewEmoteFragment Page) {
    this.mPage = Page;
    synchronized(this) {
      // 0x8 drives only the two click-listener guards, mask 0x28.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.sollalia.font.app.module.emotediy.NewEmoteViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 appears in masks 0x31, 0x32 and 0x34. A new view model therefore makes the next pass
      // fetch all three LiveData from it and move their listeners, while the click listeners
      // (0x28) are left alone.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelOContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelONewTypeImage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelMDefaultResId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelOContent(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOContent, int fieldId) {
    // LiveData listeners report BR._all. Returning true after marking the bit makes the parent
    // schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelONewTypeImage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelONewTypeImage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMDefaultResId(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMDefaultResId, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying then zeroing under the lock keeps bits queued by setters on other threads for the
      // next pass instead of losing them.
      mDirtyFlags = 0;
    }
    com.sollalia.font.app.module.emotediy.NewEmoteFragment page = mPage;
    com.sollalia.font.app.module.emotediy.NewEmoteViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOContent = null;
    java.lang.String viewModelOContentValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelONewTypeImage = null;
    java.lang.Boolean viewModelONewTypeImageValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMDefaultResId = null;
    java.lang.Integer viewModelMDefaultResIdValue = null;

    // 0x31 means the content changed, the view model changed or a full rebind. With a null view
    // model the registration for slot 0 is dropped and the text is set to null.
    if ((dirtyFlags & 0x31L) != 0) {
      if (viewModel != null) {
        viewModelOContent = viewModel.getOContent();
      }
      // Re-registering on each pass moves the listener when the view model hands out a different
      // LiveData object.
      updateLiveDataRegistration(0, viewModelOContent);
      if (viewModelOContent != null) {
        viewModelOContentValue = viewModelOContent.getValue();
      }
    }

    if ((dirtyFlags & 0x32L) != 0) {
      if (viewModel != null) {
        viewModelONewTypeImage = viewModel.getONewTypeImage();
      }
      updateLiveDataRegistration(1, viewModelONewTypeImage);
      if (viewModelONewTypeImage != null) {
        viewModelONewTypeImageValue = viewModelONewTypeImage.getValue();
      }
    }

    if ((dirtyFlags & 0x34L) != 0) {
      if (viewModel != null) {
        viewModelMDefaultResId = viewModel.getMDefaultResId();
      }
      updateLiveDataRegistration(2, viewModelMDefaultResId);
      if (viewModelMDefaultResId != null) {
        viewModelMDefaultResIdValue = viewModelMDefaultResId.getValue();
      }
    }

    if ((dirtyFlags & 0x20L) != 0) {
      // The action bar title, right-text flag and right title are set only on a full rebind, since
      // they depend on no variable.
      com.sollalia.font.app.widget.ActionBarAdapter.setTitle(this.actionBar, getRoot().getResources().getString(com.sollalia.font.app.R.string.new_emote_title));
      com.sollalia.font.app.widget.ActionBarAdapter.setRightText(this.actionBar, true);
      com.sollalia.font.app.widget.ActionBarAdapter.setRightTitle(this.actionBar, getRoot().getResources().getString(com.sollalia.font.app.R.string.new_emote_save));
    }

    if ((dirtyFlags & 0x31L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editContent, viewModelOContentValue);
    }

    if ((dirtyFlags & 0x32L) != 0) {
      // safeUnbox turns null into false, so before the LiveData holds a value the text panel shows
      // and the photo frame is gone.
      boolean image = androidx.databinding.ViewDataBinding.safeUnbox(viewModelONewTypeImageValue);
      this.layoutPhoto.setVisibility(image ? View.VISIBLE : View.GONE);
      // Example: true gives layoutPhoto VISIBLE and layoutText GONE; false or null gives the
      // reverse.
      this.layoutText.setVisibility(image ? View.GONE : View.VISIBLE);
    }

    if ((dirtyFlags & 0x34L) != 0) {
      // A null resource id leaves whatever image the preview already shows.
      if (viewModelMDefaultResIdValue != null) {
        this.ivShowPhoto.setImageResource(viewModelMDefaultResIdValue);
      }
    }

    // Guard 0x28 means the page changed or a full rebind; a null page removes the listener.
    if ((dirtyFlags & 0x28L) != 0) {
      final com.sollalia.font.app.module.emotediy.NewEmoteFragment pageF = page;
      this.mboundView4.setOnClickListener(page == null ? null : v -> pageF.onClickSwitchImage(v));
    }

    if ((dirtyFlags & 0x28L) != 0) {
      final com.sollalia.font.app.module.emotediy.NewEmoteFragment pageF = page;
      // Each lambda calls the page captured in this pass, so a later setPage only takes effect
      // after the next executeBindings.
      this.mboundView5.setOnClickListener(page == null ? null : v -> pageF.onClickSwitchText(v));
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
