/*
 * Base for dialog fragments with a data-binding view: it builds a Dialog with no window
 * background, takes cancel and key handling from two overridable flags, inflates the binding
 * before calling initView, and cancels its main-thread coroutine scope on detach.
 */
package com.sollalia.font.app.module.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.caldedex.base.util.invokeInflate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class MYBaseDialogFragment<VB : ViewDataBinding> : DialogFragment(), CoroutineScope by MainScope() {

    protected lateinit var mViewBinding: VB

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), theme)
        dialog.window!!.setBackgroundDrawable(null)
        dialog.window!!.decorView.background = null
        // Sets the fragment's own cancelable flag, which DialogFragment applies to its dialog,
        // rather than setting it only on this Dialog object.
        isCancelable = cancelable()
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside())
        // Returning true consumes every key event, back included, so with the default false flag
        // no key can dismiss the dialog.
        dialog.setOnKeyListener { _, _, _ -> !canceledOnTouchOutside() }
        return dialog
    }

    open fun cancelable(): Boolean = false

    open fun canceledOnTouchOutside(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = invokeInflate(this, inflater, container)
        initView()
        return mViewBinding.root
    }

    abstract fun initView()

    override fun onDetach() {
        super.onDetach()
        cancel()
    }
}
