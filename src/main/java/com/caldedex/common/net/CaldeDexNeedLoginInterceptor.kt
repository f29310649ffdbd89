/*
 * Blocks requests marked with a NEED-LOGIN header while no user is logged in, answering them
 * locally with an empty 401. It strips the marker from marked requests that are allowed to
 * proceed.
 */
package com.caldedex.common.net

import android.app.Application
import com.caldedex.common.CaldeDexLib
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE
import org.koin.java.KoinJavaComponent

class CaldeDexNeedLoginInterceptor : Interceptor {
    private val mApp by lazy { KoinJavaComponent.get<Application>(Application::class.java) }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Any value of the marker counts. The 401 is built here, so no network call happens and
        // later interceptors never see the request.
        return if (request.header("NEED-LOGIN") != null && !CaldeDexLib.userIsLogin(mApp)) {
            Response.Builder().request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(401).body(EMPTY_RESPONSE).message("must login")
                .build()
        } else if (request.header("NEED-LOGIN") != null) {
            chain.proceed(request.newBuilder().removeHeader("NEED-LOGIN").build())
        } else chain.proceed(request)
    }

    companion object {
    }
}
