package com.caldedex.common.module.wechatlogin

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.data.bean.LoginChannel
import com.caldedex.common.data.bean.LoginResp
import com.caldedex.common.module.base.CaldeDexViewModel

/**
 * 登录页：未勾选协议时先请页面弹出协议提示，勾选后按渠道登录。微信登录经[CaldeDexLib.weChatLogin]，
 * QQ登录需要Activity，交给页面的QQ登录动作
 */
class WeChatLoginViewModel(app: Application, extras: Bundle?) : CaldeDexViewModel(app) {

    val oAppName = MutableLiveData<String>()
    val oAppIcon = MutableLiveData<Int>()
    val oIsAgree = MutableLiveData(false)

    private var mAgreeTipAction: ((LoginChannel) -> Unit)? = null
    private var mQqAction: (() -> Unit)? = null
    private var mResultCallback: ((success: Boolean, loginResp: LoginResp?, result: Int, msg: String) -> Unit)? = null

    val mLoginResultCallback: ((success: Boolean, loginResp: LoginResp?, result: Int, msg: String) -> Unit)?
        get() = mResultCallback

    fun setShowAgreeTipDialogAction(action: (LoginChannel) -> Unit) {
        mAgreeTipAction = action
    }

    fun setLoginResultCallback(callback: (success: Boolean, loginResp: LoginResp?, result: Int, msg: String) -> Unit) {
        mResultCallback = callback
    }

    fun setQqLoginAction(action: () -> Unit) {
        mQqAction = action
    }

    /**
     * 勾选或取消勾选协议
     */
    fun onClickAgree() {
        oIsAgree.value = oIsAgree.value != true
    }

    fun login(loginChannel: LoginChannel) {
        if (oIsAgree.value != true) {
            mAgreeTipAction?.invoke(loginChannel)
            return
        }
        when (loginChannel) {
            LoginChannel.WECHAT -> CaldeDexLib.weChatLogin { success, resp, code, msg ->
                mResultCallback?.invoke(success, resp, code, msg)
            }
            LoginChannel.QQ -> mQqAction?.invoke()
        }
    }
}
