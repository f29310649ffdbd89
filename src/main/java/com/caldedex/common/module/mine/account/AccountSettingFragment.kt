/*
 * Shows the account management page, where the user can log out or delete (注销) the account through
 * one shared confirmation dialog. It colours the status bar from the library config and binds
 * itself and its view model to the layout. onClickLogoff sets the mIsLogOff flag and then calls
 * onClickLogout; the flag only picks the dialog and toast wording. Dismissing the dialog always
 * resets the flag. On confirm, the session clearing runs inside executeWithPageState; success
 * toasts, posts UserLogoutEvent and goes back, while failure logs and toasts.
 */
package com.caldedex.common.module.mine.account

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.caldedex.base.arch.BaseVMFragment
import com.caldedex.base.ktx.longToast
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.R
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.data.event.UserLogoutEvent
import com.caldedex.common.databinding.CaldedexDialogCommonConfirmBinding
import com.caldedex.common.databinding.FragmentAccountSettingBinding
import com.caldedex.common.dialog.CommonBindDialog
import com.caldedex.common.module.dialog.CommonConfirmDialogViewModel
import com.caldedex.common.net.NetConfig
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 *  @description 账号管理
 */
open class AccountSettingFragment : BaseVMFragment<FragmentAccountSettingBinding, AccountSettingViewModel>(){

    /**
     * 是否注销
     */
    private var mIsLogOff = false

    override val mViewModel: AccountSettingViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The status bar falls back to white when the config gives no stateBgColor.
        activity?.window?.statusBarColor = CaldeDexLib.caldeDexConfig.stateBgColor ?: Color.WHITE
        if (CaldeDexLib.caldeDexConfig.stateIsDark) {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity)
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        }

        // 统一绑定
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        // Using the view's lifecycle rather than the fragment's stops bound observers once the
        // view is destroyed.
        mViewBinding.lifecycleOwner = viewLifecycleOwner

        mToolBar?.title = "账号管理"
    }

    fun onClickLogoff(view: View){
        // The flag is set before delegating, so the dialog built in onClickLogout shows the
        // deregistration wording.
        mIsLogOff = true
        onClickLogout(view)
    }

    fun onClickLogout(view: View) {
        val bindDialog = CommonBindDialog<CaldedexDialogCommonConfirmBinding>()
        bindDialog.setLayout(R.layout.caldedex_dialog_common_confirm)
        // The action receives the inflated binding and a nullable dialog, so each dismiss call is
        // null-safe.
        bindDialog.setAction { binding, dialog ->
            binding.viewModel = object : CommonConfirmDialogViewModel(
                "温馨提示",
                if(mIsLogOff) "是否确认注销该账号，注销后该账号所有信息将丢失" else "是否确认退出当前账号？",
                "取消",
                if(mIsLogOff) "注销" else "退出",
            ) {
                override fun onClickNegative() {
                    dialog?.dismiss()
                }
                override fun onClickPositive() {
                    // Read now: the dialog is dismissed below, before the work ends; that resets
                    // the flag and takes the dialog off the page, so the page gives the context.
                    val isLogOff = mIsLogOff
                    mViewModel.executeWithPageState {
                        // Stored login data is cleared through the Application instance taken from
                        // Koin, not through the fragment.
                        CaldeDexSpHelper.logout(KoinJavaComponent.inject<Application>(Application::class.java).value)
                        CaldeDexSpHelper.setRequestSession(requireContext(), "")
                        // This sets the Authorization value in the shared header map to null.
                        NetConfig.COMMON_HEADERS["Authorization"] = null
                    }.onSuccess {
                        longToast(if(isLogOff) "该账号已注销" else "已退出登录")
                        // Other subscribers learn of the logout before the page pops itself.
                        EventBus.getDefault().post(UserLogoutEvent())
                        onToolbarBackPress()
                    }.onError {
                        Timber.e("error message：${it.message}")
                        longToast(if (isLogOff) "注销失败，请稍后再试" else "退出失败，请稍后再试")
                    }
                    dialog?.dismiss()
                }
            }

        }
        // This runs on every dismissal, including cancel, outside touch and back press, so a later
        // plain logout shows logout wording again.
        bindDialog.doOnDismiss {
            mIsLogOff = false
        }
        bindDialog.setCanceledOnTouchOutside(true)
        bindDialog.setCanceledOnBackPressed(true)
        bindDialog.setGravity(Gravity.CENTER)
        bindDialog.setAlpha(1f)
        bindDialog.setDimAmount(0.2f)
        bindDialog.show(this)
    }

    companion object
}
