/*
 * Binds a profile-and-settings layout to a MineFragment, which handles clicks, and a
 * MineViewModel, whose user LiveData drives the header views. Setters, LiveData changes and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and refreshes just the view groups whose inputs changed: the user header, the
 * click listeners, and the one-time fixed styling of six setting rows. The user LiveData is
 * watched under local field id 0, so its updates come back through onFieldChange. Nested listener
 * classes hold the fragment and pass each click to one of its handler methods.
 */
package com.sollalia.font.app.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.sollalia.font.app.module.mine.MineFragment;
import com.sollalia.font.app.module.mine.MineViewModel;

/**
 * Extends FragmentMineBinding, which holds the public view fields (ivLogo, layoutVip and others)
 * plus mPage and mViewModel. This class fills those fields and supplies the dirty-bit bookkeeping
 * and view updates.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to slots 18 to 22 of the bindings array, so
     * mapBindings can still hand them to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 18 to 22 sit above the bound views in slots 0 to 17. Together they make the 23
        // slots requested in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sollalia.font.app.R.id.settingsContainer, 18);
        sViewsWithIds.put(com.sollalia.font.app.R.id.restoreFontItem, 19);
        sViewsWithIds.put(com.sollalia.font.app.R.id.userAgreementItem, 20);
        sViewsWithIds.put(com.sollalia.font.app.R.id.updateVersionItem, 21);
        sViewsWithIds.put(com.sollalia.font.app.R.id.adContainer, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final com.sollalia.font.app.widget.SettingItem mboundView12;
    @NonNull
    private final com.sollalia.font.app.widget.SettingItem mboundView13;
    @NonNull
    private final com.sollalia.font.app.widget.SettingItem mboundView14;
    @NonNull
    private final com.sollalia.font.app.widget.SettingItem mboundView15;
    @NonNull
    private final com.sollalia.font.app.widget.SettingItem mboundView16;
    @NonNull
    private final com.sollalia.font.app.widget.SettingItem mboundView17;
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // listeners
    private OnClickListenerImpl2 mPageOnClickVipAndroidViewViewOnClickListener;
    /**
     * Each listener field below is created the first time a non-null page is bound. It is then
     * reused, with only its target fragment swapped on later rebinds.
     */
    private OnClickListenerImpl7 mPageOnClickFeedBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPageOnClickLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPageOnClickPrivacyAgreementAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageOnClickRestoreFontAndroidViewViewOnClickListener;
    private OnClickListenerImpl mPageOnClickUpdateVersionAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPageOnClickUserAgreementAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPageOnClickAccountManageAndroidViewViewOnClickListener;

    /**
     * The public entry point. mapBindings walks the root view tree into a 23-slot array indexed by
     * binding slot, and the private constructor reads that array.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices must match sViewsWithIds and the layout's binding tags. A wrong index gives a
     * ClassCastException or a null view.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 1 is the number of observable local fields. It matches the single case 0
        // handled in onFieldChange, which is the user LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[7]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[21]
            , (android.widget.TextView) bindings[20]
            );
        // Views found through binding tags have those tags cleared here, so the tags no longer
        // carry binding markers once mapping is done.
        this.ivLogo.setTag(null);
        this.layoutVip.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.sollalia.font.app.widget.SettingItem) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.sollalia.font.app.widget.SettingItem) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.sollalia.font.app.widget.SettingItem) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.sollalia.font.app.widget.SettingItem) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.sollalia.font.app.widget.SettingItem) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.sollalia.font.app.widget.SettingItem) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Schedules the first full bind, so every view gets its initial state before being shown.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8, the full-refresh bit. Every group in executeBindings
     * tests 0x8 through its mask (0xd, 0xa or 0x8), so the next pass refreshes everything,
     * including the fixed styling.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Called outside the lock. The flag write is already visible to the rebind that runs
        // later.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit remains. That covers setter calls, LiveData changes and a
     * pending full refresh not yet handled by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a variable id to its typed setter: 12 goes to the page and 19 to the view model, the
     * same ids the setters pass to notifyPropertyChanged. Any other id is ignored, and false is
     * returned so the caller knows the variable does not belong to this layout. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setPage((MineFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the page as changed. Only the listener group (mask 0xa) reads it, so replacing
     * the page rebinds click handlers but not user text.
     */
    @Override
    public void setPage(@Nullable MineFragment Page) {
        // The field is written before the flag. A rebind that sees the bit therefore also reads
        // the new fragment.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x4 marks the view model as changed. It falls in mask 0xd, so the user LiveData is
     * fetched again and re-registered on the next pass.
     */
    @Override
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Called when an observed field reports a change. Local field 0 is the view model's user
     * LiveData. Returning true requests a rebind, and false means the change needs none.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOUser((androidx.lifecycle.MutableLiveData<com.caldedex.common.data.bean.LoginResp>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change signal, counts as a change. It sets bit 0x1, which
     * the user group's mask 0xd includes, so the header is recomputed from the new value.
     */
    private boolean onChangeViewModelOUser(androidx.lifecycle.MutableLiveData<com.caldedex.common.data.bean.LoginResp> ViewModelOUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on a rebind. Each group of views is refreshed only when its mask shares a bit with the
     * flags taken at the start.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs after this point sets
        // fresh bits and triggers another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null or false. When the view model or its user is missing, the
        // values pushed to views are exactly these defaults, or values derived from them.
        java.lang.Boolean androidXDatabindingViewDataBindingSafeUnboxVmOUserMStatus = null;
        androidx.lifecycle.LiveData<com.caldedex.common.data.bean.LoginResp> vmOUser = null;
        java.lang.String pageVmOUserValueExpireTimeText = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxVmOUserMStatusNotVip = false;
        java.lang.String pageVmOUserValueNicknameText = null;
        OnClickListenerImpl2 pageOnClickVipAndroidViewViewOnClickListener = null;
        java.lang.String pageVmOUserValueFaceUrl = null;
        Drawable vmOUserMStatusVipDrawable = null;
        OnClickListenerImpl pageOnClickUpdateVersionAndroidViewViewOnClickListener = null;
        com.caldedex.common.data.bean.LoginResp pageVmOUserValue = null;
        com.sollalia.font.app.module.mine.MineFragment mPage = this.mPage;
        OnClickListenerImpl1 pageOnClickRestoreFontAndroidViewViewOnClickListener = null;
        boolean vmOUserValueNull = false;
        com.sollalia.font.app.module.mine.MineViewModel mViewModel = this.mViewModel;
        OnClickListenerImpl3 pageOnClickLoginAndroidViewViewOnClickListener = null;
        java.lang.String vmOUserMStatusWelcomeText = null;
        OnClickListenerImpl4 pageOnClickUserAgreementAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 pageOnClickAccountManageAndroidViewViewOnClickListener = null;
        java.lang.String pageVmOUserValueMExpireTime = null;
        boolean pageVmOUserValueMemberTypeNotNormal = false;
        OnClickListenerImpl6 pageOnClickPrivacyAgreementAndroidViewViewOnClickListener = null;
        boolean vmOUserValueNotNull = false;
        java.lang.String pageVmOUserValueMemberType = null;
        OnClickListenerImpl7 pageOnClickFeedBackAndroidViewViewOnClickListener = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxVmOUserMStatus1 = false;

        // Mask 0xd is 0x1 (user value changed), 0x4 (view model replaced) and 0x8 (full refresh).
        // Any of these means the header views must be recomputed from the current user.
        if ((dirtyFlags & 0xdL) != 0) {
                if (mViewModel != null) {
                    // read vm.oUser
                    vmOUser = mViewModel.getOUser();
                }
            // Points local field 0 at the current LiveData, or at nothing when vmOUser is null.
            // Later emissions then arrive through onFieldChange. This must run on every pass of
            // this group so that a replaced view model's LiveData is the one being watched.
            updateLiveDataRegistration(0, vmOUser);


                // With no view model or no LiveData, pageVmOUserValue stays null, and the header
                // shows its logged-out state.
                if (vmOUser != null) {
                    // read vm.oUser.getValue()
                    pageVmOUserValue = vmOUser.getValue();
                }


                // read vm.oUser.getValue() == null
                vmOUserValueNull = (pageVmOUserValue) == (null);
                // read vm.oUser.getValue() != null
                vmOUserValueNotNull = !((pageVmOUserValue) == (null));
            // The bits set here and in the block below only change the local copy of the flags.
            // They are set after mDirtyFlags was cleared, so they never carry over to a later
            // pass.
            if((dirtyFlags & 0xdL) != 0) {
                if(vmOUserValueNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Each field read is skipped when there is no user. Face URL, member type, expire
                // time and status then keep their null defaults.
                if (pageVmOUserValue != null) {
                    // read vm.oUser.getValue().getFaceUrl()
                    pageVmOUserValueFaceUrl = pageVmOUserValue.getFaceUrl();
                    // read vm.oUser.getValue().getMemberType()
                    pageVmOUserValueMemberType = pageVmOUserValue.getMemberType();
                    // read vm.oUser.getValue().getExpireTime()
                    pageVmOUserValueMExpireTime = pageVmOUserValue.getExpireTime();
                    // read vm.oUser.getValue().getMStatus()
                    androidXDatabindingViewDataBindingSafeUnboxVmOUserMStatus = pageVmOUserValue.getMStatus();
                }


                // read !"NORMAL".equals(vm.oUser.getValue().getMemberType())
                pageVmOUserValueMemberTypeNotNormal = !"NORMAL".equals(pageVmOUserValueMemberType);
                // read "(" + vm.oUser.getValue().getExpireTime()
                pageVmOUserValueExpireTimeText = ("(") + (pageVmOUserValueMExpireTime);
                // read vm.oUser.getValue().getMStatus()
                androidXDatabindingViewDataBindingSafeUnboxVmOUserMStatus1 = androidx.databinding.ViewDataBinding.safeUnbox(androidXDatabindingViewDataBindingSafeUnboxVmOUserMStatus);
            // The status was unboxed with safeUnbox, so a null user or a null status counts as
            // false, which is the non-VIP branch.
            if((dirtyFlags & 0xdL) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxVmOUserMStatus1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read "(" + vm.oUser.getValue().getExpireTime() + " 到期)"
                pageVmOUserValueExpireTimeText = (pageVmOUserValueExpireTimeText) + (" 到期)");
                // read vm.oUser.getValue().getMStatus() ? welcome text for vip : default welcome text
                vmOUserMStatusWelcomeText = ((androidXDatabindingViewDataBindingSafeUnboxVmOUserMStatus1) ? ("尊享纯净版的用户，您好！") : ("欢迎使用字体美化神器！"));
                // read vm.oUser.getValue().getMStatus() ? vip drawable : non-vip drawable
                vmOUserMStatusVipDrawable = AppCompatResources.getDrawable(this.mboundView4.getContext(), androidXDatabindingViewDataBindingSafeUnboxVmOUserMStatus1 ? 2131231143 : 2131231144);
                // read !vm.oUser.getValue().getMStatus()
                androidXDatabindingViewDataBindingSafeUnboxVmOUserMStatusNotVip = androidx.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(!androidXDatabindingViewDataBindingSafeUnboxVmOUserMStatus1));


            // Logged out means the name line shows a fixed login prompt. Otherwise it shows the
            // user's nickname, which may itself be null. The user is non-null in the else branch
            // because vmOUserValueNull was computed from the same value.
            if(vmOUserValueNull) {
                pageVmOUserValueNicknameText = "点击立即登录";
            }
            else {
                // read vm.oUser.getValue().getNickname()
                pageVmOUserValueNicknameText = pageVmOUserValue.getNickname();
            }
        }

        // Mask 0xa is 0x2 (page replaced) and 0x8 (full refresh). Only these require the click
        // listeners to be rebuilt.
        if ((dirtyFlags & 0xaL) != 0) {

                // With no page, every listener local stays null. The bind step below then passes
                // null, so no fragment handler is attached.
                if (mPage != null) {
                    // read page::onClickUpdateVersion
                    pageOnClickUpdateVersionAndroidViewViewOnClickListener = (((mPageOnClickUpdateVersionAndroidViewViewOnClickListener == null) ? (mPageOnClickUpdateVersionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnClickUpdateVersionAndroidViewViewOnClickListener).setValue(mPage));
                    // read page::onClickRestoreFont
                    pageOnClickRestoreFontAndroidViewViewOnClickListener = (((mPageOnClickRestoreFontAndroidViewViewOnClickListener == null) ? (mPageOnClickRestoreFontAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageOnClickRestoreFontAndroidViewViewOnClickListener).setValue(mPage));
                    // read page::onClickVip
                    pageOnClickVipAndroidViewViewOnClickListener = (((mPageOnClickVipAndroidViewViewOnClickListener == null) ? (mPageOnClickVipAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPageOnClickVipAndroidViewViewOnClickListener).setValue(mPage));
                    // read page::onClickLogin
                    pageOnClickLoginAndroidViewViewOnClickListener = (((mPageOnClickLoginAndroidViewViewOnClickListener == null) ? (mPageOnClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPageOnClickLoginAndroidViewViewOnClickListener).setValue(mPage));
                    // read page::onClickUserAgreement
                    pageOnClickUserAgreementAndroidViewViewOnClickListener = (((mPageOnClickUserAgreementAndroidViewViewOnClickListener == null) ? (mPageOnClickUserAgreementAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPageOnClickUserAgreementAndroidViewViewOnClickListener).setValue(mPage));
                    // read page::onClickAccountManage
                    pageOnClickAccountManageAndroidViewViewOnClickListener = (((mPageOnClickAccountManageAndroidViewViewOnClickListener == null) ? (mPageOnClickAccountManageAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPageOnClickAccountManageAndroidViewViewOnClickListener).setValue(mPage));
                    // read page::onClickPrivacyAgreement
                    pageOnClickPrivacyAgreementAndroidViewViewOnClickListener = (((mPageOnClickPrivacyAgreementAndroidViewViewOnClickListener == null) ? (mPageOnClickPrivacyAgreementAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPageOnClickPrivacyAgreementAndroidViewViewOnClickListener).setValue(mPage));
                    // read page::onClickFeedBack
                    pageOnClickFeedBackAndroidViewViewOnClickListener = (((mPageOnClickFeedBackAndroidViewViewOnClickListener == null) ? (mPageOnClickFeedBackAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPageOnClickFeedBackAndroidViewViewOnClickListener).setValue(mPage));
                }
        }
        // Visibility rules: the logo shows only when logged out, while the avatar and welcome line
        // show only when logged in. The expire label shows for any member type other than exactly
        // "NORMAL", including a null one. Frames 8 and 9 are exact opposites driven by the VIP
        // status.
        if ((dirtyFlags & 0xdL) != 0) {

            com.caldedex.base.binding.BaseBindingAdapterKt.isShow(this.ivLogo, vmOUserValueNull, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, pageVmOUserValueExpireTimeText);
            com.caldedex.base.binding.BaseBindingAdapterKt.isShow(this.mboundView10, pageVmOUserValueMemberTypeNotNormal, null, null, null);
            // The avatar's visibility and its image source are set from the same user read. A
            // logged-out state passes a null URL to bindSrcToImage.
            com.caldedex.base.binding.BaseBindingAdapterKt.isShow(this.mboundView3, vmOUserValueNotNull, null, null, null);
            com.caldedex.base.binding.BaseBindingAdapterKt.bindSrcToImage(this.mboundView3, pageVmOUserValueFaceUrl, null, null);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, vmOUserMStatusVipDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, pageVmOUserValueNicknameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmOUserMStatusWelcomeText);
            com.caldedex.base.binding.BaseBindingAdapterKt.isShow(this.mboundView6, vmOUserValueNotNull, null, null, null);
            // The negated status is boxed and unboxed again, which leaves the plain boolean
            // unchanged. Frame 8 is therefore visible exactly when frame 9 is hidden.
            com.caldedex.base.binding.BaseBindingAdapterKt.isShow(this.mboundView8, androidXDatabindingViewDataBindingSafeUnboxVmOUserMStatusNotVip, null, null, null);
            com.caldedex.base.binding.BaseBindingAdapterKt.isShow(this.mboundView9, androidXDatabindingViewDataBindingSafeUnboxVmOUserMStatus1, null, null, null);
        }
        // Each clickable area gets its fragment handler through throttleClick. Row 16 forwards to
        // account management and row 17 to the version-update handler.
        if ((dirtyFlags & 0xaL) != 0) {

            com.caldedex.base.binding.BaseBindingAdapterKt.throttleClick(this.layoutVip, pageOnClickVipAndroidViewViewOnClickListener, null);
            // The whole header container at slot 1 opens login. layoutVip has its own VIP handler.
            com.caldedex.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView1, pageOnClickLoginAndroidViewViewOnClickListener, null);
            com.caldedex.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView12, pageOnClickRestoreFontAndroidViewViewOnClickListener, null);
            com.caldedex.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView13, pageOnClickFeedBackAndroidViewViewOnClickListener, null);
            com.caldedex.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView14, pageOnClickUserAgreementAndroidViewViewOnClickListener, null);
            com.caldedex.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView15, pageOnClickPrivacyAgreementAndroidViewViewOnClickListener, null);
            com.caldedex.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView16, pageOnClickAccountManageAndroidViewViewOnClickListener, null);
            com.caldedex.base.binding.BaseBindingAdapterKt.throttleClick(this.mboundView17, pageOnClickUpdateVersionAndroidViewViewOnClickListener, null);
        }
        // Only a full refresh reaches this block. The settings card styling and the six rows'
        // titles, icons and colours never depend on the page or user, so they are applied once and
        // not on ordinary rebinds.
        if ((dirtyFlags & 0x8L) != 0) {

            // Rounds the corners of the settings container at slot 11 with a radius of 10.
            com.caldedex.common.data.adapter.MainAdapterKt.radius(this.mboundView11, (float) (10));
            // Rows 12 through 16 share one style: white background, icon kept, line and right-side
            // element hidden, and dark title text. Only icon and title differ between them.
            com.sollalia.font.app.widget.SettingItemAdapter.setBgColor(this.mboundView12, Color.parseColor("#FFFFFFFF"));
            com.sollalia.font.app.widget.SettingItemAdapter.setGoneImage(this.mboundView12, false);
            com.sollalia.font.app.widget.SettingItemAdapter.setGoneLine(this.mboundView12, true);
            com.sollalia.font.app.widget.SettingItemAdapter.setGoneRight(this.mboundView12, true);
            com.sollalia.font.app.widget.SettingItemAdapter.setIcon(this.mboundView12, 2131623968);
            com.sollalia.font.app.widget.SettingItemAdapter.setTitle(this.mboundView12, "恢复字体");
            com.sollalia.font.app.widget.SettingItemAdapter.setTitleColor(this.mboundView12, Color.parseColor("#272727"));
            com.sollalia.font.app.widget.SettingItemAdapter.setBgColor(this.mboundView13, Color.parseColor("#FFFFFFFF"));
            com.sollalia.font.app.widget.SettingItemAdapter.setGoneImage(this.mboundView13, false);
            com.sollalia.font.app.widget.SettingItemAdapter.setGoneLine(this.mboundView13, true);
            com.sollalia.font.app.widget.SettingItemAdapter.setGoneRight(this.mboundView13, true);
            com.sollalia.font.app.widget.SettingItemAdapter.setIcon(this.mboundView13, 2131623969);
            com.sollalia.font.app.widget.SettingItemAdapter.setTitle(this.mboundView13, "意见反馈");
            com.sollalia.font.app.widget.SettingItemAdapter.setTitleColor(this.mboundView13, Color.parseColor("#272727"));
            com.sollalia.font.app.widget.SettingItemAdapter.setBgColor(this.mboundView14, Color.parseColor("#FFFFFFFF"));
            com.sollalia.font.app.widget.SettingItemAdapter.setGoneImage(this.mboundView14, false);
            com.sollalia.font.app.widget.SettingItemAdapter.setGoneLine(this.mboundView14, true);
            com.sollalia.font.app.widget.SettingItemAdapter.setGoneRight(this.mboundView14, true);
            com.sollalia.font.app.widget.SettingItemAdapter.setIcon(this.mboundView14, 2131623970);
            com.sollalia.font.app.widget.SettingItemAdapter.setTitle(this.mboundView14, "用户协议");
            com.sollalia.font.app.widget.SettingItemAdapter.setTitleColor(this.mboundView14, Color.parseColor("#272727"));
            com.sollalia.font.app.widget.SettingItemAdapter.setBgColor(this.mboundView15, Color.parseColor("#FFFFFFFF"));
            com.sollalia.font.app.widget.SettingItemAdapter.setGoneImage(this.mboundView15, false);
            com.sollalia.font.app.widget.SettingItemAdapter.setGoneLine(this.mboundView15, true);
            com.sollalia.font.app.widget.SettingItemAdapter.setGoneRight(this.mboundView15, true);
            com.sollalia.font.app.widget.SettingItemAdapter.setIcon(this.mboundView15, 2131623971);
            com.sollalia.font.app.widget.SettingItemAdapter.setTitle(this.mboundView15, "隐私协议");
            com.sollalia.font.app.widget.SettingItemAdapter.setTitleColor(this.mboundView15, Color.parseColor("#272727"));
            com.sollalia.font.app.widget.SettingItemAdapter.setBgColor(this.mboundView16, Color.parseColor("#FFFFFFFF"));
            com.sollalia.font.app.widget.SettingItemAdapter.setGoneImage(this.mboundView16, false);
            com.sollalia.font.app.widget.SettingItemAdapter.setGoneLine(this.mboundView16, true);
            com.sollalia.font.app.widget.SettingItemAdapter.setGoneRight(this.mboundView16, true);
            // Row 16 passes the same icon resource as row 15. The two rows differ only in their
            // titles.
            com.sollalia.font.app.widget.SettingItemAdapter.setIcon(this.mboundView16, 2131623971);
            com.sollalia.font.app.widget.SettingItemAdapter.setTitle(this.mboundView16, "账号管理");
            com.sollalia.font.app.widget.SettingItemAdapter.setTitleColor(this.mboundView16, Color.parseColor("#272727"));
            com.sollalia.font.app.widget.SettingItemAdapter.setBgColor(this.mboundView17, Color.parseColor("#FFFFFFFF"));
            // Row 17 alone sets a detail text and keeps its line visible (setGoneLine false). The
            // other rows hide it.
            com.sollalia.font.app.widget.SettingItemAdapter.setDetail(this.mboundView17, "已是最新版本");
            com.sollalia.font.app.widget.SettingItemAdapter.setGoneImage(this.mboundView17, false);
            com.sollalia.font.app.widget.SettingItemAdapter.setGoneLine(this.mboundView17, false);
            com.sollalia.font.app.widget.SettingItemAdapter.setGoneRight(this.mboundView17, true);
            com.sollalia.font.app.widget.SettingItemAdapter.setIcon(this.mboundView17, 2131623972);
            com.sollalia.font.app.widget.SettingItemAdapter.setTitle(this.mboundView17, "当前版本");
            com.sollalia.font.app.widget.SettingItemAdapter.setTitleColor(this.mboundView17, Color.parseColor("#272727"));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sollalia.font.app.module.mine.MineFragment value;
        /**
         * Returns this only when a fragment was given. A null fragment makes the caller bind a
         * null listener, so onClick is never reached through this binding with a null target.
         */
        public OnClickListenerImpl setValue(com.sollalia.font.app.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Uses the fragment stored by the most recent setValue. A page swap therefore
            // redirects clicks without creating a new listener.
            this.value.onClickUpdateVersion(view); 
        }
    }
    /**
     * Sends clicks to the page's restore-font handler. It is bound to setting row 12.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.sollalia.font.app.module.mine.MineFragment value;
        public OnClickListenerImpl1 setValue(com.sollalia.font.app.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickRestoreFont(view); 
        }
    }
    /**
     * Sends clicks to the page's VIP handler. It is bound to layoutVip.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.sollalia.font.app.module.mine.MineFragment value;
        public OnClickListenerImpl2 setValue(com.sollalia.font.app.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickVip(view); 
        }
    }
    /**
     * Sends clicks to the page's login handler. It is bound to the header container at slot 1.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.sollalia.font.app.module.mine.MineFragment value;
        public OnClickListenerImpl3 setValue(com.sollalia.font.app.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickLogin(view); 
        }
    }
    /**
     * Sends clicks to the page's user-agreement handler. It is bound to setting row 14.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.sollalia.font.app.module.mine.MineFragment value;
        public OnClickListenerImpl4 setValue(com.sollalia.font.app.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickUserAgreement(view); 
        }
    }
    /**
     * Sends clicks to the page's account-management handler. It is bound to setting row 16.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.sollalia.font.app.module.mine.MineFragment value;
        public OnClickListenerImpl5 setValue(com.sollalia.font.app.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickAccountManage(view); 
        }
    }
    /**
     * Sends clicks to the page's privacy-agreement handler. It is bound to setting row 15.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.sollalia.font.app.module.mine.MineFragment value;
        public OnClickListenerImpl6 setValue(com.sollalia.font.app.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickPrivacyAgreement(view); 
        }
    }
    /**
     * Sends clicks to the page's feedback handler. It is bound to setting row 13. The mDirtyFlags
     * field below starts with every bit set, but the constructor's invalidateAll replaces that
     * with 0x8 before the first bind.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.sollalia.font.app.module.mine.MineFragment value;
        public OnClickListenerImpl7 setValue(com.sollalia.font.app.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickFeedBack(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
