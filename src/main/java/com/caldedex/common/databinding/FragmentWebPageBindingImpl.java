/*
 * Maps the progress bar and WebView into slots 1 and 2 and the root FrameLayout into slot 0, and
 * accepts BR.page and BR.viewModel through setVariable. Both setters only store the reference for
 * the getters and raise no dirty bit. The only pass is therefore the one the constructor's
 * invalidateAll requests, and that pass only clears the flag.
 */
package com.caldedex.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldedex.common.BR;
import com.caldedex.common.R;
import com.caldedex.common.module.web.WebPageFragment;
import com.caldedex.common.module.web.WebPageViewModel;

/**
 * The page drives the WebView itself; the variables are only stored.
 */
public class FragmentWebPageBindingImpl extends FragmentWebPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webProgress, 1);
    sViewsWithIds.put(R.id.webview, 2);
  }
  /**
   * Starts non-zero. After the first pass, only another invalidateAll raises it again.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentWebPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentWebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observer slots: nothing is watched, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[1]
        , (android.webkit.WebView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.page == variableId) {
      setPage((WebPageFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((WebPageViewModel) variable);
    }
    else {
      // Any other id returns false so the caller knows the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable WebPageFragment Page) {
    // Kept only for getPage. No rebind is requested because no bound view reads it.
    this.mPage = Page;
  }

  @Override
  public void setViewModel(@Nullable WebPageViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag makes hasPendingBindings return false. There are no views to update.
      mDirtyFlags = 0;
    }
  }
}
