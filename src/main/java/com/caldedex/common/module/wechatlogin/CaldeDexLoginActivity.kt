/*
 * Base login screen that wires its Koin-provided WeChatLoginViewModel to the UI. In
 * onActivityCreated it fills in the app name and icon, then registers three callbacks on the view
 * model: one for the consent dialog, one for the login outcome and one for QQ login. The QQ flow
 * comes back through onActivityResult, which hands the result to CaldeDexLib. Subclasses supply
 * the policy TextView, and its clickable agreement text is built once setup finishes. A nested
 * lifecycle observer registers an activity-result launcher and routes each result to one-shot
 * success or failure callbacks.
 */
package com.caldedex.common.module.wechatlogin

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.caldedex.base.arch.BaseVMActivity
import com.caldedex.base.ktx.longToast
import com.caldedex.base.util.IntentUtils
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.data.event.UserLoginEvent
import com.caldedex.common.module.policy.PrivacyPolicyDialog
import com.caldedex.common.util.ChannelUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

abstract class CaldeDexLoginActivity<VB : ViewDataBinding> : BaseVMActivity<VB, WeChatLoginViewModel>() {

    /**
     * Created lazily through Koin on first access, with the intent extras (possibly null) passed
     * as the parameter to the view model definition.
     */
    override val mViewModel: WeChatLoginViewModel by viewModel {
        parametersOf(intent.extras)
    }

    companion object

    /**
     * Registers its launcher in onCreate, so registration happens before the owner reaches
     * STARTED, which ActivityResultRegistry requires for lifecycle-bound registrations.
     */
    class LoginResultLauncherLifecycleObserver(private val mActivityResultRegistry: ActivityResultRegistry) : DefaultLifecycleObserver {

        private var mFailCallback : (() -> Unit)? = null

        private var mSuccessCallback : (() -> Unit)? = null

        private lateinit var mGetResultLauncher: ActivityResultLauncher<Intent>



        /**
         * The registry key joins this class's simple name with the owner's toString, so each owner
         * instance gets its own key. Any result code other than RESULT_OK, including cancel, goes
         * to the fail callback.
         */
        override fun onCreate(owner: LifecycleOwner) {
            // 在Activity或Fragment onCreate时执行
            mGetResultLauncher =
                mActivityResultRegistry.register(
                    CaldeDexLoginActivity::class.java.simpleName + owner,
                    owner,
                    ActivityResultContracts.StartActivityForResult()
                ) { result: ActivityResult ->
                    when (result.resultCode) {
                        Activity.RESULT_OK -> {
                            mSuccessCallback?.invoke()
                        }
                        else -> {
                            mFailCallback?.invoke()
                        }
                    }
                    // Both callbacks are cleared after every result, so each pair of callbacks
                    // fires at most once and is not kept past that result.
                    mSuccessCallback = null
                    mFailCallback = null
                }
        }

    }



    /**
     * Returns false, so the base activity sets up no toolbar; going back is handled by onClickBack
     * instead.
     */
    override fun isSupportToolbar(): Boolean {
        return false
    }


    /**
     * Subclasses overriding this must call super, otherwise the view model callbacks, status bar
     * styling and policy text are never set up.
     */
    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        mViewBinding.lifecycleOwner = this
        mViewModel.oAppName.value = getAppName()
        mViewModel.oAppIcon.value = getAppIconRes()
        // The trailing lambda binds to ClockUserDialog.show's last parameter, agree, so login
        // resumes with the same channel only after the user accepts; declining just closes the
        // dialog.
        mViewModel.setShowAgreeTipDialogAction { loginChannel ->
            // 显示隐私协议弹窗
            ClockUserDialog().show(this) {
                mViewModel.oIsAgree.value = true
                mViewModel.login(loginChannel)
            }
        }
        // Shared handler for every login channel. On success it posts UserLoginEvent before
        // calling IntentUtils.success. On failure it maps the codes 10001 to 10003 to their own
        // long toasts, shows a generic retry message for any other code, then calls
        // IntentUtils.fail.
        mViewModel.setLoginResultCallback { success, resp, code, msg ->
            if(success){
                EventBus.getDefault().post(UserLoginEvent())
                IntentUtils.success(this)
            }else{
                when(code){
                    10001 -> longToast("登录插件未注册")
                    10002 -> longToast("请先安装应用")
                    10003 -> longToast("取消登录")
                    else -> longToast("登录失败，请稍后再试")
                }
                IntentUtils.fail(this)
            }
        }
        mViewModel.setQqLoginAction {
            // Forwards QQ's result through the view model's stored callback, so it reaches the
            // handler set above; the safe call skips it if none is stored.
            CaldeDexLib.qqLogin(this){ success, resp, code, msg ->
                Timber.e("qq login :$success")
                mViewModel.mLoginResultCallback?.invoke(success, resp, code, msg)
            }
        }
        initPolicyTextView()
    }




    /**
     * The text is reset before appending, so a repeated call does not duplicate the sentence.
     * LinkMovementMethod makes the two generated spans clickable, each opening its ChannelUtil
     * URL.
     */
    open fun initPolicyTextView(){
        getPolicyTextView().apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = ""
            append("我已阅读并同意")
            append(
                PrivacyPolicyDialog.generateSpan(
                    this@CaldeDexLoginActivity,
                    "《用户协议》",
                    ChannelUtil.userUrl,
                    null
                )
            )
            append("和")
            append(
                PrivacyPolicyDialog.generateSpan(
                    this@CaldeDexLoginActivity,
                    "《隐私政策》",
                    ChannelUtil.privacyUrl,
                    null
                )

            )
        }
    }

    abstract fun getPolicyTextView() : TextView


    fun onClickBack(view: View){
        onToolbarBackPress()
    }


    /**
     * Reads the label from the package's ApplicationInfo; any exception is printed and an empty
     * string is returned instead.
     */
    open fun getAppName(): String {
        try {
            val packageManager = packageManager
            val packageInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            return packageInfo.loadLabel(packageManager).toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    @DrawableRes
    open fun getAppIconRes(): Int {
        // ApplicationInfo.icon is 0 when the manifest sets no icon, so overriding subclasses can
        // return a specific drawable instead.
        return applicationInfo.icon
    }


    /**
     * QQ login delivers its result through the legacy onActivityResult, so each result is passed
     * to CaldeDexLib.bindQqResult after super runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        CaldeDexLib.bindQqResult(requestCode, resultCode, data)
    }
}
