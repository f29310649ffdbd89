/*
 * Adds a fixed set of headers to every outgoing OkHttp request. It copies the request through
 * newBuilder and adds each map entry as a header, using the value's toString. It then sends the
 * rebuilt request on down the chain.
 */
package com.sollalia.font.app.data.net

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderParamsInterceptor(private val mNetParams: Map<String, Any>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(processToHeader(chain.request()))
    }

    private  fun processToHeader(request: Request):Request{
        val build = request.newBuilder()
        try {
            mNetParams.keys.forEach {
                // addHeader adds to any header of the same name that the request already has,
                // instead of replacing it.
                build.addHeader(it,mNetParams[it].toString())
            }
            return  buildRequest(build)
        }catch (e:Exception){
            e.printStackTrace()
            // Rethrows any failure as an IOException, the exception type OkHttp interceptors
            // propagate.
            throw  IOException("make header fail-->${e.message}")
        }
    }

    private fun buildRequest(builder: Request.Builder) = builder.build()
}
