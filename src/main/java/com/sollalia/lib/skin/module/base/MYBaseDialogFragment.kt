/*
 * Base dialog fragment that builds a dialog with no background, inflates its binding with
 * invokeInflate and then calls the subclass's initView. The class is itself a main-thread
 * coroutine scope, so subclasses call launch directly. onDetach cancels that scope, which stops
 * its coroutines when the fragment leaves its activity.
 */
package com.sollalia.lib.skin.module.base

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

    /**
     * Assigned in onCreateView just before initView runs, so initView and later code may read it,
     * but any earlier read throws.
     */
    protected lateinit var mViewBinding: VB

    companion object {

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = Dialog(requireContext(), theme)
        dialog.window!!.setBackgroundDrawable(null)
        dialog.window!!.decorView.background = null
        dialog.setCancelable(cancelable())
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside())
        // Returning true consumes the key event, so with the default of false the back key cannot
        // dismiss the dialog.
        dialog.setOnKeyListener { _, _, _ ->
            return@setOnKeyListener !canceledOnTouchOutside()
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = invokeInflate(inflater, container)
        initView()
        return mViewBinding.root
    }

    abstract fun initView()

    open fun cancelable(): Boolean = false

    open fun canceledOnTouchOutside(): Boolean = false


    override fun onDetach() {
        super.onDetach()
        cancel()
    }
}
