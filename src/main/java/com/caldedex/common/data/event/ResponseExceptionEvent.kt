/*
 * Wraps one message string, and getHttpExceptionEvent formats an HTTP failure as request line over
 * status line.
 */
package com.caldedex.common.data.event

import retrofit2.HttpException

/**
 * 请求异常，测试渠道下以弹窗显示
 */
class ResponseExceptionEvent(val msg: String) {
    companion object {
        fun getHttpExceptionEvent(httpException: HttpException): ResponseExceptionEvent {
            // If there is no response, the method and URL become empty strings, leaving a lone
            // space on the first line.
            val request = httpException.response()?.raw()?.request
            return ResponseExceptionEvent(
                "${request?.method ?: ""} ${request?.url ?: ""}\n${httpException.code()} ${httpException.message()}"
            )
        }
    }
}
