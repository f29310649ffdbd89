/*
 * Activity whose only startup work, after the base onCreate, is passing itself to
 * WechatUtil.create.
 */
package com.sollalia.font.app.wxapi

import android.app.Activity
import android.os.Bundle

import com.caldedex.wechatloginpay.WechatUtil

class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatUtil.create(this)
    }
}
