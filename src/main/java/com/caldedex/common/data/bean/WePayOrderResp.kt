package com.caldedex.common.data.bean

/**
 * @Description: 微信支付信息
 */
data class WePayOrderResp(
    val appid: String,  // 微信授权 appid
    val nonceStr: String,   // 随机字符串
    val packageVal: String, // 扩展字段
    val partnerId: String,  // 商户号
    val prepayId: String,   // 后台返回的订单号
    val sign: String,   // 签名
    val timestamp: String   // 时间戳
)
