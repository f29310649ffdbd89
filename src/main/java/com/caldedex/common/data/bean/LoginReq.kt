/*
 * Holds login request values as nullable strings that default to null; only nickname, faceUrl,
 * unionid, openId and bindWay can be reassigned after construction.
 */
package com.caldedex.common.data.bean

data class LoginReq(
    val deviceId: String? = null,
    val appKey: String? = null,
    val appSystem: String? = null,
    val versionCode: String? = null,
    val channel: String? = null,
    var nickname: String? = null,
    var faceUrl: String? = null,
    var unionid: String? = null,
    var openId: String? = null,
    var bindWay: String? = null,
    val qqId: String? = null

)
