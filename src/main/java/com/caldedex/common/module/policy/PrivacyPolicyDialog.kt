package com.caldedex.common.module.policy

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import com.caldedex.common.R
import com.caldedex.common.module.web.WebPageFragment
import com.caldedex.common.util.ChannelUtil

/**
 * 首次启动的用户协议与隐私政策弹窗：同意后执行[onAgree]，不同意则退出
 */
class PrivacyPolicyDialog(
    private val activity: FragmentActivity,
    private val onAgree: () -> Unit
) {

    fun show() {
        val dialog = Dialog(activity, R.style.mydialog)
        dialog.setContentView(R.layout.dialog_privacy_policy_layout)
        dialog.setCancelable(false)
        val appName = activity.applicationInfo.loadLabel(activity.packageManager)
        dialog.findViewById<TextView>(R.id.tv_tit)!!.text = "用户协议与隐私政策"
        dialog.findViewById<TextView>(R.id.tv_message)!!.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = SpannableStringBuilder()
                .append("欢迎使用$appName！我们非常重视您的个人信息和隐私保护。在您使用我们的服务之前，请仔细阅读")
                .append(generateSpan(activity, "《用户协议》", ChannelUtil.userUrl, null))
                .append("和")
                .append(generateSpan(activity, "《隐私政策》", ChannelUtil.privacyUrl, null))
                .append("。点击“同意并继续”即表示您已阅读并同意上述协议。")
        }
        dialog.findViewById<View>(R.id.tv_agree)!!.setOnClickListener {
            dialog.dismiss()
            onAgree()
        }
        dialog.findViewById<View>(R.id.tv_disagree)!!.setOnClickListener {
            dialog.dismiss()
            activity.finish()
        }
        dialog.show()
    }

    companion object {
        /**
         * 可点击的协议文字，点击后在应用内打开[url]；[color]为空时使用强调色
         */
        fun generateSpan(context: Context, text: String, url: String, @ColorInt color: Int?): CharSequence {
            val span = SpannableString(text)
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebPageFragment.start(context, url, text.removePrefix("《").removeSuffix("》"))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color ?: context.getColor(R.color.colorAccent)
                    ds.isUnderlineText = false
                }
            }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return span
        }
    }
}
