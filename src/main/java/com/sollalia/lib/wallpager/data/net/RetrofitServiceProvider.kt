/*
 * Builds the MainApi client on the base provider from the configured schema and domain, and
 * supplies its interceptors. Header injection is added before logging, so the logging interceptor
 * sees the request with the added headers.
 */
package com.sollalia.lib.wallpager.data.net

import android.app.Application
import com.caldedex.base.net.interceptor.HttpLoggingInterceptor
import com.caldedex.common.CaldeDexApplication
import com.caldedex.common.net.CaldeDexRetrofitServiceProvider
import com.caldedex.common.net.Url
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent

class RetrofitServiceProvider : CaldeDexRetrofitServiceProvider() {

    fun getWallpagerApi(): MainApi = genRetrofitClient(
        "${Url.API_SCHEMA}://${Url.API_DOMAIN}",
        10000
    ).create(MainApi::class.java)


    override fun addInterceptors(builder: OkHttpClient.Builder) {

        builder.addInterceptor(HeaderParamsInterceptor(NetConfig.COMMON_HEADERS))
        builder.addInterceptor(HttpLoggingInterceptor().apply {
            // Level is BODY only when the Koin-provided Application reports debug, otherwise NONE;
            // the cast requires that Application to be a CaldeDexApplication.
            level(
                if ((KoinJavaComponent.inject<Application>(Application::class.java).value as CaldeDexApplication).isDebug()) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
            )
        })
    }

}
