/*
 * Wraps a single loading dialog. The first show builds it and later calls reuse it, while hide
 * dismisses it and drops the reference so the next show rebuilds it with fresh options.
 */
package com.sollalia.font.app.module.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.caldedex.common.dialog.BaseDialog
import com.caldedex.common.dialog.bindDialog
import com.sollalia.font.app.R
import com.sollalia.font.app.databinding.DialogLoadingBinding
import com.sollalia.font.app.utils.Utils

class LoadDialog {

    private var dialog: BaseDialog? = null

    fun hideDialog() {
        try {
            if (dialog != null) {
                // dismissAllowingStateLoss lets hiding happen after the activity saved its state.
                // Any exception is printed and swallowed.
                dialog?.dismissAllowingStateLoss()
                dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showDialog(
        activity: FragmentActivity,
        message: String? = null,
        isCanBack: Boolean = false,
        isShowText: Boolean = false
    ) {
        // message, isCanBack and isShowText apply only when the dialog is built. A second call
        // while one exists keeps the first call's settings.
        if (dialog == null) {
            dialog = bindDialog<DialogLoadingBinding> {
                setLayout(R.layout.dialog_loading)
                setCanceledOnBackPressed(isCanBack)
                setCanceledOnTouchOutside(isCanBack)
                setRadius(0f)
                setDimAmount(0.7f)
                setAction { binding, _ ->
                    binding.tvShowMessage.visibility = if (isShowText) View.VISIBLE else View.GONE
                    // The message is set only when Utils finds it non-empty; otherwise the
                    // layout's own text stays.
                    if (Utils.isNotEmpty(message)) {
                        binding.tvShowMessage.text = message
                    }
                }
            }
        }
        // show is called on every call, including when the dialog already exists.
        dialog?.show(activity)
    }
}
