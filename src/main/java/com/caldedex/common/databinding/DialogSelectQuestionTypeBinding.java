/*
 * Holds the six text views tv_ques_01 to tv_ques_06 of dialog_select_question_type as public final
 * fields, which a subclass fills from its mapped slots. Static factories inflate the layout or
 * bind one that is already inflated. The inflate overloads without a component, and the
 * one-argument bind, supply DataBindingUtil's default component and forward to the deprecated
 * overloads, which go through ViewDataBinding and cast the result to this type.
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
 * Views of dialog_select_question_type: one row per feedback question type.
 */
public abstract class DialogSelectQuestionTypeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views. Nothing in the binding sets their text or
   * listeners.
   */
  @NonNull
  public final android.widget.TextView tvQues01;

  @NonNull
  public final android.widget.TextView tvQues02;

  @NonNull
  public final android.widget.TextView tvQues03;

  @NonNull
  public final android.widget.TextView tvQues04;

  @NonNull
  public final android.widget.TextView tvQues05;

  @NonNull
  public final android.widget.TextView tvQues06;

  /**
   * _localFieldCount is the number of observer slots the base class reserves. The subclass passes
   * 0 because nothing is observed.
   */
  protected DialogSelectQuestionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvQues01, android.widget.TextView tvQues02, android.widget.TextView tvQues03, android.widget.TextView tvQues04, android.widget.TextView tvQues05, android.widget.TextView tvQues06) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvQues01 = tvQues01;
    this.tvQues02 = tvQues02;
    this.tvQues03 = tvQues03;
    this.tvQues04 = tvQues04;
    this.tvQues05 = tvQues05;
    this.tvQues06 = tvQues06;
  }

  @NonNull
  public static DialogSelectQuestionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectQuestionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views become children of root. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogSelectQuestionTypeBinding>inflateInternal(inflater, R.layout.dialog_select_question_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectQuestionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is left unattached for the caller to add.
    return ViewDataBinding.<DialogSelectQuestionTypeBinding>inflateInternal(inflater, R.layout.dialog_select_question_type, null, false, component);
  }

  public static DialogSelectQuestionTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectQuestionTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from dialog_select_question_type. The cast assumes the binding found
    // for it is of this type.
    return (DialogSelectQuestionTypeBinding)bind(component, view, R.layout.dialog_select_question_type);
  }
}
