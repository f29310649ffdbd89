/*
 * Holds a pay order request's fields; every field is nullable and only appSystem has a non-null
 * default, "ANDROID".
 */
package com.caldedex.common.data.bean

/**
 * Being a data class, it compares and copies by these constructor fields.
 */
data class PayOrderReq(
    var deviceId: String? = null,
    var appKey: String? = null,
    var appSystem: String? = "ANDROID",
    var channel: String? = null,
    var versionCode: Int? = null,
    var goodsId: Long? = null,
    var wxAppId: String? = null,
    var aliAppId: String? = null,
)
