/*
 * Declares the typed binding for one static skin list item. It exposes a rounded image view and a
 * LinearLayout, and holds a resource model and a click listener as bindable variables, whose
 * setters a subclass supplies. Each inflate and bind factory passes the item_static_skin_layout id
 * to the data binding library and casts the result. The overloads without a component argument
 * fill in DataBindingUtil's default component.
 */
package com.sollalia.lib.skin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollalia.lib.skin.R;
import com.sollalia.lib.skin.data.bean.WallpagerResourceModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemStaticSkinLayoutBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView imgItem;

  @NonNull
  public final LinearLayout ll;

  /**
   * Holds the resource model whose first asset supplies the image url. It stays null until the
   * subclass setter runs.
   */
  @Bindable
  protected WallpagerResourceModel mViewModel;

  /**
   * Holds a listener for the row. This class stores it for the subclass and returns it from the
   * getter.
   */
  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  /**
   * The static item subclass passes 0 here because it tracks no observable fields.
   */
  protected ItemStaticSkinLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRadiusImageView imgItem, LinearLayout ll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItem = imgItem;
    this.ll = ll;
  }

  public abstract void setViewModel(@Nullable WallpagerResourceModel ViewModel);

  @Nullable
  public WallpagerResourceModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener OnItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static ItemStaticSkinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the list parent with attachToRoot false so the row takes the parent's layout parameters
    // without being attached twice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStaticSkinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemStaticSkinLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_static_skin_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStaticSkinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStaticSkinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a parent.
    return (ItemStaticSkinLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_static_skin_layout, null, false, component);
  }

  public static ItemStaticSkinLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStaticSkinLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast relies on that view coming from
    // item_static_skin_layout.
    return (ItemStaticSkinLayoutBinding)bind(component, view, R.layout.item_static_skin_layout);
  }
}
