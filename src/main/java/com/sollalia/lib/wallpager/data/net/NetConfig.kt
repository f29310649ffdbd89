/*
 * Shared request headers; HeaderParamsInterceptor sends only non-null entries, so Authorization
 * starts unsent.
 */
package com.sollalia.lib.wallpager.data.net

/**
 * 网络配置
 */
object NetConfig {

    val COMMON_HEADERS:MutableMap<String, Any?> = mutableMapOf(
        "Authorization" to null
    )

}
