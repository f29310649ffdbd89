/*
 * Connects the feedback layout's views to FeedbackViewModel and FeedbackFragment. Setters and
 * LiveData changes only raise dirty bits and request a pass. executeBindings then snapshots the
 * bits and redoes only the work whose mask they hit: re-registering and showing oContent or
 * oEmail, wiring the type row to the page and the submit button to the view model, and, on a full
 * rebind, attaching text watchers. Those watchers call the inverse listeners, which push typed
 * text into the current view model's LiveData.
 */
package com.caldedex.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.caldedex.common.BR;
import com.caldedex.common.R;
import com.caldedex.common.module.mine.feedback.FeedbackFragment;
import com.caldedex.common.module.mine.feedback.FeedbackViewModel;

/**
 * Dirty bits: 0x1 oContent, 0x2 oEmail changed, 0x4 page set, 0x8 view model set, 0x10 full
 * rebind. The two edit fields are bound both ways: typing writes the LiveData, and a LiveData change
 * is written back only when it differs from the field's text.
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_submit, 1);
    // The root maps to slot 0 by its own id, so contentLayout doubles as the root and no separate
    // root field is kept.
    sViewsWithIds.put(R.id.contentLayout, 0);
    sViewsWithIds.put(R.id.edit_feedback_cont, 2);
    sViewsWithIds.put(R.id.edit_phone, 3);
    sViewsWithIds.put(R.id.layout_type, 4);
    sViewsWithIds.put(R.id.tv_phone, 5);
    sViewsWithIds.put(R.id.tv_type_desc, 6);
  }
  private long mDirtyFlags = -1L;

  /**
   * Reads mViewModel each time it fires, so edits go to whichever view model is current. While
   * none is set, edits are dropped.
   */
  private final InverseBindingListener editFeedbackContAttrChanged = () -> {
    FeedbackViewModel viewModel = mViewModel;
    if (viewModel != null) {
      // setValue notifies observers, including this binding. Each keystroke therefore raises bit
      // 0x1 and schedules a pass that leaves the field's text as it is.
      viewModel.getOContent().setValue(editFeedbackCont.getText().toString());
    }
  };

  private final InverseBindingListener editPhoneAttrChanged = () -> {
    FeedbackViewModel viewModel = mViewModel;
    if (viewModel != null) {
      viewModel.getOEmail().setValue(editPhone.getText().toString());
    }
  };

  public FragmentFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 reserves the two observer slots used below: 0 for oContent and 1 for oEmail.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 hits every mask in executeBindings, so the first pass sets both fields, both click
        // listeners and the watchers.
        mDirtyFlags = 0x10L;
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
      setPage((FeedbackFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((FeedbackViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable FeedbackFragment Page) {
    this.mPage = Page;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable FeedbackViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // fieldId 0 is the whole-object change that LiveData reports. Only slots 0 and 1 exist, so
    // anything else is ignored.
    if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
      return false;
    }
    synchronized(this) {
      // For example, a change in slot 1 (oEmail) gives 1L << 1 = 0x2. That bit is in the 0x1a
      // mask, so only editPhone is rewritten.
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so bits raised during the pass survive for the next
      // one.
      mDirtyFlags = 0;
    }
    final FeedbackFragment page = mPage;
    final FeedbackViewModel viewModel = mViewModel;
    // Read again on every pass, so a new view model's LiveData replaces the old one.
    MutableLiveData<String> oContent = viewModel == null ? null : viewModel.getOContent();
    MutableLiveData<String> oEmail = viewModel == null ? null : viewModel.getOEmail();
    // 0x19 covers an oContent change, a new view model and a full rebind. A setPage alone (0x4)
    // skips this block.
    if ((dirtyFlags & 0x19L) != 0) {
      // Moves slot 0's observer to the current oContent and drops the old one. Changes are
      // observed only once the binding has a lifecycle owner.
      updateLiveDataRegistration(0, oContent);
      TextViewBindingAdapter.setText(this.editFeedbackCont, oContent == null ? null : oContent.getValue());
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      updateLiveDataRegistration(1, oEmail);
      TextViewBindingAdapter.setText(this.editPhone, oEmail == null ? null : oEmail.getValue());
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // The lambda ignores the clicked view and calls the page captured in this pass.
      this.layoutType.setOnClickListener(page == null ? null : v -> page.onClickQuesType());
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // viewModel::onClickSubmit is bound to the view model present now. Setting another view
      // model raises 0x8 and rebinds the listener.
      this.btnSubmit.setOnClickListener(viewModel == null ? null : viewModel::onClickSubmit);
    }
    // Watchers are installed only on a full rebind. Because the inverse listeners read mViewModel
    // when they fire, a later setViewModel needs no new watcher.
    if ((dirtyFlags & 0x10L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.editFeedbackCont, null, null, null, editFeedbackContAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.editPhone, null, null, null, editPhoneAttrChanged);
    }
  }
}
