/*
 * Two login routes; the login binding passes these to viewModel.login.
 */
package com.caldedex.common.data.bean

/**
 * 登录渠道
 */
enum class LoginChannel {
    QQ,
    WECHAT
}
