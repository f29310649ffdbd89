/*
 * A base class for view-binding fragments. Once the activity exists it makes the status bar
 * translucent and sets it to light mode, and on every resume it reapplies the stored font. It also
 * offers interstitial and reward ads that share one loading dialog. The dialog is shown when an ad
 * loads and hidden when the ad fails or closes, and only the close path runs the caller's action.
 */
package com.sollalia.font.app.module.base

import android.os.Bundle
import androidx.core.app.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.caldedex.base.arch.BaseVMFragment
import com.caldedex.base.arch.BaseViewModel
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.topon.CaldedexInterstitialAdHelper
import com.caldedex.common.topon.CaldedexRewardAdHelper
import com.caldedex.topon.module.common.PageState
import com.sollalia.font.app.common.SpHelper
import com.sollalia.font.app.module.dialog.LoadDialog
import com.sollalia.font.app.utils.TypefaceUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {

    private var mPageState = PageState.BACKGROUND

    /**
     * Created on first use and shared by both ad methods, so each hide targets whatever the last
     * load showed.
     */
    val loadDialog by lazy {
        LoadDialog()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    override fun onResume() {
        super.onResume()
        mPageState = PageState.FOREGROUND
        // The font is reapplied on each resume, so a font path changed while the fragment was
        // paused takes effect on return.
        updateTypeFace()
    }

    override fun onPause() {
        super.onPause()
        mPageState = PageState.BACKGROUND
    }

    fun updateTypeFace() {
        // requireActivity throws if the fragment is detached, so call this only while it is
        // attached, as onResume guarantees.
        val fontPath = SpHelper.getFontPath(requireActivity())
        TypefaceUtils.replaceFont(requireActivity(), fontPath)
    }

    protected fun showInterstitialAd(
        mActivity: ComponentActivity,
        actionSwitcher: String,
        action: () -> Unit
    ) {
        // Callers must pass a FragmentActivity, because onLoad casts mActivity to it. The action
        // runs only from onClose, after the dialog is hidden.
        CaldedexInterstitialAdHelper(mActivity,
            CaldeDexAdConstants.AD_INTERSTITIAL_CODE,
            actionSwitcher,
            onLoad = {
                loadDialog.showDialog(mActivity as FragmentActivity)
            }, onFailed = {
                loadDialog.hideDialog()
            }).show(onClose = {
            loadDialog.hideDialog()
            action()
        }, true)
    }

    protected fun showRewardAd(
        mActivity: ComponentActivity,
        actionSwitcher: String,
        action: (Boolean) -> Unit
    ) {
        // Unlike the interstitial, this dialog can be cancelled by back or an outside touch and
        // shows its text. The action gets whatever Boolean onClose supplies.
        CaldedexRewardAdHelper(mActivity,
            CaldeDexAdConstants.AD_REWARD_CODE,
            actionSwitcher,
            onLoad = {
                loadDialog.showDialog(mActivity as FragmentActivity, isCanBack = true, isShowText = true)
            }, onFailed = {
                loadDialog.hideDialog()
            }).show(
            onClose = {
                loadDialog.hideDialog()
                action(it)
            }
        )
    }
}
