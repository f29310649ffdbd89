/*
 * Starts WeChat sign-in and payment through the OpenSDK. init must run first: it stores the app id
 * and secret and creates and registers the API in WechatUtil's shared fields. Each request checks
 * that WeChat is installed, parks its callback in WechatUtil, and then sends. WechatUtil later
 * picks up the parked callback when WeChat answers.
 */
package com.caldedex.wechatloginpay

import android.app.Application
import com.caldedex.common.WeChatLoginCallback
import com.caldedex.common.WePayResultCallback
import com.caldedex.common.data.bean.WxPayBean
import com.caldedex.common.plugin.IWeChatLoginPayPlugin
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信登录与支付：经微信OpenSDK发起，微信的应答经[WechatUtil.create]回到这里留下的回调
 */
class WeChatLoginPayPlugin : IWeChatLoginPayPlugin {

    override fun init(application: Application, appId: String, appSecret: String) {
        WechatUtil.appId = appId
        WechatUtil.appSecret = appSecret
        // The API is only set here, so login and pay report 10002 when init has not run, the same
        // as when WeChat is missing.
        WechatUtil.api = WXAPIFactory.createWXAPI(application, appId, true).apply {
            registerApp(appId)
        }
    }

    override fun weChatLogin(callback: WeChatLoginCallback) {
        val api = WechatUtil.api
        if (api == null || !api.isWXAppInstalled) {
            callback.onFail(10002, "未安装微信")
            return
        }
        // Parked before sending so an answer cannot arrive with no callback set; it replaces any
        // earlier one.
        WechatUtil.loginCallback = callback
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "login_${System.currentTimeMillis()}"
        }
        // When the SDK refuses to send, the callback is taken back so a later answer cannot reach
        // it, and the failure is reported at once.
        if (!api.sendReq(req)) {
            WechatUtil.loginCallback = null
            callback.onFail(10000, "微信登录请求失败")
        }
    }

    override fun wePay(wxPayBean: WxPayBean, callback: WePayResultCallback) {
        val api = WechatUtil.api
        if (api == null || !api.isWXAppInstalled) {
            callback.onFail(10002, "未安装微信")
            return
        }
        WechatUtil.payCallback = callback
        // Every field is copied as is from the bean; nothing is computed or signed here.
        val req = PayReq().apply {
            appId = wxPayBean.appId
            partnerId = wxPayBean.partnerId
            prepayId = wxPayBean.prepayId
            nonceStr = wxPayBean.nonceStr
            timeStamp = wxPayBean.timestamp
            packageValue = wxPayBean.packageVal
            sign = wxPayBean.sign
        }
        // Same rollback as login: the parked callback is cleared before the failure is reported.
        if (!api.sendReq(req)) {
            WechatUtil.payCallback = null
            callback.onFail(10000, "微信支付请求失败")
        }
    }
}
