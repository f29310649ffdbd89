package com.caldedex.common.net

/**
 * 服务端地址：API_DOMAIN来自系统属性app.server（host:port），未设置时为本机的127.0.0.1:8990
 */
object Url {
    const val API_SCHEMA = "http"

    val API_DOMAIN: String
        get() = System.getProperty("app.server") ?: "127.0.0.1:8990"
}
