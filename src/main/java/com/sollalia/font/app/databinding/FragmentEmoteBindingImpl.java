/*
 * Concrete binding for fragment_emote. Its constructor maps the inflated tree into a four-slot
 * array, where slot 0 is the root LinearLayout and slots 1 to 3 come from the id table. It passes
 * those views to the base class and then forces a first rebind. Setting the page or view model
 * only stores the reference, and executeBindings clears the pending flags without pushing any
 * value into a view.
 */
package com.sollalia.font.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.font.app.BR;
import com.sollalia.font.app.R;

public class FragmentEmoteBindingImpl extends FragmentEmoteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. The slots must stay below the count of 4 given
    // to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 1);
    sViewsWithIds.put(R.id.vp_content, 2);
    sViewsWithIds.put(R.id.adContainer, 3);
  }

  public FragmentEmoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentEmoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
    // Clears the lookup tag on the root so it is not matched again. setRootTag then links the root
    // view back to this binding.
    this.layoutCont.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 stands for a full refresh. It replaces the all-ones start value of mDirtyFlags,
      // which the field initializer sets before this constructor body runs.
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
      setPage((com.sollalia.font.app.module.emote.EmoteFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.sollalia.font.app.module.emote.EmoteViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the reference: no dirty bit is set and no rebind is requested.
   */
  @Override
  public void setPage(@Nullable com.sollalia.font.app.module.emote.EmoteFragment Page) {
    this.mPage = Page;
  }

  @Override
  public void setViewModel(@Nullable com.sollalia.font.app.module.emote.EmoteViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and resets the flags under the lock, so a setter that runs meanwhile leaves its bit
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sollalia.font.app.module.emote.EmoteFragment page = mPage;
    com.sollalia.font.app.module.emote.EmoteViewModel viewModel = mViewModel;
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
