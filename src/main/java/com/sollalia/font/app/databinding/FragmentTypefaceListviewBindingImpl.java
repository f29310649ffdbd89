/*
 * Concrete binding for fragment_typeface_listview: the constructor locates three views with
 * mapBindings, hands the two named ones to the base class and marks everything dirty. It observes
 * no fields and binds no expressions, so a rebind only clears the dirty flags, and the view model
 * is stored without being applied to any view.
 */
package com.sollalia.font.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentTypefaceListviewBindingImpl extends FragmentTypefaceListviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The two view ids map to slots 1 and 2 of the bindings array; the constructor casts slot 1 to
    // SwipeRefreshLayout and slot 2 to RecyclerView.
    sViewsWithIds.put(2131363238, 1);
    sViewsWithIds.put(2131363237, 2);
  }
  /**
   * Starts at -1 so hasPendingBindings is true before invalidateAll runs; the constructor then
   * narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentTypefaceListviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root FrameLayout at 0 plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentTypefaceListviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since nothing in this layout is observed.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the tag mapBindings used to locate the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only id 19 is accepted, and its value must be a TypeFaceListViewModel or the cast throws
    // ClassCastException; any other id returns false so the caller learns the variable is unknown
    // here.
    if (19 == variableId) {
      setViewModel((com.sollalia.font.app.module.home.TypeFaceListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.sollalia.font.app.module.home.TypeFaceListViewModel ViewModel) {
    // Only stores the value: no dirty bit and no rebind, because executeBindings reads nothing
    // from it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Shares the lock with invalidateAll and hasPendingBindings so flag writes from other
      // threads are seen consistently.
      mDirtyFlags = 0;
    }
  }
}
