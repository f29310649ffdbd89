/*
 * Keeps one loading dialog per instance. showDialog builds it on first use and shows it on the
 * given activity, and hideDialog dismisses it and clears the reference so the next show builds a
 * new one.
 */
package com.sollalia.lib.wallpager.module.dialog

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.caldedex.common.dialog.BaseDialog
import com.caldedex.common.dialog.bindDialog
import com.sollalia.lib.wallpager.R
import com.sollalia.lib.wallpager.databinding.DialogLoadingLayoutBinding

class LoadDialog {
    /**
     * Null means no dialog is built yet, or it has been hidden.
     */
    private var dialog: BaseDialog? = null

    fun hideDialog() {
        try {
            dialog?.let {
                it.dismissAllowingStateLoss()
                // If dismissing throws, this line is skipped and the old dialog stays cached.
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
        // The options only take effect when the dialog is built, so a second show before hiding
        // reuses the old message and settings.
        if (dialog == null) {
            dialog = bindDialog<DialogLoadingLayoutBinding> {
                setLayout(R.layout.dialog_loading_layout)
                setCanceledOnBackPressed(isCanBack)
                setCanceledOnTouchOutside(isCanBack)
                setRadius(0f)
                setDimAmount(0.7f)
                setAction { view, _ ->
                    view.tvShowMessage.visibility = if (isShowText) View.VISIBLE else View.GONE
                    // A null or empty message keeps the layout's own text.
                    if (message != null && message.isNotEmpty()) {
                        view.tvShowMessage.text = message
                    }
                }
            }
        }
        dialog?.show(activity)
    }
}
