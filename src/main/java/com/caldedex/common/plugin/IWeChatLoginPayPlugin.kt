package com.caldedex.common.plugin

import android.app.Application
import com.caldedex.common.WeChatLoginCallback
import com.caldedex.common.WePayResultCallback
import com.caldedex.common.data.bean.WxPayBean

/**
 * 微信登录与支付插件，由应用通过[com.caldedex.common.CaldeDexLib.registerWeChatLoginPayPlugin]注册
 */
interface IWeChatLoginPayPlugin {
    fun init(application: Application, appId: String, appSecret: String)

    fun weChatLogin(callback: WeChatLoginCallback)

    fun wePay(wxPayBean: WxPayBean, callback: WePayResultCallback)
}
