/*
 * Base activity for the module: on creation it paints the status bar in the primary colour and
 * turns on light status-bar mode. It also turns off the parent's toolbar and records whether the
 * page is in front on each resume and pause.
 */
package com.sollalia.lib.skin.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.caldedex.base.arch.BaseVMActivity
import com.caldedex.base.arch.BaseViewModel
import com.caldedex.topon.module.common.PageState
import com.sollalia.lib.skin.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

abstract class MYBaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    /**
     * Starts as BACKGROUND until the first onResume, and onPause sets it back, so it holds
     * FOREGROUND only between resume and pause.
     */
    private var mPageState = PageState.BACKGROUND

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.color_primary)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        mPageState = PageState.BACKGROUND
    }

    override fun onResume() {
        super.onResume()
        mPageState = PageState.FOREGROUND
    }

}
