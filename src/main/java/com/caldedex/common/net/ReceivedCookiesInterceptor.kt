/*
 * Saves a response's Set-Cookie values as the stored request session, which the header interceptor
 * later sends as a Cookie header.
 */
package com.caldedex.common.net

import com.caldedex.common.CaldeDexApplication
import com.caldedex.common.common.CaldeDexSpHelper
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class ReceivedCookiesInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        Timber.e("*************ReceivedCookiesInterceptor********************")
        if (response.headers("set-cookie").isNotEmpty()) {
            var cookie: String = response.headers("set-cookie").toString()
            // The list's toString looks like [a, b], and trimming the brackets leaves "a, b". For
            // example, [S=1; Path=/, T=2] gives S=1; Path=/, T=2, attributes included.
            cookie = cookie.substring(1, cookie.length - 1)

            Timber.e("cookie received")

            // Nothing is saved while CaldeDexApplication.app is null.
            CaldeDexApplication.app?.let{
                CaldeDexSpHelper.setRequestSession(it , cookie)
            }

        }
        return response
    }
}
