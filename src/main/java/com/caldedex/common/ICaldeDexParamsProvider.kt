/*
 * Declares the app identity values a host must supply, such as the request sha and the version
 * code; two members have default returns.
 */
package com.caldedex.common

interface ICaldeDexParamsProvider {
    /**
     * 应用请求标识
     */
    fun getPacketSha(): String

    /**
     * 应用版本号
     */
    fun getVersionCode(): Int

    fun isDebug(): Boolean

    fun getSignSHA1Info(): String {
        return "C0:7D:DF:54:A2:AD:75:C4:EE:80:7E:7E:67:4B:FC:EE:E0:95:2A:C1"
    }

    /**
     * 友盟key
     */
    fun getUMengAppKey(): String

    fun getTopOnAppId(): String

    fun getTopOnAppKey(): String {
        return "YOUR_TOPON_APP_KEY"
    }
}
