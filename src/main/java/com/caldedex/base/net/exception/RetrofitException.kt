/*
 * Failure exception that carries the response envelope; its message is the envelope's msg, or null
 * when there is no envelope.
 */
package com.caldedex.base.net.exception

/**
 * A response whose envelope reports failure; commonResponse holds the envelope's code and msg.
 */
class RetrofitException(val commonResponse: CommonResponse?) : RuntimeException(commonResponse?.msg) {

    data class CommonResponse(val code: Int?, val msg: String?)
}
