package com.caldedex.common.data.bean

/** 上报  */
data class WarnUserReq (
    var deviceId: String? = null,
    var appKey: String? = null,
    var appSystem: String? = "ANDROID",
    var channel: String? = null,
    var versionCode: Int? = null,
    var sameAppNames: String? = null,//分身
    var screenRecordAppNames:String? = null //录屏
)
