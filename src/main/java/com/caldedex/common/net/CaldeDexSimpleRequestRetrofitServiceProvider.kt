/*
 * Builds a bare Retrofit client for SimpleRequestApi on the same base URL, with only a body logger
 * in debug builds: no login gate, cookies or shared headers.
 */
package com.caldedex.common.net

import android.app.Application
import com.caldedex.base.net.BaseRetrofitServiceProvider
import com.caldedex.common.CaldeDexApplication
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit

class CaldeDexSimpleRequestRetrofitServiceProvider: BaseRetrofitServiceProvider() {
    fun getSimpleRequestApi(): SimpleRequestApi = genRetrofitClient(
        "${Url.API_SCHEMA}://${Url.API_DOMAIN}"
    ).create(SimpleRequestApi::class.java)

    override fun addInterceptors(builder: OkHttpClient.Builder) {
        val interceptor = HttpLoggingInterceptor()
        // The cast throws if the Koin-provided Application is not a CaldeDexApplication.
        val isDebug = (KoinJavaComponent.inject<Application>(Application::class.java).value as CaldeDexApplication).isDebug()
        interceptor.level =
            if (isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(interceptor)
    }

    /**
     * Adds no factory here, unlike CaldeDexRetrofitServiceProvider, which registers the CaldeDex
     * Moshi converter.
     */
    override fun addCallAdapterFactories(builder: Retrofit.Builder) {

    }
}
