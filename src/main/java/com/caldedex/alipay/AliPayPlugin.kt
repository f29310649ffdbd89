/*
 * Runs one Alipay payment and turns the SDK's result map into a success flag plus, on failure, a
 * code and the SDK's memo or a default text.
 */
package com.caldedex.alipay

import android.app.Activity
import com.caldedex.common.plugin.IAliPayPlugin
import com.alipay.sdk.app.PayTask

/**
 * 支付宝支付：经支付宝SDK的PayTask阻塞式支付（须在非主线程调用），9000为成功，6001为用户取消
 */
class AliPayPlugin : IAliPayPlugin {
    override fun aliPay(activity: Activity, orderInfo: String): Pair<Boolean, Pair<Int, String>?> {
        val result = PayTask(activity).payV2(orderInfo, true)
        // Any other status, including a missing one, maps to code 10000.
        return when (result["resultStatus"]) {
            "9000" -> Pair(true, null)
            "6001" -> Pair(false, Pair(10003, result["memo"] ?: "取消支付"))
            else -> Pair(false, Pair(10000, result["memo"] ?: "支付失败"))
        }
    }
}
