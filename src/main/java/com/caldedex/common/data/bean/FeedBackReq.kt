package com.caldedex.common.data.bean

/**
 * = Overview = 意见反馈提交参数
 */
data class FeedBackReq(
    var versionCode: Int? = null,
    var channel: String? = null,
    var appKey: String? = null,
    var appSystem: String? = null,
    var deviceId: String? = null,
    var contacts: String? = null,
    var content: String? = null,/*内容*/
    var type: String? = null /*类型*/
)
