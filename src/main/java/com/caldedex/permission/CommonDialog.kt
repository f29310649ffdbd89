/*
 * A dialog fragment whose view is a layout resource, or else a ready-made View supplied through
 * setContentView. If neither is present, it falls back to BaseDialog's own view.
 */
package com.caldedex.permission

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.caldedex.common.dialog.BaseDialog

class CommonDialog : BaseDialog() {
    private var mLayoutId: Int? = null
    private var mContentView: View? = null

    fun setContentView(view: View, action: (View, Dialog?) -> Unit): CommonDialog {
        mContentView = view
        // The action is handed to BaseDialog and returns this, so calls can be chained.
        setViewCreate(action)
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = mLayoutId
        // A layout id takes precedence over a supplied View.
        return if (layoutId != null) {
            inflater.inflate(layoutId, container, false)
        } else {
            mContentView ?: super.onCreateView(inflater, container, savedInstanceState)
        }
    }
}
