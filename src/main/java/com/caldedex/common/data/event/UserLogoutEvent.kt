package com.caldedex.common.data.event

/**
 * 用户退出登录
 */
class UserLogoutEvent
