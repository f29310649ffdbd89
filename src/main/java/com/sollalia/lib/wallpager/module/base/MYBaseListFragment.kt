/*
 * Gives list fragments the same status-bar and toolbar setup, plus a helper that shows an
 * interstitial ad and then runs an action. One LoadDialog is shared across calls: the ad helper's
 * first callback shows it, its second hides it, and the completion callback hides it again before
 * invoking the action.
 */
package com.sollalia.lib.wallpager.module.base

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.caldedex.base.arch.list.BaseListFragment
import com.caldedex.base.arch.list.BaseListViewModel
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.topon.CaldedexInterstitialAdHelper
import com.sollalia.lib.wallpager.module.dialog.LoadDialog
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

abstract class MYBaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> :
    BaseListFragment<VB, VM, T>() {

    /**
     * Lazy, so the dialog is built only the first time an ad is shown.
     */
    private val loadDialog: LoadDialog by lazy { LoadDialog() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    /**
     *  插屏广告
     */
    fun showInterstitialAd(
        mActivity: ComponentActivity,
        actionSwitcher: String,
        action: (() -> Unit)?
    ) {
        CaldedexInterstitialAdHelper(
            mActivity,
            CaldeDexAdConstants.AD_INTERSTITIAL_CODE,
            actionSwitcher,
            {
                // mActivity must be a FragmentActivity here even though the parameter only
                // requires ComponentActivity.
                loadDialog.showDialog(mActivity as FragmentActivity)
            },
            {
                loadDialog.hideDialog()
            }).show({
            // Hiding here as well closes the dialog before the action runs, even if the second
            // callback never fired.
            loadDialog.hideDialog()
            // A null action means the flow only closes the dialog.
            action?.invoke()
        }, true)
    }

}
