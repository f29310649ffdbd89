/*
 * Wraps OkHttp's logging interceptor so that callers choose between two levels and every log line
 * goes to Timber under the tag OkHttp. intercept only delegates. The delegate starts at OkHttp's
 * default level, NONE, so nothing is logged until level(BODY) is called.
 */
package com.caldedex.base.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Logs each call through Timber: at BODY its request and response lines, headers and bodies; at
 * NONE nothing.
 */
class HttpLoggingInterceptor : Interceptor {

    enum class Level { NONE, BODY }

    private val delegate = okhttp3.logging.HttpLoggingInterceptor { Timber.tag("OkHttp").d(it) }

    fun level(level: Level): HttpLoggingInterceptor {
        delegate.level = when (level) {
            Level.NONE -> okhttp3.logging.HttpLoggingInterceptor.Level.NONE
            Level.BODY -> okhttp3.logging.HttpLoggingInterceptor.Level.BODY
        }
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
