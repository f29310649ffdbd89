/*
 * Holds a token reply: access and refresh tokens, lifetime, openid, unionid, scope and optional
 * error fields.
 */
package com.caldedex.common.data.bean

/**
 * Only errcode and errmsg may be omitted; every other field must be given at construction.
 */
data class WxTokenBean(
    var access_token: String,
    var errcode: String? = null,
    var errmsg: String? = null,
    var expires_in: Int,
    var refresh_token: String,
    var openid: String,
    var scope: String,
    var unionid: String
)
