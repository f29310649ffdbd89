/*
 * Builds the user-agreement and privacy-policy links from the shared API scheme and domain, and
 * reads the analytics channel from the app's manifest metadata.
 */
package com.caldedex.common.util

import android.content.Context
import android.content.pm.PackageManager
import com.caldedex.common.net.Url

/**
 * 渠道与协议地址
 */
object ChannelUtil {

    /**
     * 用户协议
     */
    val userUrl: String
        get() = "${Url.API_SCHEMA}://${Url.API_DOMAIN}/links/user.html"

    /**
     * 隐私政策
     */
    val privacyUrl: String
        get() = "${Url.API_SCHEMA}://${Url.API_DOMAIN}/links/privacy.html"

    /**
     * 友盟渠道：清单中application的meta-data UMENG_CHANNEL，未配置时为空字符串
     */
    fun getUmengChannel(context: Context): String {
        // A missing package entry falls back to the empty string, the same as a missing key, so
        // callers never see an exception from here.
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // toString also accepts metadata that is not a string, such as a channel given as a
            // number.
            info.metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
