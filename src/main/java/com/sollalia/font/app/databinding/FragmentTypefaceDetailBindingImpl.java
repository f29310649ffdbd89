package com.sollalia.font.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.font.app.BR;
import com.sollalia.font.app.R;

public class FragmentTypefaceDetailBindingImpl extends FragmentTypefaceDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.adContainer, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  public FragmentTypefaceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentTypefaceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.sollalia.font.app.widget.ActionBar) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.actionBar.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.btnDownload.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
      setPage((com.sollalia.font.app.module.home.TypeFaceDetailFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.sollalia.font.app.module.home.TypeFaceDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable com.sollalia.font.app.module.home.TypeFaceDetailFragment Page) {
    this.mPage = Page;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.sollalia.font.app.module.home.TypeFaceDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelOFontExistsFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelOFontExistsFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOFontExistsFlag, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
      mDirtyFlags = 0;
    }
    com.sollalia.font.app.module.home.TypeFaceDetailFragment page = mPage;
    com.sollalia.font.app.module.home.TypeFaceDetailViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOFontExistsFlag = null;
    java.lang.Boolean viewModelOFontExistsFlagValue = null;

    if ((dirtyFlags & 0xdL) != 0) {
      if (viewModel != null) {
        viewModelOFontExistsFlag = viewModel.getOFontExistsFlag();
      }
      updateLiveDataRegistration(0, viewModelOFontExistsFlag);
      if (viewModelOFontExistsFlag != null) {
        viewModelOFontExistsFlagValue = viewModelOFontExistsFlag.getValue();
      }
    }

    if ((dirtyFlags & 0xcL) != 0) {
      com.sollalia.font.app.data.bean.FontItemModel model = viewModel == null ? null : viewModel.getBundleFontItemModel();
      if (model != null && model.getFontLabel() != null) {
        com.sollalia.font.app.widget.ActionBarAdapter.setTitle(this.actionBar, model.getFontLabel());
      }
      this.mboundView2.setText(model == null ? null : model.getFontContent());
    }

    if ((dirtyFlags & 0xdL) != 0) {
      this.btnDownload.setText(androidx.databinding.ViewDataBinding.safeUnbox(viewModelOFontExistsFlagValue) ? getRoot().getResources().getString(com.sollalia.font.app.R.string.font_use) : getRoot().getResources().getString(com.sollalia.font.app.R.string.font_download));
    }

    if ((dirtyFlags & 0xaL) != 0) {
      final com.sollalia.font.app.module.home.TypeFaceDetailFragment pageF = page;
      this.btnDownload.setOnClickListener(page == null ? null : v -> pageF.onClickDownloadFont(v));
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
