/*
 * Builds the profile tab: it binds itself and its view model to the layout, shows the VIP block
 * and a banner ad depending on ad options, and turns layout clicks into screen launches or a font
 * reset. The view model holds the user in LiveData, which is re-read on every resume so the login
 * state the click handlers check stays current. The fragment registers itself as the view model's
 * action target, so tab events from the event bus end in changeTab, which reapplies the typeface.
 */
package com.sollalia.font.app.module.mine

import android.os.Bundle
import android.view.View

import com.caldedex.base.ktx.toast
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.module.mine.feedback.FeedbackFragment
import com.caldedex.common.module.web.WebPageFragment
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.common.util.ChannelUtil
import com.caldedex.topon.TopOnGlobalCallBack
import com.caldedex.topon.module.banner.BannerAdHelper
import com.sollalia.font.app.MyApplication
import com.sollalia.font.app.R
import com.sollalia.font.app.common.SpHelper
import com.sollalia.font.app.databinding.FragmentMineBinding
import com.sollalia.font.app.module.base.MYBaseFragment
import com.sollalia.font.app.module.dialog.ResetFontDialog
import com.sollalia.font.app.module.mine.account.AccountManageFragment
import com.sollalia.font.app.module.mine.vip.VipFragment
import com.sollalia.font.app.utils.TypefaceUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

class MineFragment : MYBaseFragment<FragmentMineBinding, MineViewModel>(), MineViewModel.ViewModelAction {

    override val mViewModel: MineViewModel by viewModel()

    override fun isSupportToolbar(): Boolean {
        return false
    }

    private val mBannerAdHelper by lazy { BannerAdHelper(requireActivity()) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registering first lets event-bus tab events reach this fragment as soon as the view
        // model forwards them.
        mViewModel.setViewModelAction(this)
        // The binding gets the lifecycle owner, page and view model so layout expressions observe
        // oUser and call the click methods below.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        // The VIP layout is shown only when appIsOnline is true and is otherwise removed from
        // layout with GONE.
        if (AdOptionUtil.appIsOnline()) {
            mViewBinding.layoutVip.visibility = View.VISIBLE
        } else {
            mViewBinding.layoutVip.visibility = View.GONE
        }
        initAd()
    }

    private fun initAd() {
        // A banner is loaded into adContainer only when the option check passes, and the lazy
        // helper is created on first use here.
        if (AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.BANNER,
                        "app_banner_ad")) {
            mBannerAdHelper.show(mViewBinding.adContainer, CaldeDexAdConstants.AD_BANNER_CODE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reading the user here picks up a login finished in another screen.
        mViewModel.refreshUser()
    }

    fun onClickVip(view: View) {
        // A null user counts as logged out and opens login; a logged-in user opens VIP only with
        // memberType "NORMAL", and other types do nothing.
        if (mViewModel.oUser.value == null) {
            WeChatLoginActivity.start(this)
        } else {
            if (mViewModel.oUser.value?.memberType == "NORMAL") {
                VipFragment.start(this)
            }
        }
    }

    fun onClickLogin(view: View) {
        // Nothing happens when a user is already present.
        if (mViewModel.oUser.value == null) {
            WeChatLoginActivity.start(this)
        }
    }

    fun onClickAccountManage(view: View) {
        AccountManageFragment.start(this)
    }

    fun onClickRestoreFont(view: View) {
        val dialog = ResetFontDialog.buildDialog()
        // The listener is attached after show; cancel only dismisses.
        dialog.setMargin(35).setOutCancel(false).show(childFragmentManager, ResetFontDialog::class.java.name)
        dialog.setClickListener {
            when (it.id) {
                R.id.tv_btn_cancel -> dialog.dismiss()
                R.id.tv_btn_confirm -> {
                    // Confirm nulls the shared typeface, then passes an empty path to both the
                    // saved setting and the font replacement before closing.
                    MyApplication.typeface = null
                    SpHelper.setFontPath(requireActivity(), "")
                    TypefaceUtils.replaceFont(requireActivity(), "")
                    dialog.dismiss()
                }
            }
        }
    }

    fun onClickFeedBack(view: View) {
        FeedbackFragment.start(this)
    }

    fun onClickUserAgreement(view: View) {
        WebPageFragment.start(this, ChannelUtil.userUrl, "用户协议")
    }

    fun onClickPrivacyAgreement(view: View) {
        WebPageFragment.start(this, ChannelUtil.privacyUrl, "隐私协议")
    }

    fun onClickUpdateVersion(view: View) {
        toast("已是最新版本")
    }

    /**
     * Reached through ViewModelAction on a tab event; position is ignored and the inherited
     * typeface update runs.
     */
    override fun changeTab(position: Int) {
        updateTypeFace()
    }
}
