/*
 * Exposes the views of fragment_feedback (the submit button, the root content layout, the feedback
 * and phone edit fields, and the type-selection row with its labels) along with the
 * FeedbackFragment page and FeedbackViewModel variables. Getters return the stored variables, and
 * the subclass implements the setters, deciding which dirty bits each one raises. Static factories
 * inflate the layout or bind an existing view. The short overloads forward with DataBindingUtil's
 * default component.
 */
package com.caldedex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedex.common.R;

/**
 * Views of fragment_feedback; the two edit fields are bound both ways to oContent and oEmail.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnSubmit;

  /**
   * This is the layout's root. The subclass maps it from slot 0 instead of keeping a separate root
   * field.
   */
  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.EditText editFeedbackCont;

  /**
   * The subclass binds this field to the view model's getOEmail() value.
   */
  @NonNull
  public final android.widget.EditText editPhone;

  @NonNull
  public final android.widget.LinearLayout layoutType;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.TextView tvTypeDesc;

  /**
   * Supplies the handler for taps on layoutType.
   */
  @Bindable
  protected com.caldedex.common.module.mine.feedback.FeedbackFragment mPage;

  /**
   * Source of the LiveData values the edit fields show and of the submit handler.
   */
  @Bindable
  protected com.caldedex.common.module.mine.feedback.FeedbackViewModel mViewModel;

  /**
   * _localFieldCount reserves observer slots. The subclass passes 2, one for each LiveData it
   * watches.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnSubmit, android.widget.LinearLayout contentLayout, android.widget.EditText editFeedbackCont, android.widget.EditText editPhone, android.widget.LinearLayout layoutType, android.widget.TextView tvPhone, android.widget.TextView tvTypeDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.contentLayout = contentLayout;
    this.editFeedbackCont = editFeedbackCont;
    this.editPhone = editPhone;
    this.layoutType = layoutType;
    this.tvPhone = tvPhone;
    this.tvTypeDesc = tvTypeDesc;
  }

  /**
   * Implemented by the subclass, which raises the page bit and requests a pass.
   */
  public abstract void setPage(@Nullable com.caldedex.common.module.mine.feedback.FeedbackFragment page);

  @Nullable
  public com.caldedex.common.module.mine.feedback.FeedbackFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable com.caldedex.common.module.mine.feedback.FeedbackViewModel viewModel);

  @Nullable
  public com.caldedex.common.module.mine.feedback.FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view is a fragment_feedback root. The cast relies on the binding found for it
    // being of this type.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
