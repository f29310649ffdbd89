/*
 * Data holder for device identifiers, app key, channel and version code, with appSystem defaulting
 * to ANDROID.
 */
package com.sollalia.font.app.data.bean

data class EmiActiveReq(
    var deviceId: String? = null,
    var appKey: String? = null,
    var appSystem: String? = "ANDROID",
    var channel: String? = null,
    var versionCode: Int? = null,
    var oaid: String? = null,
    var imei: String? = null
)
