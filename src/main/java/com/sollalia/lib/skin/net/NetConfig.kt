/*
 * Header names and status codes for the network layer, plus COMMON_HEADERS, whose non-null values
 * HeaderParamsInterceptor sends on every request.
 */
package com.sollalia.lib.skin.net

object NetConfig {
    //http请求成功的返回code
    const val RESPONSE_CODE_SUCCESS = 200

    //http请求未知错误时返回的code
    const val RESPONSE_CODE_UNKNOWN_ERROR = 404


    //请求头：app的ID
    const val HEADER_APP_KEY = "appId"
    //请求头：app版本
    const val HEADER_VERSION_CODE = "versionCode"
    //请求头：登陆Token || Cookie
    const val HEADER_AUTHORIZATION = "Authorization"
    const val HEADER_COOKIE = "Cookie"
    //请求头：渠道信息，选填
    const val HEADER_CHANNEL = "channel"
    //请求头：设备码
    const val HEADER_DEVICE_ID = "deviceNum"
    //请求头：系统
    const val HEADER_APP_SYSTEM = "appSystem"

    //请求头：时间戳
    const val HEADER_TIMESTAMP = "timeStamp"
    //content加密
    const val HEADER_CONTENT = "content"


    //公用请求头
    var COMMON_HEADERS: MutableMap<String, Any?> = mutableMapOf<String, Any?>(
            NetConfig.HEADER_AUTHORIZATION to null)


}
