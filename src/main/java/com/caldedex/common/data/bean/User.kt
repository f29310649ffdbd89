/*
 * Mutable user profile record; only id, packetId and openId lack defaults, so callers must always
 * supply them.
 */
package com.caldedex.common.data.bean

/**
 * Defaults are createTime 0, enabled true and mStatus false; every other optional field starts
 * null.
 */
data class User (
    var avatarUrl: String? = null,
    var createTime: Long? = 0,
    var email: String? = null,
    var enabled: Boolean? = true,
    var id: Long,
    var nickName: String? = null,
    var packetId: Long,
    var username: String? = null,
    var mExpireStatus: Boolean? = null,
    var mStatus: Boolean = false,
    var mType: String? = null,
    var expireTime: String? = null,
    var openId:String,
    var gender: Int? = null,
    var city: String? = null,
    var country: String? = null,
    var province: String? = null,
    var token: String? = null
)
