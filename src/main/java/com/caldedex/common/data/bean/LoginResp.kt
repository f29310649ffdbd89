package com.caldedex.common.data.bean

/**
 * 登录信息
 */
data class LoginResp(
    var versionCode: Int? = null,
    var channel: String? = null,
    var appKey: String? = null,
    var appSystem: String? = null,
    var deviceId: String? = null,
    var appId: Long? = null,
    var id: Int? = null,
    var appName: String? = null,
    var versionName: String? = null,

    var nickname: String? = null,
    var faceUrl: String? = null,

    var unionid: String? = null,
    var openId: String? = null,
    var memberType: String? = "NORMAL",  //会员状态
    var bindWay: String? = null,
    var memberTime: Long? = null,
    var expireTime: String? = null,
    var mStatus: Boolean? = false,
    var totalGain: Long? = 0,
    var totalUse: Long? = 0,
    var todayGain: Long? = 0,
    var todayUse: Long? = 0,
    var scoreDetail: ScoreDetail? = null,
    var isRegister: Boolean? = false
)
