/*
 * Performs a login request and suspends until its response returns.
 */
package com.caldedex.common

import com.caldedex.common.data.bean.LoginReq
import com.caldedex.common.data.bean.LoginResp

interface IUserProxy {

    suspend fun login(loginReq: LoginReq): LoginResp

}
