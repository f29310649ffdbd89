/*
 * Describes simple HTTP requests as plain data: a URL, a method, whether parameters travel as a
 * JSON body, and ordered parameter and header maps.
 */
package com.caldedex.common.util

/**
 * 简单请求的描述，由[com.caldedex.common.net.SimpleRequestApi]发出
 */
object SimpleHttpUtil {

    enum class SimpleRequestMethod {
        Get, Post
    }

    /**
     * POST，参数以JSON请求体发送
     */
    fun postBody(url: String): SimpleRequest = SimpleRequest(url, SimpleRequestMethod.Post, true)

    class SimpleRequest(val url: String, val method: SimpleRequestMethod, val body: Boolean) {
        // LinkedHashMap keeps parameters in insertion order, and overwriting a key keeps its first
        // position.
        private val mParamsMap = LinkedHashMap<String, Any>()
        private val mHeaderMap = LinkedHashMap<String, String>()

        // These expose the same live maps as read-only types, so later addParam calls show through
        // them.
        val paramsMap: Map<String, Any> get() = mParamsMap
        val headerMap: Map<String, String> get() = mHeaderMap

        /**
         * 添加参数，同名参数后者覆盖前者；值为null的参数不发送
         */
        fun addParam(key: String, value: Any?): SimpleRequest {
            // Removing on null also drops a value that was set earlier under the same key.
            if (value == null) {
                mParamsMap.remove(key)
            } else {
                mParamsMap[key] = value
            }
            return this
        }
    }
}
