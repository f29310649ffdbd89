/*
 * Declares the binding for the item_font_listview row. It exposes the description TextView
 * tvTypefaceDesc and holds two bindable values: a FontItemModel and a click listener. The abstract
 * setters let the implementation mark each value dirty, and the getters return the stored fields.
 * Static inflate and bind helpers build the binding from that layout, either as a new view tree or
 * on top of an existing one.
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
import com.sollalia.font.app.data.bean.FontItemModel;

public abstract class ItemFontListviewBinding extends ViewDataBinding {
  /**
   * The implementation supplies this view from slot 2 of the mapped views, and it shows the
   * model's font content.
   */
  @NonNull
  public final TextView tvTypefaceDesc;

  @Bindable
  protected FontItemModel mViewModel;

  /**
   * Installed on the row's root view, so a tap anywhere in the row reaches it.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  protected ItemFontListviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTypefaceDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once in the constructor and final afterwards, so callers can rely on it being
    // non-null.
    this.tvTypefaceDesc = tvTypefaceDesc;
  }

  public abstract void setViewModel(@Nullable FontItemModel viewModel);

  @Nullable
  public FontItemModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static ItemFontListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFontListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads without a component reach this method or the parentless one below, passing the
    // default component.
    return ViewDataBinding.<ItemFontListviewBinding>inflateInternal(inflater, R.layout.item_font_listview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFontListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFontListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the root view itself.
    return ViewDataBinding.<ItemFontListviewBinding>inflateInternal(inflater, R.layout.item_font_listview, null, false, component);
  }

  public static ItemFontListviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFontListviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from item_font_listview.
    return (ItemFontListviewBinding)bind(component, view, R.layout.item_font_listview);
  }
}
