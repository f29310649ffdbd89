package com.caldedex.common.data.bean

/**
 * = Overview: 意见反馈的字段
 */
data class Feedback(
    var appId: String,               // 应用id
    var channel: String,             // 渠道
    var content: String,             // 意见反馈内容
    var deviceNumber: String,        // 用户的设备号
    var mjVersion: Int,              // 版本号
    var phone: String? = null        // 电话（可选）
)
