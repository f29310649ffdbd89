/*
 * List variant of the base fragment, typed by item T and its list view model. Once the activity
 * exists it sets a translucent, light-mode status bar on the host, turns off the toolbar and
 * tracks foreground state.
 */
package com.sollalia.lib.skin.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.caldedex.base.arch.list.BaseListFragment
import com.caldedex.base.arch.list.BaseListViewModel
import com.caldedex.topon.module.common.PageState
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

abstract class MYBaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> : BaseListFragment<VB, VM, T>() {

    private var mPageState = PageState.BACKGROUND

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs the host activity, so it runs only after super.onActivityCreated.
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    override fun onResume() {
        super.onResume()
        mPageState = PageState.FOREGROUND
    }

    override fun onPause() {
        super.onPause()
        mPageState = PageState.BACKGROUND
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

}
