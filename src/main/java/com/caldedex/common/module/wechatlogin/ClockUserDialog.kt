/*
 * Shows a bottom-sheet consent dialog asking the user to accept the user agreement and privacy
 * policy, built on CommonBindDialog with the dialog_clock_user layout. show configures the dialog
 * and defers binding to setInfo through setAction. setInfo wires up the clickable policy text and
 * connects the two buttons to the caller's optional callbacks.
 */
package com.caldedex.common.module.wechatlogin

import android.app.Dialog
import android.text.method.LinkMovementMethod
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.caldedex.common.R
import com.caldedex.common.databinding.DialogClockUserBinding
import com.caldedex.common.dialog.CommonBindDialog
import com.caldedex.common.module.policy.PrivacyPolicyDialog
import com.caldedex.common.util.ChannelUtil

class ClockUserDialog {

    /**
     * Both callbacks default to null, so a caller passing one trailing lambda sets only agree.
     */
    fun show(context: FragmentActivity,
             cancel : (() -> Unit)? = null,
             agree : (() -> Unit)? = null
    ) {
        // Outside taps and the back key cannot dismiss it, so the dialog closes only through one
        // of its two buttons.
        CommonBindDialog<DialogClockUserBinding>()
            .apply {
                setLayout(R.layout.dialog_clock_user)
                setAction { binding, dialog ->
                    setInfo(binding,dialog,context,cancel,agree)
                }
                setCanceledOnTouchOutside(false)
                setCanceledOnBackPressed(false)
                setGravity(Gravity.BOTTOM)
                setBottomAnimation()
                setWidthScale(1f)
                setAlpha(1f)
                setDimAmount(0.2f)
            }
            .show(context)
    }


    private fun setInfo(
        binding: DialogClockUserBinding,
        dialog: Dialog?,
        context: FragmentActivity,
        cancel : (() -> Unit)?,
        agree : (() -> Unit)?
    ) {
        binding.run {
            tvUser.apply {
                movementMethod = LinkMovementMethod.getInstance()
                text = ""
                append("请阅读并同意")
                append(PrivacyPolicyDialog.generateSpan(context ,"《用户协议》", ChannelUtil.userUrl, null))
                append("和")
                append(PrivacyPolicyDialog.generateSpan(context, "《隐私政策》", ChannelUtil.privacyUrl, null))
            }

            // Each button dismisses the dialog before running its callback; a null dialog or
            // callback is skipped.
            tvRefresh.setOnClickListener {
                dialog?.dismiss()
                cancel?.invoke()
            }
            tvAgree.setOnClickListener {
                dialog?.dismiss()
                agree?.invoke()
            }
        }
    }


}
