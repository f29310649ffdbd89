/*
 * Keeps six ad slot codes as plain global vars, readable and writable from anywhere in the
 * process.
 */
package com.caldedex.common.data.constants

/**
 * 广告位id，由广告配置接口（/app/ad/v2/getInfos）的adLocationCode写入；未拉取到配置前为空
 */
object CaldeDexAdConstants {
    var AD_SPLASH_CODE_1: String = ""
    var AD_SPLASH_CODE_2: String = ""
    var AD_INTERSTITIAL_CODE: String = ""
    var AD_BANNER_CODE: String = ""
    var AD_REWARD_CODE: String = ""
    var AD_NATIVE_CODE: String = ""
}
