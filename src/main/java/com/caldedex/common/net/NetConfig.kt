/*
 * Holds the shared header map; its reference cannot be replaced from outside, but its entries can.
 */
package com.caldedex.common.net

object NetConfig {
    var COMMON_HEADERS: MutableMap<String, Any?> = mutableMapOf<String, Any?>( // 添加公共请求参数
        "Authorization" to null
    )
        private set
}
