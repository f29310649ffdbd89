/*
 * Binds fragment_vip: the page supplies pay and back click handlers, the view model's oPayChannel
 * LiveData picks which of two channel rows is highlighted, and clicks on those rows call back into
 * the view model. Setters and LiveData changes OR bits into mDirtyFlags and request a rebind;
 * executeBindings snapshots and clears the flags under the lock, then updates only the views whose
 * inputs changed. Bit 0x1 is the LiveData, 0x2 the page, 0x4 the view model and 0x8 a full
 * invalidation; masks 0xa and 0xd group the bits each block depends on.
 */
package com.sollalia.font.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.caldedex.base.binding.BaseBindingAdapterKt;
import com.caldedex.common.data.bean.PayChannel;
import com.kwad.sdk.R;
import com.sollalia.font.app.generated.callback.OnClickListener;

public class FragmentVipBindingImpl extends FragmentVipBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Three views found by id rather than by binding tag fill slots 7, 8 and 9, which the
    // constructor passes on as content, priceRecyclerView and protocol.
    sViewsWithIds.put(R.id.content, 7);
    sViewsWithIds.put(2131363195, 8);
    sViewsWithIds.put(2131363202, 9);
  }
  /**
   * -1 marks everything pending until the constructor's invalidateAll narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;
  @NonNull
  private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView4;
  @NonNull
  private final android.widget.ImageView mboundView5;
  /**
   * Built once in the constructor with source ids 2 and 1; both route into
   * _internalCallbackOnClick, which reads mViewModel at click time, so they need no rebinding when
   * the view model changes.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  /**
   * Cached across rebinds; setValue swaps the page inside instead of allocating a new listener
   * each pass.
   */
  private OnClickListenerImpl mPageOnClickPayAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mPageOnClickBackAndroidViewViewOnClickListener;

  public FragmentVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: tagged views 0 to 6 plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the oPayChannel LiveData that executeBindings registers as field 0.
    super(bindingComponent, root, 1
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    // Each tagged view's tag is cleared once mapBindings has used it to find the view.
    this.btnPay.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // Source ids 1 and 2 are what _internalCallbackOnClick switches on to tell the two channel
    // rows apart.
    mCallback2 = new OnClickListener(this, 2);
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x8, which every block in executeBindings tests, so the next pass rebinds all
        // views; only 0x8 binds the two channel-row callbacks.
        mDirtyFlags = 0x8L;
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
    // Id 12 goes to setPage and id 19 to setViewModel; a value of the wrong type throws
    // ClassCastException, and any other id returns false.
    if (12 == variableId) {
      setPage((com.sollalia.font.app.module.mine.vip.VipFragment) variable);
    }
    else if (19 == variableId) {
      setViewModel((com.sollalia.font.app.module.mine.vip.VipViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable com.sollalia.font.app.module.mine.vip.VipFragment Page) {
    this.mPage = Page;
    synchronized(this) {
      // Bit 0x2 makes the next executeBindings rerun the click-handler block under mask 0xa.
      mDirtyFlags |= 0x2L;
    }
    // Uses the same id 12 that setVariable maps to the page, so property listeners on this binding
    // hear of the change.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.sollalia.font.app.module.mine.vip.VipViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 makes the next pass rerun the pay-channel block under mask 0xd, which re-reads
      // oPayChannel from the new view model and moves the LiveData registration to it.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0 is registered, so any other id reports no change.
        return onChangeViewModelOPayChannel((androidx.lifecycle.MutableLiveData<PayChannel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelOPayChannel(androidx.lifecycle.MutableLiveData<PayChannel> ViewModelOPayChannel, int fieldId) {
    // Field id 0 is the LiveData value itself; returning true makes ViewDataBinding schedule a
    // rebind with bit 0x1 set.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen together under the lock, so a change arriving during binding
      // sets fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sollalia.font.app.module.mine.vip.VipFragment page = mPage;
    boolean viewModelOPayChannelAlipaySelectVar6 = false;
    boolean viewModelOPayChannelWepaySelectVar3 = false;
    java.lang.String viewModelOPayChannelWepay13 = null;
    androidx.lifecycle.MutableLiveData<PayChannel> viewModelOPayChannel = null;
    com.sollalia.font.app.module.mine.vip.VipViewModel viewModel = mViewModel;
    java.lang.String viewModelOPayChannelAlipay7 = null;
    com.caldedex.common.data.bean.PayChannel viewModelOPayChannel1 = null;
    Drawable alipayChooseDrawable = null;
    Drawable wepayChooseDrawable = null;
    OnClickListenerImpl pageOnClickPay = null;
    OnClickListenerImpl1 pageOnClickBack = null;

    if ((dirtyFlags & 0xaL) != 0) {
        // With a null page both listeners stay null, and throttleClick then receives null for the
        // pay button and mboundView1.
        if (page != null) {
            // listener objects are cached and rebound to the current page
            if (mPageOnClickPayAndroidViewViewOnClickListener == null) {
                mPageOnClickPayAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            pageOnClickPay = mPageOnClickPayAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickBackAndroidViewViewOnClickListener == null) {
                mPageOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            pageOnClickBack = mPageOnClickBackAndroidViewViewOnClickListener.setValue(page);
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.oPayChannel
          viewModelOPayChannel = viewModel.getOPayChannel();
        }
        // Registers the LiveData as local field 0 in place of any earlier one; when the view model
        // is null it passes null, dropping the old registration so a previous LiveData no longer
        // triggers rebinds.
        updateLiveDataRegistration(0, viewModelOPayChannel);

        if (viewModelOPayChannel != null) {
          // read viewModel.oPayChannel.getValue()
          viewModelOPayChannel1 = viewModelOPayChannel.getValue();
        }
        // read viewModel.oPayChannel.getValue() == com.caldedex.common.data.bean.PayChannel.ALIPAY
        viewModelOPayChannelAlipaySelectVar6 = (viewModelOPayChannel1) == (com.caldedex.common.data.bean.PayChannel.ALIPAY);
        // read viewModel.oPayChannel.getValue() == com.caldedex.common.data.bean.PayChannel.WEPAY
        viewModelOPayChannelWepaySelectVar3 = (viewModelOPayChannel1) == (com.caldedex.common.data.bean.PayChannel.WEPAY);
        // Inside this block the mask still matches, so these tests only turn the two comparisons
        // into branch bits in the local copy: ALIPAY sets 0x200 and 0x800, otherwise 0x100 and
        // 0x400; WEPAY likewise sets 0x20 and 0x80, otherwise 0x10 and 0x40. A null LiveData or
        // null value matches neither, so both rows take the unselected branch.
        if ((dirtyFlags & 0xdL) != 0) {
          if (viewModelOPayChannelAlipaySelectVar6) {
                  dirtyFlags |= 0x200L;
                  dirtyFlags |= 0x800L;
          }
          else {
                  dirtyFlags |= 0x100L;
                  dirtyFlags |= 0x400L;
          }
        }
        if ((dirtyFlags & 0xdL) != 0) {
          if (viewModelOPayChannelWepaySelectVar3) {
                  dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x80L;
          }
          else {
                  dirtyFlags |= 0x10L;
                  dirtyFlags |= 0x40L;
          }
        }
        // Example: with value ALIPAY, 0x200 is set, so mboundView4 gets "#638E2E" and mboundView5
        // drawable 2131231089, while 0x20 is unset, so mboundView2 gets "#1C1C1C" and mboundView3
        // drawable 2131231088.
        if ((dirtyFlags & 0x200L) != 0) {
            viewModelOPayChannelAlipay7 = "#638E2E";
        }
        else {
            viewModelOPayChannelAlipay7 = "#1C1C1C";
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Each drawable is loaded with its own image view's context, so theme attributes
            // resolve against that view.
            alipayChooseDrawable = AppCompatResources.getDrawable(mboundView5.getContext(), 2131231089);
        }
        else {
            alipayChooseDrawable = AppCompatResources.getDrawable(mboundView5.getContext(), 2131231088);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            wepayChooseDrawable = AppCompatResources.getDrawable(mboundView3.getContext(), 2131231089);
        }
        else {
            wepayChooseDrawable = AppCompatResources.getDrawable(mboundView3.getContext(), 2131231088);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            viewModelOPayChannelWepay13 = "#638E2E";
        }
        else {
            viewModelOPayChannelWepay13 = "#1C1C1C";
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // Both run under mask 0xa, so they rebind whenever the page changes or on a full
        // invalidation.
        BaseBindingAdapterKt.throttleClick(this.btnPay, pageOnClickPay, null);
        BaseBindingAdapterKt.throttleClick(this.mboundView1, pageOnClickBack, null);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // mboundView2 and mboundView3 form the WEPAY row, mboundView4 and mboundView5 the ALIPAY
        // row, matching which callback each frame receives below.
        BaseBindingAdapterKt.bindQMUIDrawableStrokeColor(this.mboundView2, viewModelOPayChannelWepay13);
        ImageViewBindingAdapter.setImageDrawable(this.mboundView3, wepayChooseDrawable);
        BaseBindingAdapterKt.bindQMUIDrawableStrokeColor(this.mboundView4, viewModelOPayChannelAlipay7);
        ImageViewBindingAdapter.setImageDrawable(this.mboundView5, alipayChooseDrawable);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Only on a full invalidation: the callbacks are fixed objects, so page or view model
        // changes need not rebind them. mCallback1 (id 1) selects WEPAY and mCallback2 (id 2)
        // selects ALIPAY.
        BaseBindingAdapterKt.throttleClick(this.mboundView2, this.mCallback1, null);
        BaseBindingAdapterKt.throttleClick(this.mboundView4, this.mCallback2, null);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    // sourceId is the id the OnClickListener was constructed with, 1 or 2; any other id falls
    // through the switch and does nothing.
    com.sollalia.font.app.module.mine.vip.VipViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;
    com.caldedex.common.data.bean.PayChannel viewModelOClickSelectPayChannelComCaldedexCommonDataBeanPayChannelALIPAY = null;
    com.caldedex.common.data.bean.PayChannel viewModelOClickSelectPayChannelComCaldedexCommonDataBeanPayChannelWEPAY = null;

    switch(sourceId) {
      case 1: {
        viewModel = mViewModel;
        // A click before a view model is set, or after it is cleared, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelOClickSelectPayChannelComCaldedexCommonDataBeanPayChannelWEPAY = com.caldedex.common.data.bean.PayChannel.WEPAY;

            viewModel.onClickSelectPayChannel(viewModelOClickSelectPayChannelComCaldedexCommonDataBeanPayChannelWEPAY);
        }
        break;
      }
      case 2: {
        viewModel = mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelOClickSelectPayChannelComCaldedexCommonDataBeanPayChannelALIPAY = com.caldedex.common.data.bean.PayChannel.ALIPAY;

            // Only the view model call is made here; the highlight changes only if that call
            // updates oPayChannel and the LiveData then triggers a rebind.
            viewModel.onClickSelectPayChannel(viewModelOClickSelectPayChannelComCaldedexCommonDataBeanPayChannelALIPAY);
        }
        break;
      }
    }
  }

  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sollalia.font.app.module.mine.vip.VipFragment value;
        public OnClickListenerImpl setValue(com.sollalia.font.app.module.mine.vip.VipFragment value) {
                    this.value = value;
                    // Returning null for a null page lets the caller bind no listener instead of
                    // one that would dereference null in onClick.
                    return value == null ? null : this;
                }
        @Override
        public void onClick(android.view.View arg0) {
                // value is non-null here because executeBindings hands this listener out only
                // after setValue with a non-null page.
                this.value.onClickPay( arg0 );
            }
    }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.sollalia.font.app.module.mine.vip.VipFragment value;
        public OnClickListenerImpl1 setValue(com.sollalia.font.app.module.mine.vip.VipFragment value) {
                    this.value = value;
                    return value == null ? null : this;
                }
        @Override
        public void onClick(android.view.View arg0) {
                // Same pattern as OnClickListenerImpl, forwarding to the page's onClickBack.
                this.value.onClickBack( arg0 );
            }
    }
}
