package com.caldedex.common.data.event

/**
 * 用户登录成功
 */
class UserLoginEvent
