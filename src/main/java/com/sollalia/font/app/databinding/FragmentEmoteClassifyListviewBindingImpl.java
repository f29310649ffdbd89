/*
 * Concrete binding for fragment_emote_classify_listview. The constructor maps five slots: the root
 * LinearLayout, the action bar and a TextView found by their layout tags, and the RecyclerView and
 * ad container found by id. It then requests a full rebind. Setting the page or view model records
 * a dirty bit, notifies observers of that property and schedules a rebind. executeBindings then
 * uses the bits to update only the views that depend on what changed: the action bar title follows
 * the view model, and the TextView's click listener follows the page.
 */
package com.sollalia.font.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollalia.font.app.BR;
import com.sollalia.font.app.R;

public class FragmentEmoteClassifyListviewBindingImpl extends FragmentEmoteClassifyListviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only views with ids are listed here. Slots 0 to 2 are filled from the tags the layout placed
    // on bound views.
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.adContainer, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  public FragmentEmoteClassifyListviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentEmoteClassifyListviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.sollalia.font.app.widget.ActionBar) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.actionBar.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-refresh bit. It is the only bit set here, and it matches both masks used
      // in executeBindings (0x6 and 0x5), so the first pass updates everything.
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
      setPage((com.sollalia.font.app.module.emote.EmoteClassifyListFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.sollalia.font.app.module.emote.EmoteClassifyListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable com.sollalia.font.app.module.emote.EmoteClassifyListFragment Page) {
    this.mPage = Page;
    synchronized(this) {
      // 0x1 marks the page as changed, and OR keeps any bits already pending.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.sollalia.font.app.module.emote.EmoteClassifyListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 marks the view model. A pass with only this bit set updates the title but leaves the
      // click listener alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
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
    com.sollalia.font.app.module.emote.EmoteClassifyListFragment page = mPage;
    com.sollalia.font.app.module.emote.EmoteClassifyListViewModel viewModel = mViewModel;

    // 0x6 covers the view model bit and the full-refresh bit. For example, with dirtyFlags 0x1 the
    // test gives 0 and the title is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      // When the view model or its title is null, the action bar keeps whatever title it had.
      if (viewModel != null && viewModel.getMTitle() != null) {
        com.sollalia.font.app.widget.ActionBarAdapter.setTitle(this.actionBar, viewModel.getMTitle());
      }
    }

    if ((dirtyFlags & 0x5L) != 0) {
      // A final copy lets the lambda capture it. A null page sets a null listener, so the TextView
      // stops reacting to clicks.
      final com.sollalia.font.app.module.emote.EmoteClassifyListFragment pageF = page;
      this.mboundView2.setOnClickListener(page == null ? null : v -> pageF.onClickDownloadAll(v));
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
