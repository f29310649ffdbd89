/*
 * After a paid result, waits 500 ms in a main-dispatcher coroutine, uploads the amount in
 * hundredths, refreshes user info and then reports success. Any exception in those steps reports
 * failure with code 10000 instead.
 */
package com.caldedex.common

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 微信支付插件的结果：成功时上报充值（首次），刷新用户信息后回调成功；失败时回调插件给出的错误码
 */
class WePayResultCallback(
    private val callback: (isSuccess: Boolean, code: Int, message: String?) -> Unit,
    private val price: Double,
    private val app: CaldeDexApplication
) {
    fun onSuccess() {
        MainScope().launch {
            try {
                delay(500)
                // Scaled by 100 and truncated toward zero, as for Alipay.
                CaldeDexLib.storeAdvertisingUserPayUpload((price * 100).toInt())
                // This is skipped when the upload throws, because both calls share one try block.
                CaldeDexLib.queryUserInfo(app)
                callback(true, 0, null)
            } catch (e: Exception) {
                Timber.d("wepay result error: ${e.message}")
                callback(false, 10000, e.message)
            }
        }
    }

    fun onFail(code: Int, msg: String?) {
        callback(false, code, msg)
    }
}
