/*
 * Builds the main Retrofit client against the CaldeDex base URL, with a Moshi-based converter and
 * an OkHttp chain. The chain gates login, records and replays cookies, adds the shared headers and
 * logs bodies in debug builds. Cookies live both in an in-memory per-host jar and in the session
 * string saved by ReceivedCookiesInterceptor.
 */
package com.caldedex.common.net

import android.app.Application
import com.caldedex.base.net.BaseRetrofitServiceProvider
import com.caldedex.common.CaldeDexApplication
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap

open class CaldeDexRetrofitServiceProvider: BaseRetrofitServiceProvider() {
    /**
     * Keyed by host alone, so path and expiry play no part in which cookies are sent back, and
     * nothing outlives the process.
     */
    private val cookie = object : CookieJar {
        // Responses come in on several threads at once.
        private val map = ConcurrentHashMap<String, List<Cookie>>()

        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            return map[url.host] ?: ArrayList()
        }

        // Example: the host holds [S=x, A=1] and a response sets A=2, so the host then holds [S=x,
        // A=2].
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // A cookie replaces the stored one of its name; the others, such as the session, stay.
            map.compute(url.host) { _, old -> old.orEmpty().filter { o -> cookies.none { it.name == o.name } } + cookies }
        }
    }

    fun getMainApi(): MainApi = genRetrofitClient().create(MainApi::class.java)

    open fun getCaldeDexBaseUrl(): String  = "${Url.API_SCHEMA}://${Url.API_DOMAIN}"

    protected fun genRetrofitClient(): Retrofit = genRetrofitClient(getCaldeDexBaseUrl())

    override fun addCallAdapterFactories(builder: Retrofit.Builder) {
        builder.addConverterFactory(
            CaldeDexMoshiConverterFactory.create(moshi)
        )
    }

    override fun addInterceptors(builder: OkHttpClient.Builder) {
        // Order matters here. NeedLogin runs first, so blocked calls skip the rest.
        // ReceivedCookies wraps the header interceptor and sees every response. Logging comes
        // last, so it shows the added headers.
        builder.addInterceptor(CaldeDexNeedLoginInterceptor())
        builder.addInterceptor(ReceivedCookiesInterceptor())
        builder.cookieJar(cookie)

        // 添加公共的header
        builder.addInterceptor(CaldeDexHeaderParamsInterceptor(NetConfig.COMMON_HEADERS))

        val interceptor = HttpLoggingInterceptor()
        val isDebug = (KoinJavaComponent.inject<Application>(Application::class.java).value as CaldeDexApplication).isDebug()
        interceptor.level =
            if (isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(interceptor)
    }
}
