package com.caldedex.common.data.bean

/**
 * = Overview = 基础请求参数
 */
data class BaseReq(
    var deviceId: String? = null,//设备id
    var appKey: String? = null,/*AppKey*/
    var appSystem: String? = "ANDROID",/*系统类型*/
    var channel: String? = null,/*渠道*/
    var versionCode: Int? = null, /*vc*/
    var isSimulator: Boolean = false,//是否模拟器
)
