/*
 * genRetrofitClient builds an OkHttp client with one timeout shared by connect, read and write,
 * lets the subclass hooks add interceptors and call adapter factories, and returns a Retrofit
 * bound to baseUrl. The hooks run on fresh builders on every call, so each generated client gets
 * its own OkHttpClient.
 */
package com.caldedex.base.net

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Builds Retrofit clients; subclasses add their interceptors and their converter / call adapter
 * factories.
 */
abstract class BaseRetrofitServiceProvider {

    /**
     * Built once per provider with KotlinJsonAdapterFactory, which maps Kotlin classes by
     * reflection. genRetrofitClient does not attach it to Retrofit itself.
     */
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * A client for baseUrl whose connect, read and write timeouts are timeoutMs each.
     */
    fun genRetrofitClient(baseUrl: String, timeoutMs: Long = 15_000L): Retrofit {
        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        // Interceptors must be added before build(), because the built client cannot be changed.
        addInterceptors(clientBuilder)
        // Retrofit rejects a baseUrl that does not end in '/', and the error is thrown here.
        val builder = Retrofit.Builder().baseUrl(baseUrl).client(clientBuilder.build())
        addCallAdapterFactories(builder)
        return builder.build()
    }

    open fun addInterceptors(builder: OkHttpClient.Builder) {}

    open fun addCallAdapterFactories(builder: Retrofit.Builder) {}
}
