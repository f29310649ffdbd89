/*
 * Holds user and app details as one mutable record. Every property is nullable and starts as null,
 * except isLock, which starts as false.
 */
package com.caldedex.common.data.bean

data class PlateUserInfo(

    var appId: Int? = null,

    var userId: Int? = null,

    var versionCode: Int? = null,

    var channel: String? = null,

    var appKey: String? = null,

    var appName: String? = null,

    var versionName: String? = null,

    var appSystem: String? = null,

    var deviceId: String? = null,

    var nickName: String? = null,

    var faceUrl: String? = null,

    var bindWay: String? = null,

    var memberType: String? = null,

    var isLock: Boolean? = false

)
