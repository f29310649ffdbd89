/*
 * Base activity that gives each screen a white status bar with dark text, records whether it is in
 * the foreground, and wraps an interstitial ad step whose helper callbacks show and hide a shared
 * loading dialog before the caller's action runs.
 */
package com.sollalia.font.app.module.base

import android.os.Bundle
import androidx.core.app.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.caldedex.base.arch.BaseVMActivity
import com.caldedex.base.arch.BaseViewModel
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.topon.CaldedexInterstitialAdHelper
import com.caldedex.topon.module.common.PageState
import com.sollalia.font.app.R
import com.sollalia.font.app.module.dialog.LoadDialog
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

abstract class MYBaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    val loadDialog by lazy {
        LoadDialog()
    }

    /**
     * FOREGROUND only between onResume and onPause; it starts as BACKGROUND.
     */
    private var mPageState: PageState = PageState.BACKGROUND

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.white) // 设置状态栏的颜色为白色
        QMUIStatusBarHelper.setStatusBarLightMode(this) // 设置状态栏的字体颜色
    }

    override fun onPause() {
        super.onPause()
        mPageState = PageState.BACKGROUND
    }

    override fun onResume() {
        super.onResume()
        mPageState = PageState.FOREGROUND
    }

    /**
     * mActivity must be a FragmentActivity, or the show callback's cast throws. The helper
     * receives two callbacks that show and hide loadDialog, and the callback passed to show()
     * hides it before invoking action, so the dialog is gone when action runs.
     */
    protected fun showInterstitialAd(mActivity: ComponentActivity, actionSwitcher: String, action: () -> Unit) {
        CaldedexInterstitialAdHelper(mActivity, CaldeDexAdConstants.AD_INTERSTITIAL_CODE, actionSwitcher, {
            loadDialog.showDialog(mActivity as FragmentActivity)
        }, {
            loadDialog.hideDialog()
        }).show({
            loadDialog.hideDialog()
            action.invoke()
        }, true)
    }

}
