/*
 * Builds the MainApi client for the configured scheme and domain and installs this module's
 * interceptors on the base provider's OkHttp builder.
 */
package com.sollalia.lib.skin.net

import android.app.Application

import com.caldedex.base.net.interceptor.HttpLoggingInterceptor
import com.caldedex.common.CaldeDexApplication
import com.caldedex.common.net.CaldeDexRetrofitServiceProvider
import com.caldedex.common.net.Url

import okhttp3.OkHttpClient

import org.koin.java.KoinJavaComponent

class RetrofitServiceProvider : CaldeDexRetrofitServiceProvider() {


    fun getWallpagerApi(): MainApi {
        return genRetrofitClient("${Url.API_SCHEMA}://${Url.API_DOMAIN}", 10 * 1000L).create(MainApi::class.java)
    }


    override fun addInterceptors(builder: OkHttpClient.Builder) {
        // Added first, so the logging interceptor added after it sees the timestamp and content
        // headers.
        builder.addInterceptor(
                HeaderParamsInterceptor(
                        NetConfig.COMMON_HEADERS
                )
        )

        //日志拦截器
        val httpLoggingInterceptor =
                HttpLoggingInterceptor()
        // Resolved lazily from Koin on first use; the app must be a CaldeDexApplication or the
        // cast below throws.
        val app: Application by KoinJavaComponent.inject(Application::class.java)
        httpLoggingInterceptor.level(
                if ((app as CaldeDexApplication).isDebug())
                    HttpLoggingInterceptor.Level.BODY
                else
                    HttpLoggingInterceptor.Level.NONE
        )
        builder.addInterceptor(httpLoggingInterceptor)

    }


}
