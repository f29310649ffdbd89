/*
 * Receives WeChat's answers for the app. create hands the entry activity's intent to the shared
 * API and then finishes that activity, and the handler routes sign-in and payment answers to the
 * callbacks that WeChatLoginPayPlugin parked here. A successful sign-in trades the authorization
 * code for a token and then a profile over HTTP on the IO dispatcher, and reports back on the main
 * thread. Each callback is cleared before use, so an answer is delivered at most once and a repeat
 * answer is ignored.
 */
package com.caldedex.wechatloginpay

import android.app.Activity
import com.caldedex.common.WeChatLoginCallback
import com.caldedex.common.WePayResultCallback
import com.caldedex.common.data.bean.WxTokenBean
import com.caldedex.common.net.Url
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import timber.log.Timber

/**
 * 微信的回调入口：应用的 wxapi.WXEntryActivity（登录）与 wxapi.WXPayEntryActivity（支付）
 * 在创建时调用[create]，由此把微信的应答交给[WeChatLoginPayPlugin]发起时留下的回调，然后关闭该页面
 */
object WechatUtil {

    /**
     * These are shared with WeChatLoginPayPlugin, which fills them in init and before each
     * request. If api is null, create only finishes the activity.
     */
    internal var api: IWXAPI? = null
    internal var appId: String = ""
    internal var appSecret: String = ""
    internal var loginCallback: WeChatLoginCallback? = null
    internal var payCallback: WePayResultCallback? = null

    /**
     * A single client, built on first use and reused for both the token call and the profile call.
     */
    private val mHttpClient by lazy { OkHttpClient() }

    fun create(activity: Activity) {
        api?.handleIntent(activity.intent, object : IWXAPIEventHandler {
            override fun onReq(req: BaseReq) {}

            override fun onResp(resp: BaseResp) {
                when (resp) {
                    is SendAuth.Resp -> onAuthResp(resp)
                    is PayResp -> onPayResp(resp)
                }
            }
        })
        activity.finish()
    }

    private fun onAuthResp(resp: SendAuth.Resp) {
        // Taking and clearing the callback first means a repeat answer finds null and returns.
        val callback = loginCallback ?: return
        loginCallback = null
        when (resp.errCode) {
            // MainScope uses the main dispatcher, so the network work moves to IO and the callback
            // runs back on the main thread.
            BaseResp.ErrCode.ERR_OK -> MainScope().launch {
                try {
                    val user = withContext(Dispatchers.IO) { queryUserInfo(resp.code) }
                    callback.onSuccess(user.optString("nickname"), user.optString("headimgurl"),
                        user.optString("unionid"), user.optString("openid"))
                } catch (e: Exception) {
                    Timber.e("wechat user info error: ${e.message}")
                    // Any failure of the token or profile step, including the errors thrown below,
                    // ends here as code 10000 with the exception message.
                    callback.onFail(10000, e.message ?: "")
                }
            }
            // Both cancel and denial map to 10003, like the QQ cancel; every other code maps to
            // 10000.
            BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED -> callback.onFail(10003, "取消登录")
            else -> callback.onFail(10000, resp.errStr ?: "微信登录失败")
        }
    }

    private fun onPayResp(resp: PayResp) {
        val callback = payCallback ?: return
        // Cleared before dispatch, just like the login callback.
        payCallback = null
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> callback.onSuccess()
            BaseResp.ErrCode.ERR_USER_CANCEL -> callback.onFail(10003, "取消支付")
            else -> callback.onFail(10000, resp.errStr)
        }
    }

    /**
     * 以授权码换取令牌，再取用户信息
     */
    private fun queryUserInfo(code: String): JSONObject {
        // Both calls use the scheme and domain from Url, the same base that the agreement links
        // use.
        val base = "${Url.API_SCHEMA}://${Url.API_DOMAIN}"
        val tokenUrl = "$base/sns/oauth2/access_token".toHttpUrl().newBuilder()
            .addQueryParameter("appid", appId)
            .addQueryParameter("secret", appSecret)
            .addQueryParameter("code", code)
            .addQueryParameter("grant_type", "authorization_code")
            .build()
        val token = Gson().fromJson(get(tokenUrl.toString()), WxTokenBean::class.java)
        // A body with an error code, or with no token, becomes an exception, which onAuthResp
        // turns into a 10000 failure carrying this message.
        if (token.errcode != null || token.access_token.isNullOrEmpty()) {
            throw IllegalStateException("access_token: ${token.errcode} ${token.errmsg}")
        }
        val userUrl = "$base/sns/userinfo".toHttpUrl().newBuilder()
            .addQueryParameter("access_token", token.access_token)
            .addQueryParameter("openid", token.openid)
            .build()
        val user = JSONObject(get(userUrl.toString()))
        // The profile answer counts as an error when it carries errcode, even with HTTP 200.
        if (user.has("errcode")) {
            throw IllegalStateException("userinfo: ${user.opt("errcode")} ${user.optString("errmsg")}")
        }
        return user
    }

    private fun get(url: String): String {
        // This call blocks, so it must stay off the main thread; queryUserInfo runs it on the IO
        // dispatcher. use closes the response on both the success path and the error path.
        mHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IllegalStateException("HTTP ${response.code}")
            }
            // An empty body gives an empty string, which makes the parsing steps fail, and the
            // login then ends in onFail.
            return response.body?.string() ?: ""
        }
    }
}
