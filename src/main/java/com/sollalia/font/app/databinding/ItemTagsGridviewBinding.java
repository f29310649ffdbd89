/*
 * Declares the binding for the item_tags_gridview cell. Its model is a plain String tag name
 * rather than a bean, and it carries a click listener besides. The abstract setters let the
 * implementation mark each value dirty and request a rebind, while the getters return the stored
 * fields. Static inflate and bind helpers create the binding from that layout or wrap an existing
 * view of it.
 */
package com.sollalia.font.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalia.font.app.R;

public abstract class ItemTagsGridviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTagsName;

  @Bindable
  protected String mViewModel;

  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  protected ItemTagsGridviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTagsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTagsName = tvTagsName;
  }

  /**
   * The implementation sets only the model's dirty bit, so the listener is not rewritten.
   */
  public abstract void setViewModel(@Nullable String viewModel);

  @Nullable
  public String getViewModel() {
    return mViewModel;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static ItemTagsGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagsGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads without a component arrive here or at the parentless variant, using the
    // default component.
    return ViewDataBinding.<ItemTagsGridviewBinding>inflateInternal(inflater, R.layout.item_tags_gridview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTagsGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagsGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must place the root.
    return ViewDataBinding.<ItemTagsGridviewBinding>inflateInternal(inflater, R.layout.item_tags_gridview, null, false, component);
  }

  public static ItemTagsGridviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagsGridviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from item_tags_gridview.
    return (ItemTagsGridviewBinding)bind(component, view, R.layout.item_tags_gridview);
  }
}
