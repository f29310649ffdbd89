/*
 * Shows a membership purchase page: a grid of goods loaded by VipViewModel, a pulsing pay button
 * and a clickable service agreement link, and it starts payment for the chosen good. The fragment
 * registers itself as the view model's action callback and builds the list adapter before it calls
 * loadGoodList, so loadGoodListFinish can fill that adapter from mGoodList or close the page on
 * failure. The chosen good lives in oSelectGood, and each good's selected flag drives its row.
 * Leaving by the back control or the back key may open a countdown offer dialog instead.
 */
package com.sollalia.font.app.module.mine.vip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.caldedex.base.arch.list.adapter.CommonAdapter
import com.caldedex.base.arch.list.adapter.OnItemClickListener
import com.caldedex.base.ktx.longToast
import com.caldedex.base.ktx.toast
import com.caldedex.base.util.IntentStarter
import com.caldedex.base.widget.GridSpacingItemDecoration
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.data.bean.GoodInfo
import com.caldedex.common.data.bean.PayChannel
import com.caldedex.common.module.web.WebPageFragment
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.topon.TopOnGlobalCallBack
import com.sollalia.font.app.BR
import com.sollalia.font.app.R
import com.sollalia.font.app.common.ListHelper
import com.sollalia.font.app.data.constant.AdConstants
import com.sollalia.font.app.databinding.FragmentVipBinding
import com.sollalia.font.app.module.base.MYBaseFragment
import com.sollalia.font.app.module.dialog.MemberCountdownDialog
import com.sollalia.font.app.utils.Utils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class VipFragment : MYBaseFragment<FragmentVipBinding, VipViewModel>(), VipViewModel.ViewModelAction {
    /**
     * Kept so onDestroy can cancel the pay button animation.
     */
    private var mAnimation: Animation? = null
    /**
     * Built on the first show and reused afterwards, so repeated back presses reopen the same
     * dialog instance.
     */
    private var memberCountdownDialog: MemberCountdownDialog? = null

    override val mViewModel: VipViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(requireActivity())
        // This is registered before loadGoodList runs at the end of this method, so the load
        // result reaches loadGoodListFinish.
        mViewModel.setViewModelAction(this)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this

        // The status bar is made translucent above, so content would draw under it. Top padding
        // equal to the bar height pushes it back below.
        val statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(requireContext())
        mViewBinding.content.setPadding(0, statusBarHeight, 0, 0)

        mAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_btn_pay)
        mViewBinding.btnPay.animation = mAnimation
        mAnimation?.start()

        // initGoodList must run before loadGoodList, because loadGoodListFinish casts the adapter
        // to CommonAdapter and would throw if no adapter were set yet.
        initProtocol()
        initGoodList()
        mViewModel.loadGoodList()
    }

    /**
     * Wraps every character of name in one clickable span that opens url in WebPageFragment with
     * name as the title. updateDrawState draws the link white and without underline.
     */
    private fun generateSpan(context: Context, name: String, url: String): SpannableString {
        val agreement = SpannableString(name)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebPageFragment.start(context, url, name, false, null, true)
            }

            override fun updateDrawState(ds: TextPaint) {
                try {
                    ds.color = Color.WHITE
                    ds.isUnderlineText = false
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        agreement.setSpan(clickableSpan, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return agreement
    }

    private fun initProtocol() {
        // Without LinkMovementMethod the TextView passes no taps to the ClickableSpan.
        mViewBinding.protocol.movementMethod = LinkMovementMethod.getInstance()
        // Cleared first so the appends below start from empty text.
        mViewBinding.protocol.text = ""
        mViewBinding.protocol.append("支付即同意")
        mViewBinding.protocol.append(
            generateSpan(
                requireContext(),
                "《会员服务协议》",
                AdConstants.SERVICE_PROTOCOL[CaldeDexLib.getUmengChannel(requireContext())] ?: ""
            )
        )
    }

    private fun initGoodList() {
        mViewBinding.priceRecyclerView.adapter =
            object : CommonAdapter<GoodInfo>(ListHelper.getSimpleItemCallback(), BR.viewModel,
                0, 0, null, object : OnItemClickListener<GoodInfo> {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onItemClick(view: View, t: GoodInfo, position: Int) {
                        Timber.e("*********onItemClick*********")
                        // The old good is unflagged before the new one is stored. For example,
                        // tapping item 2 while item 0 is chosen sets item 0 to false and item 2 to
                        // true. Both rows change, so the whole list is redrawn.
                        mViewModel.oSelectGood.value?.selected = false
                        mViewModel.oSelectGood.value = t
                        t.selected = true
                        mViewBinding.priceRecyclerView.adapter?.notifyDataSetChanged()
                    }
                }) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_good
                }
            }

        // Three columns with a 9dp gap, converted to pixels for the current screen.
        mViewBinding.priceRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(requireContext(), 9), false)
        )
    }

    fun onClickBack(view: View) {
        if (AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.NATIVE, "member_count_down_flag")) {
            // The countdown dialog is shown only when the ad flag allows it and a countdown good
            // exists. Otherwise the page just closes.
            if (Utils.isNotEmpty(mViewModel.oCountDownGoodInfo.value)) {
                mViewModel.oCountDownGoodInfo.value?.let { showCountDownDialog(it) }
            } else {
                onToolbarBackPress()
            }
        } else {
            onToolbarBackPress()
        }
    }

    fun onClickPay(view: View) {
        // Without a logged-in user, only login opens and no payment starts. The user must tap pay
        // again afterwards.
        if (CaldeDexLib.getUserInfo(requireContext()) == null) {
            WeChatLoginActivity.start(this)
            return
        }
        val goodInfo = mViewModel.oSelectGood.value
        // With no good selected, the tap does nothing.
        if (goodInfo != null) {
            // Only the failure branch resets the loading state. On success the page closes
            // instead.
            mViewModel.setStateLoading()
            CaldeDexLib.pay(
                requireActivity(),
                mViewModel.oPayChannel.value!!,
                goodInfo.id,
                goodInfo.realPrice,
                "YOUR_WECHAT_APP_ID",
                "YOUR_ALIPAY_APP_ID"
            ) { result: Boolean, errorCode: Int?, msg: String? ->
                if (result) {
                    toast(this, "购买成功")
                    onToolbarBackPress()
                } else {
                    mViewModel.setStateNormal()
                    longToast(this, "购买失败，请稍后再试")
                }
            }
        }
    }

    /**
     * Called by the view model when loading ends. On failure the page closes right after the
     * toast, since nothing can be bought.
     */
    override fun loadGoodListFinish(success: Boolean) {
        if (success) {
            (mViewBinding.priceRecyclerView.adapter as CommonAdapter<GoodInfo>).submitList(mViewModel.mGoodList)
        } else {
            longToast(this, "加载商品信息失败，请稍后再试")
            onToolbarBackPress()
        }
    }

    /**
     * Same decision as onClickBack, applied to the back key. It is reached because
     * isNeedListenBackKey returns true.
     */
    override fun onBackKeyPress() {
        if (AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.NATIVE, "member_count_down_flag")) {
            if (Utils.isNotEmpty(mViewModel.oCountDownGoodInfo.value)) {
                mViewModel.oCountDownGoodInfo.value?.let { showCountDownDialog(it) }
            } else {
                onToolbarBackPress()
            }
        } else {
            onToolbarBackPress()
        }
    }

    private fun showCountDownDialog(goodInfo: GoodInfo) {
        if (memberCountdownDialog == null) {
            memberCountdownDialog = MemberCountdownDialog.buildDialog()
        }
        // The good is set on every show, so the reused dialog always shows the current countdown
        // offer.
        memberCountdownDialog?.setGoodInfo(goodInfo)
        memberCountdownDialog?.setOutCancel(false)
            ?.setAnimStyle(R.style.MyDialogStyle)
            ?.show(childFragmentManager, MemberCountdownDialog::class.java.name)

        // Pay button pays the countdown offer with WeChat; cancel button closes the page
        memberCountdownDialog?.setClickListener { v ->
            when (v.id) {
                R.id.iv_open_vip -> {
                    // A logged-in user gets the dialog dismissed and a payment through the WEPAY
                    // channel, whatever channel the page has chosen.
                    if (CaldeDexLib.getUserInfo(requireContext()) != null) {
                        memberCountdownDialog?.onDismiss()
                        CaldeDexLib.pay(
                            requireActivity(),
                            PayChannel.WEPAY,
                            goodInfo.id,
                            goodInfo.realPrice,
                            "YOUR_WECHAT_APP_ID",
                            "YOUR_ALIPAY_APP_ID"
                        ) { result: Boolean, errorCode: Int?, msg: String? ->
                            if (result) {
                                toast(this, "购买成功")
                                onToolbarBackPress()
                            } else {
                                mViewModel.setStateNormal()
                                longToast(this, "购买失败，请稍后再试")
                            }
                        }
                    } else {
                        WeChatLoginActivity.start(this)
                    }
                }
                R.id.iv_dialog_close -> {
                    memberCountdownDialog?.onDismiss()
                    // Close finishes the whole host activity, not just this fragment.
                    activity?.finish()
                }
                else -> {
                }
            }
        }
    }

    /**
     * False, because the page draws its own back control bound to onClickBack.
     */
    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onDestroy() {
        // The button animation is cancelled before the base class tears down the fragment.
        mAnimation?.cancel()
        super.onDestroy()
    }

    override fun isNeedListenBackKey(): Boolean {
        return true
    }

    companion object {
        /**
         * Opens this fragment through IntentStarter, passing the caller's any argument through
         * unchanged.
         */
        fun start(any: Any) {
            IntentStarter.create(any)
                .startFragment(VipFragment::class.java)
        }
    }
}
