/*
 * Shows a bottom sheet with six question types and reports the tapped one to
 * SelectQuesTypeListener as its label and a type number from 1 to 6. The built dialog is kept in a
 * field, and later showDialog calls reuse it until hideDialog dismisses it and clears the field.
 */
package com.caldedex.common.module.dialog

import androidx.fragment.app.FragmentActivity

import com.caldedex.common.R
import com.caldedex.common.databinding.DialogSelectQuestionTypeBinding
import com.caldedex.common.dialog.BaseDialog
import com.caldedex.common.dialog.bindDialog

class QuestionTypeDialog {
    private var dialog: BaseDialog? = null

    //隐藏弹框
    fun hideDialog() {
        // Exceptions thrown while dismissing are printed and swallowed, so they never reach the
        // caller.
        try {
            dialog?.let {
                it.dismissAllowingStateLoss()
                dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示弹框
     */
    fun showDialog(activity: FragmentActivity, selectQuesTypeListener: SelectQuesTypeListener) {
        // The dialog is built only once. A later call with a different listener still reports to
        // the listener captured here, until hideDialog clears the field.
        if (dialog == null) {
            dialog = bindDialog<DialogSelectQuestionTypeBinding> {
                setLayout(R.layout.dialog_select_question_type)
                setBottomAnimation()
                setRadius(0f)
                setAction { binding, dialog ->
                    binding.tvQues01.setOnClickListener {
                        selectQuesTypeListener.selectResult("账户相关", 1)
                        // This dismisses through the callback's dialog without setting the field
                        // to null, so the next showDialog shows the same instance again.
                        dialog?.dismiss()
                    }
                    binding.tvQues02.setOnClickListener {
                        selectQuesTypeListener.selectResult("VIP充值使用", 2)
                        dialog?.dismiss()
                    }
                    binding.tvQues03.setOnClickListener {
                        selectQuesTypeListener.selectResult("功能使用", 3)
                        dialog?.dismiss()
                    }
                    binding.tvQues04.setOnClickListener {
                        selectQuesTypeListener.selectResult("内容相关", 4)
                        dialog?.dismiss()
                    }
                    binding.tvQues05.setOnClickListener {
                        selectQuesTypeListener.selectResult("需求建议", 5)
                        dialog?.dismiss()
                    }
                    binding.tvQues06.setOnClickListener {
                        selectQuesTypeListener.selectResult("其他问题", 6)
                        dialog?.dismiss()
                    }
                }
            }
        }
        if (dialog != null) {
            dialog!!.show(activity)
        }
    }

    interface SelectQuesTypeListener {
        fun selectResult(desc: String, type: Int)
    }
}
