/*
 * Runs QQ sign-in. init stores the app id, and qqLogin creates the SDK instance and starts
 * authorization with a listener kept in a field. bindActivityResult must receive the host
 * activity's results so the SDK can deliver them to that listener. A returned open id leads to a
 * profile fetch, whose outcome only decides whether a nickname and avatar come along with the open
 * id.
 */
package com.caldedex.qqlogin

import android.app.Activity
import android.content.Intent
import com.caldedex.common.QqLoginCallback
import com.caldedex.common.plugin.IQqLoginPlugin
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

/**
 * QQ登录：经QQ互联SDK授权，取得openid后再取昵称与头像，交给[QqLoginCallback]绑定用户
 */
class QqLoginPlugin : IQqLoginPlugin {
    /**
     * Set by init, which must run before qqLogin creates the SDK instance with it.
     */
    private var mAppId: String = ""
    private var mTencent: Tencent? = null
    /**
     * Kept so bindActivityResult can hand the result to the listener of the latest login; each
     * qqLogin replaces it.
     */
    private var mLoginListener: IUiListener? = null

    override fun init(appId: String) {
        mAppId = appId
    }

    override fun qqLogin(activity: Activity, callback: QqLoginCallback) {
        val tencent = Tencent.createInstance(mAppId, activity.applicationContext)
        mTencent = tencent
        val listener = object : IUiListener {
            override fun onComplete(response: Any?) {
                // A response that is not a JSON object, or that has no openid, counts as a failure
                // with code 10000.
                val openId = (response as? JSONObject)?.optString("openid")
                if (openId.isNullOrEmpty()) {
                    callback.onFail(10000, "QQ登录失败")
                    return
                }
                // The profile request uses the token the SDK holds after this login, so it runs
                // only on this success path.
                UserInfo(activity.applicationContext, tencent.qqToken).getUserInfo(object : IUiListener {
                    override fun onComplete(response: Any?) {
                        val user = response as? JSONObject
                        // optString gives an empty string for an absent key; nulls appear only
                        // when the whole response is not JSON.
                        callback.onSuccess(user?.optString("nickname"), user?.optString("figureurl_qq_2"), openId)
                    }

                    override fun onError(error: UiError?) {
                        // The profile is optional: sign in with the open id alone.
                        callback.onSuccess(null, null, openId)
                    }

                    // Cancelling the profile request still completes sign-in with the open id,
                    // just as an error does.
                    override fun onCancel() {
                        callback.onSuccess(null, null, openId)
                    }
                })
            }

            override fun onError(error: UiError?) {
                callback.onFail(10000, error?.errorMessage ?: "QQ登录失败")
            }

            override fun onCancel() {
                // 10003 marks a user cancel, kept apart from 10000 for other failures; the WeChat
                // sign-in uses the same codes.
                callback.onFail(10003, "取消登录")
            }
        }
        mLoginListener = listener
        tencent.login(activity, "all", listener)
    }

    override fun bindActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Tencent.onActivityResultData(requestCode, resultCode, data, mLoginListener)
    }
}
