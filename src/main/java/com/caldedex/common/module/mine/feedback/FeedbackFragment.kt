/*
 * Shows the feedback page: it colours the status bar from the library config and binds the layout
 * to FeedbackViewModel. The fragment registers itself as the view model's ViewModelAction. Through
 * it, the view model can open the question-type picker or close the page after a successful
 * submit. Picking a type writes its label into tvTypeDesc and its number into oType, which the
 * view model's submit check reads.
 */
package com.caldedex.common.module.mine.feedback

import android.graphics.Color
import android.os.Bundle
import com.caldedex.base.arch.BaseVMFragment
import com.caldedex.base.util.IntentStarter
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.databinding.FragmentFeedbackBinding
import com.caldedex.common.module.dialog.QuestionTypeDialog
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackFragment :
    BaseVMFragment<FragmentFeedbackBinding, FeedbackViewModel>(),
    FeedbackViewModel.ViewModelAction {

    companion object {
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(FeedbackFragment::class.java)
        }
    }

    override val mViewModel: FeedbackViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A null stateBgColor falls back to white. stateIsDark picks QMUI's dark or light status
        // bar mode separately from that colour.
        activity?.window?.statusBarColor = CaldeDexLib.caldeDexConfig.stateBgColor ?: Color.WHITE
        if (CaldeDexLib.caldeDexConfig.stateIsDark) {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity)
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        }

        // 将layout与viewModel关联
        mViewBinding.apply {
            lifecycleOwner = this@FeedbackFragment
            page = this@FeedbackFragment
            viewModel = mViewModel
        }

        // Before this call the view model's callbacks are skipped, because they are invoked
        // through a null-safe reference.
        mViewModel.setViewModelAction(this)

        mToolBar?.title = "意见反馈"
    }

    override fun onSubmitSuccess() {
        onToolbarBackPress()
    }

    override fun onShowQuestionTypeDialog() {
        showQuestionTypeDialog()
    }


    fun onClickQuesType() {
        showQuestionTypeDialog()
    }

    private val questionTypeDialog by lazy {
        QuestionTypeDialog()
    }

    private fun showQuestionTypeDialog() {
        questionTypeDialog.showDialog(requireActivity(),
            object : QuestionTypeDialog.SelectQuesTypeListener {
                // Writing the type replaces oType's starting 0, which onClickSubmit treats as no
                // type chosen.
                override fun selectResult(desc: String, type: Int) {
                    mViewBinding.tvTypeDesc.text = desc
                    mViewModel.oType.value = type
                }
            })
    }

    /**
     * Closes the picker so it does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        questionTypeDialog.hideDialog()
    }

}
