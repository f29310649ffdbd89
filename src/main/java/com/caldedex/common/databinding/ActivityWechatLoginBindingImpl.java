/*
 * Binds the login page: the app name, logo and agreement checkbox follow three LiveData values of
 * the view model, and the back, login and checkbox views get click listeners that call into the
 * page or view model. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates just the
 * views whose bits are set. Each LiveData is registered in executeBindings, so a later value
 * change returns through onFieldChange.
 */
package com.caldedex.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.caldedex.common.BR;
import com.caldedex.common.R;
import com.caldedex.common.data.bean.LoginChannel;
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity;
import com.caldedex.common.module.wechatlogin.WeChatLoginViewModel;

/**
 * Dirty bits: 0x1 oAppName, 0x2 oAppIcon, 0x4 oIsAgree changed, 0x8 page set, 0x10 view model set,
 * 0x20 full rebind. The LiveData fields are observed under local field ids 0, 1 and 2.
 */
public class ActivityWechatLoginBindingImpl extends ActivityWechatLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each layout id maps to its slot in the bindings array; slot 0 is the root, so mapBindings is
    // asked for 9 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appName, 1);
    sViewsWithIds.put(R.id.imgLogo, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.iv_checkbox, 4);
    sViewsWithIds.put(R.id.qqLogin, 5);
    sViewsWithIds.put(R.id.topImage, 6);
    sViewsWithIds.put(R.id.tv_policy, 7);
    sViewsWithIds.put(R.id.wechatLogin, 8);
  }
  /**
   * Starts with every bit set, and the constructor's invalidateAll then narrows it to the
   * full-rebind bit.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityWechatLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityWechatLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are cast in the order the superclass constructor lists its views, so a view whose
    // type changes in the layout fails here with ClassCastException.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared before setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough, because every mask in executeBindings includes
        // the full-rebind bit 0x20.
        mDirtyFlags = 0x20L;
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
    // Any other variable id returns false, and a value of the wrong type fails the cast with
    // ClassCastException.
    if (BR.page == variableId) {
      setPage((WeChatLoginActivity) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((WeChatLoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable WeChatLoginActivity Page) {
    // The field is set before the rebind is requested, because executeBindings reads mPage.
    this.mPage = Page;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable WeChatLoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-value change, field id 0, of local fields 0 to 2 counts; local field n sets bit
    // 1 << n, so a change of oIsAgree, local field 2, sets 0x4.
    if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change that arrives during this pass
      // sets new bits and is applied in a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final WeChatLoginActivity page = mPage;
    final WeChatLoginViewModel viewModel = mViewModel;
    MutableLiveData<String> oAppName = null;
    MutableLiveData<Integer> oAppIcon = null;
    MutableLiveData<Boolean> oIsAgree = null;
    if (viewModel != null) {
      oAppName = viewModel.getOAppName();
      oAppIcon = viewModel.getOAppIcon();
      oIsAgree = viewModel.getOIsAgree();
    }
    // For example, setViewModel leaves 0x10, which matches this mask and the next three but not
    // 0x28, so the back button listener stays as it was.
    if ((dirtyFlags & 0x31L) != 0) {
      // Re-registering on each pass moves the observer to the current LiveData, or drops it when
      // there is no view model, which also clears the name.
      updateLiveDataRegistration(0, oAppName);
      TextViewBindingAdapter.setText(this.appName, oAppName == null ? null : oAppName.getValue());
    }
    if ((dirtyFlags & 0x32L) != 0) {
      updateLiveDataRegistration(1, oAppIcon);
      Integer icon = oAppIcon == null ? null : oAppIcon.getValue();
      // A null or zero icon leaves the image already shown instead of clearing it.
      if (icon != null && icon != 0) {
        this.imgLogo.setImageResource(icon);
      }
    }
    if ((dirtyFlags & 0x34L) != 0) {
      updateLiveDataRegistration(2, oIsAgree);
      // safeUnbox turns a null value into false, so the checkbox shows unselected until agreement
      // is set to true.
      boolean agree = oIsAgree != null && ViewDataBinding.safeUnbox(oIsAgree.getValue());
      this.ivCheckbox.setImageResource(agree ? R.drawable.ic_login_agree_select : R.drawable.ic_login_agree_unselect);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      // The null check is needed because a method reference on a null page would throw
      // NullPointerException.
      this.ivBack.setOnClickListener(page == null ? null : page::onClickBack);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // The lambdas capture this pass's viewModel, so they are rebuilt whenever a new view model
      // is set.
      this.wechatLogin.setOnClickListener(viewModel == null ? null : v -> viewModel.login(LoginChannel.WECHAT));
      this.qqLogin.setOnClickListener(viewModel == null ? null : v -> viewModel.login(LoginChannel.QQ));
      this.ivCheckbox.setOnClickListener(viewModel == null ? null : v -> viewModel.onClickAgree());
    }
  }
}
