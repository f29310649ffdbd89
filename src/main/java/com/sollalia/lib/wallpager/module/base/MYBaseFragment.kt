/*
 * Base for view-model fragments that draw under a translucent status bar in light mode and opt out
 * of the base toolbar. The status-bar setup runs after the superclass's onActivityCreated, once
 * the activity is attached.
 */
package com.sollalia.lib.wallpager.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.caldedex.base.arch.BaseVMFragment
import com.caldedex.base.arch.BaseViewModel
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel>:BaseVMFragment<VB,VM>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

}
