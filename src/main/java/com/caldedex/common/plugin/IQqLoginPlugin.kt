package com.caldedex.common.plugin

import android.app.Activity
import android.content.Intent
import com.caldedex.common.QqLoginCallback

/**
 * QQ登录插件，由应用通过[com.caldedex.common.CaldeDexLib.registerQqLoginPlugin]注册
 */
interface IQqLoginPlugin {
    fun init(appId: String)

    fun qqLogin(activity: Activity, callback: QqLoginCallback)

    fun bindActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
