/*
 * Account-management screen offering two confirmed actions, exit and account deletion, that each
 * end the local session. The layout binding receives the view model and this fragment, so layout
 * clicks can reach onClickExit and onClickLogout. Each handler shows a two-button dialog. On
 * confirm, it runs the session-clearing work through the view model's executeWithPageState. On
 * success it toasts and navigates back, and on error it shows a long toast. Both confirm paths run
 * identical clearing steps and differ only in dialog and toast text.
 */
package com.sollalia.font.app.module.mine.account

import android.app.Application
import android.os.Bundle
import android.view.View
import com.caldedex.base.ktx.longToast
import com.caldedex.base.ktx.toast
import com.caldedex.base.util.IntentStarter
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.net.NetConfig
import com.sollalia.font.app.databinding.FragmentAccountManageBinding
import com.sollalia.font.app.module.base.MYBaseFragment
import com.sollalia.font.app.module.dialog.TwoBtnDialog
import com.sollalia.font.app.widget.ActionBarAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

//设置-账号管理
class AccountManageFragment : MYBaseFragment<FragmentAccountManageBinding, AccountManageViewModel>() {
    companion object {
        /**
         * Hands whatever caller it gets to IntentStarter.create and opens this fragment by its
         * class.
         */
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(AccountManageFragment::class.java)
        }
    }

    /**
     * Koin resolves the view model scoped to this fragment.
     */
    override val mViewModel by viewModel<AccountManageViewModel>()

    override fun isSupportToolbar(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A lifecycle owner is needed for LiveData bound in the layout to update the views.
        mViewBinding.lifecycleOwner = this
        mViewBinding.viewModel = mViewModel
        // Exposes this fragment so the layout can call its public click handlers.
        mViewBinding.page = this
        setActionBar()
    }

    private fun setActionBar() {
        // The back arrow finishes the hosting activity instead of popping only this fragment.
        ActionBarAdapter.setViewBack(mViewBinding.actionBar) {
            activity?.finish()
        }
    }

    fun onClickExit(view: View) {
        val dialog = TwoBtnDialog.buildDialog(
            "温馨提示",
            "是否确认退出当前账号？",
            "退出"
        )
        // Shown through the child fragment manager so the dialog is tied to this fragment.
        dialog.setMargin(30).setOutCancel(false).show(childFragmentManager)
        dialog.setTwoBtnListener(object : TwoBtnDialog.TwoBtnListener {
            override fun sure() {
                mViewModel.executeWithPageState {
                    // Clear the stored login and drop the auth header
                    CaldeDexSpHelper.logout(KoinJavaComponent.inject<Application>(Application::class.java).value)
                    // The key stays in the map with a null value rather than being removed.
                    NetConfig.COMMON_HEADERS["Authorization"] = null
                }.onSuccess {
                    toast("已退出当前账号")
                    // Only runs after the clearing block succeeds, then leaves the screen.
                    onToolbarBackPress()
                }.onError {
                    longToast("退出失败，请稍后再试")
                }
            }

            override fun cancel() {
                // Cancelling just dismisses the dialog and leaves the session untouched.
                dialog.dismiss()
            }
        })
    }

    fun onClickLogout(view: View) {
        val dialog = TwoBtnDialog.buildDialog(
            "温馨提示",
            "是否确认注销该账号，注销后该账号所有信息将丢失？",
            "注销"
        )
        dialog.setMargin(30).setOutCancel(false).show(childFragmentManager)
        dialog.setTwoBtnListener(object : TwoBtnDialog.TwoBtnListener {
            override fun sure() {
                // Runs the same local steps as onClickExit; only the messages differ.
                mViewModel.executeWithPageState {
                    // Clear the stored login and drop the auth header
                    CaldeDexSpHelper.logout(KoinJavaComponent.inject<Application>(Application::class.java).value)
                    NetConfig.COMMON_HEADERS["Authorization"] = null
                }.onSuccess {
                    longToast("该账号已注销")
                    onToolbarBackPress()
                }.onError {
                    longToast("注销失败，请稍后再试")
                }
            }

            override fun cancel() {
                dialog.dismiss()
            }

        })
    }

}
