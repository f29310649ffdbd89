/*
 * Binds a third-party identity to this device's user. The plugin callback fills a LoginReq with
 * profile fields, and bindLoginUser adds device and app fields, posts it through MainApi inside a
 * coroutine, stores the returned user and reports through the shared four-argument callback.
 * Success carries the response and code 0, and a failed request carries code 10000.
 */
package com.caldedex.common

import android.app.Application
import com.caldedex.base.util.DevicesIdUtils
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.data.bean.LoginReq
import com.caldedex.common.data.bean.LoginResp
import com.caldedex.common.net.MainApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * 微信登录插件的结果：授权成功后以微信身份绑定设备用户（POST /app/device/bind），保存用户，
 * 新用户上报REGISTER；失败时回调插件给出的错误码（10002 未安装，10003 取消）
 */
class WeChatLoginCallback(
    private val callback: (success: Boolean, loginResp: LoginResp?, result: Int, msg: String) -> Unit,
    private val app: CaldeDexApplication
) {
    fun onSuccess(nickname: String?, faceUrl: String?, unionid: String?, openId: String?) {
        bindLoginUser(app, LoginReq(nickname = nickname, faceUrl = faceUrl, unionid = unionid, openId = openId, bindWay = "WECHAT"), callback)
    }

    fun onFail(code: Int, msg: String) {
        callback(false, null, code, msg)
    }
}

/**
 * 以第三方身份绑定设备用户，成功后保存为当前用户并在主线程回调
 */
internal fun bindLoginUser(
    app: Application,
    identity: LoginReq,
    callback: (success: Boolean, loginResp: LoginResp?, result: Int, msg: String) -> Unit
) {
    // The Application must also implement ICaldeDexParamsProvider, or this cast throws
    // ClassCastException before any request is made.
    val provider = app as ICaldeDexParamsProvider
    // copy keeps the caller's identity fields and overwrites only the device, app key, system,
    // version and channel fields.
    val req = identity.copy(
        deviceId = DevicesIdUtils.getDeviceId(app),
        appKey = provider.getPacketSha(),
        appSystem = "ANDROID",
        versionCode = provider.getVersionCode().toString(),
        channel = CaldeDexLib.getUmengChannel(app)
    )
    MainScope().launch {
        val resp = try {
            KoinJavaComponent.get<MainApi>(MainApi::class.java).userLogin(req)
        } catch (e: Exception) {
            Timber.e("bind user error: ${e.message}")
            // The message is the exception's message, or an empty string when it has none;
            // return@launch then skips storing the user.
            callback(false, null, 10000, e.message ?: "")
            return@launch
        }
        CaldeDexSpHelper.setUser(app, resp)
        if (resp.isRegister == true) {
            // runCatching keeps a failed REGISTER upload from blocking the success callback.
            runCatching { CaldeDexLib.storeAdvertisingUserRegisterUpload() }
        }
        callback(true, resp, 0, "")
    }
}
