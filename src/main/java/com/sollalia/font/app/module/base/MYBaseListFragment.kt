/*
 * A base class for list fragments with the same lifecycle handling as MYBaseFragment. The status
 * bar becomes translucent and light once the activity is created, and each resume reads the saved
 * font path and applies it to the activity. The page state flips to foreground on resume and back
 * to background on pause.
 */
package com.sollalia.font.app.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.caldedex.base.arch.list.BaseListFragment
import com.caldedex.base.arch.list.BaseListViewModel
import com.caldedex.topon.module.common.PageState
import com.sollalia.font.app.common.SpHelper
import com.sollalia.font.app.module.dialog.LoadDialog
import com.sollalia.font.app.utils.TypefaceUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

abstract class MYBaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> :
    BaseListFragment<VB, VM, T>() {
    private var mPageState = PageState.BACKGROUND

    private val loadDialog by lazy {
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
        // Running this on every resume lets a font chosen on another screen appear when the user
        // returns to this list.
        updateTypeFace()
    }

    /**
     * This is private, so subclasses cannot trigger a refresh outside onResume.
     */
    private fun updateTypeFace() {
        val fontPath = SpHelper.getFontPath(requireActivity())
        TypefaceUtils.replaceFont(requireActivity(), fontPath)
    }

    override fun onPause() {
        super.onPause()
        mPageState = PageState.BACKGROUND
    }
}
