/*
 * Places an Alipay order on the server, passes the returned ticket to the registered Alipay
 * plugin, and reports the outcome through a callback that takes a success flag, an error code and
 * a message. The server call runs first. If it fails, the failure is logged and rethrown into the
 * outer catch, which turns it into a failed callback with code 10000. Only when the plugin reports
 * success does the code wait, upload the paid amount, refresh the user info and report success.
 */
package com.caldedex.common

import android.app.Activity
import android.app.Application
import com.caldedex.base.net.exception.RetrofitException
import com.caldedex.base.util.DevicesIdUtils
import com.caldedex.common.data.bean.PayOrderReq
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.caldedex.common.net.MainApi
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import timber.log.Timber

internal suspend fun aliPayTask(
    price: Double,
    app: CaldeDexApplication,
    callback: (Boolean, Int?, String?) -> Unit,
    goodsId: Long,
    aliAppId: String,
    activity: Activity,
) {
    try {
        // The API is looked up through Koin on every call instead of being held in a field.
        val meApi = KoinJavaComponent.inject<MainApi>(MainApi::class.java).value
        val buyVipTicket = runCatching {
            meApi.alipayOrder(
                PayOrderReq(
                    deviceId = DevicesIdUtils.getDeviceId(app),
                    appKey = app.getPacketSha(),
                    appSystem = "ANDROID",
                    channel = CaldeDexLib.getUmengChannel(app),
                    versionCode = app.getVersionCode(),
                    goodsId = goodsId,
                    aliAppId = aliAppId
                )
            )
        }.getOrElse {
            Timber.e("######runWithCheckAuth######")
            // A failure that isn't a RetrofitException has no response code and is rethrown as
            // it is.
            Timber.e(Gson().toJson((it as? RetrofitException)?.commonResponse?.code))
            // On 401, clear the stored user and reopen WeChat login before rethrowing
            if ((it as? RetrofitException)?.commonResponse?.code?.toInt() == 401) {
                val application: Application = KoinJavaComponent.get(Application::class.java)
                CaldeDexLib.clearUserInfo(application)
                WeChatLoginActivity.startNewTask(application)
            }
            throw it
        }
        // The plugin call runs on the IO dispatcher. If no plugin is registered, the result is a
        // failed pair with code 10001, so the callback still fires.
        val result = withContext(Dispatchers.IO) {
            CaldeDexLib.mAlipayPlugin?.aliPay(activity, buyVipTicket)
                ?: Pair(false, Pair(10001, "please register alipay plugin first!!!"))
        }
        // On failure, the plugin's own code and message are passed on, and both are null if the
        // plugin gave no inner pair.
        when (result.first) {
            true -> {
                delay(500)
                // The price is sent in hundredths and truncated by toInt, so 12.5 becomes 1250.
                val payPrice = (price * 100).toInt()
                CaldeDexLib.storeAdvertisingUserPayUpload(payPrice)
                CaldeDexLib.queryUserInfo(app)
                callback(true, null, null)
            }
            else -> callback(false, result.second?.first, result.second?.second)

        }
    } catch (e: CancellationException) {
        // A cancelled caller is no failed payment: the cancellation goes on to its scope.
        throw e
    } catch (e: Exception) {
        // Any other exception, including a rethrown order failure, gives code 10000. The message
        // comes from the server response for a RetrofitException and from the exception otherwise.
        Timber.d("alipay error: ${e.message}")
        when (e) {
            is RetrofitException -> callback(false, 10000, e.commonResponse?.msg)
            else -> callback(false, 10000, e.message)
        }
    }
}
