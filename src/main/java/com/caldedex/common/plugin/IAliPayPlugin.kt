package com.caldedex.common.plugin

import android.app.Activity

/**
 * 支付宝支付插件，由应用通过[com.caldedex.common.CaldeDexLib.registerAlipayPlugin]注册
 */
interface IAliPayPlugin {
    /**
     * 阻塞式支付，须在非主线程调用。成功时为(true, null)，失败时为(false, (错误码, 信息))
     */
    fun aliPay(activity: Activity, orderInfo: String): Pair<Boolean, Pair<Int, String>?>
}
