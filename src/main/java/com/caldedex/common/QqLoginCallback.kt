/*
 * Turns the login plugin's outcome into one callback: onSuccess hands a LoginReq to bindLoginUser,
 * which calls back later from a coroutine, while onFail forwards the plugin's code and message at
 * once.
 */
package com.caldedex.common

import android.app.Application
import com.caldedex.common.data.bean.LoginReq
import com.caldedex.common.data.bean.LoginResp

/**
 * QQ登录插件的结果：授权成功后以QQ身份绑定设备用户（POST /app/device/bind）并保存；
 * 失败时回调插件给出的错误码（10002 未安装，10003 取消）
 */
class QqLoginCallback(
    private val callback: (success: Boolean, loginResp: LoginResp?, result: Int, msg: String) -> Unit,
    private val app: Application
) {
    fun onSuccess(nickname: String?, faceUrl: String?, openId: String) {
        // openId is sent both as openId and as qqId.
        bindLoginUser(app, LoginReq(nickname = nickname, faceUrl = faceUrl, openId = openId, qqId = openId, bindWay = "QQ"), callback)
    }

    fun onFail(code: Int, msg: String) {
        callback(false, null, code, msg)
    }
}
