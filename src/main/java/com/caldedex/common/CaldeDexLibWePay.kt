/*
 * Runs a WeChat payment: it builds an order request from device and app data, asks MainApi for
 * prepay fields, and hands them to the registered plugin along with a result callback. Failures
 * reach the caller only through the callback, with code 10000 or 10001; coroutine cancellation is
 * the one case that is rethrown. A 401 from the order request also clears the stored user and
 * starts the login screen before the error is reported.
 */
package com.caldedex.common

import android.app.Application
import com.caldedex.base.net.exception.RetrofitException
import com.caldedex.base.util.DevicesIdUtils
import com.caldedex.common.data.bean.PayOrderReq
import com.caldedex.common.data.bean.WxPayBean
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.caldedex.common.net.MainApi
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * wepay
 */
suspend fun wePayTask(callback: (isSuccess: Boolean, code: Int, message: String?) -> Unit,
                  app: CaldeDexApplication, goodId: Long, wxAppId: String, price: Double) {
    try {
        // MainApi is resolved from Koin on each call, so a resolution failure ends in the generic
        // catch below.
        val mainApi = KoinJavaComponent.inject(MainApi::class.java).value
        val payReq = PayOrderReq(
            deviceId = DevicesIdUtils.getDeviceId(app), appKey = app.getPacketSha(), appSystem = "ANDROID",
            channel = CaldeDexLib.getUmengChannel(app), versionCode = app.getVersionCode(),
            goodsId = goodId, wxAppId = wxAppId
        )
        // runCatching only lets the failure be inspected before it is rethrown, and a cancellation
        // is rethrown the same way. A non-Retrofit error skips the 401 check because the cast
        // yields null.
        val resp = runCatching { mainApi.weChatPay(payOrderReq = payReq) }.getOrElse { e ->
            Timber.e("######runWithCheckAuth######")
            val gson = Gson()
            val exception = e as? RetrofitException
            Timber.e(gson.toJson(exception?.commonResponse?.code))
            // 401: session expired, clear the user and go back to login
            if (exception?.commonResponse?.code?.toInt() == 401) {
                val application = KoinJavaComponent.get(Application::class.java)
                CaldeDexLib.clearUserInfo(application)
                WeChatLoginActivity.startNewTask(application)
            }
            throw e
        }
        Timber.e("******微信支付******")
        Timber.e(Gson().toJson(resp))

        // The plugin is read once into a local so that the null check and the call use the same
        // value.
        val wePayManager = CaldeDexLib.mWeChatLoginPayPlugin;
        if (wePayManager != null) {
            val wxPayBean = WxPayBean(
                appId = resp.appid,
                partnerId = resp.partnerId,
                prepayId = resp.prepayId,
                nonceStr = resp.nonceStr,
                timestamp = resp.timestamp,
                packageVal = resp.packageVal,
                sign = resp.sign
            )
            // The result is reported later by WePayResultCallback, which receives the caller's
            // callback, the price and the app.
            wePayManager.wePay(wxPayBean, WePayResultCallback(callback, price, app))
        } else {
            callback(false, 10001, "please register wechat plugin first!!!")
        }
    } catch (e: CancellationException) {
        // A cancelled caller is no failed payment: the cancellation goes on to its scope.
        throw e
    } catch (e: Exception) {
        Timber.d("wepay error: ${e.message}")
        // Every other failure, including the rethrown request error, ends here with code 10000;
        // the message may be null.
        callback(false, 10000, e.message)
    }
}
