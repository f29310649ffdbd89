/*
 * Adds shared headers to each request. These are the non-null entries of the given map, the stored
 * session cookie, device, app and channel data, a timestamp, and a content header. The content
 * header is the Base64 AES-CBC encryption of that timestamp plus a suffix, with the IV also built
 * from the timestamp. Any failure while building them becomes an IOException, so the call fails
 * instead of going out partly tagged.
 */
package com.caldedex.common.net

import android.app.Application
import android.util.Base64
import com.caldedex.base.util.DevicesIdUtils
import com.caldedex.common.CaldeDexApplication
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.common.CaldeDexSpHelper
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * description：全局请求参数拦截器
 */
class CaldeDexHeaderParamsInterceptor(
    private val mNetParams: Map<String, Any?>
) : Interceptor {
    private val mApp by lazy { KoinJavaComponent.inject<Application>(Application::class.java).value }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(processToHeader(chain.request()))
    }

    @Throws(IOException::class)
    private fun processToHeader(request: Request): Request {
        val builder = request.newBuilder()
        try {
            // The map is read on every request, so later changes to its entries apply to later
            // calls. Null values are skipped, so an entry such as Authorization to null adds no
            // header.
            mNetParams.keys.forEach { name ->
                mNetParams[name]?.let { value->
                    builder.addHeader(name, value.toString())
                }
            }

            val app = KoinJavaComponent.inject<Application>(Application::class.java).value as CaldeDexApplication

            // -----------------session----------------
            val requestSession = CaldeDexSpHelper.getRequestSession(app)

            if (requestSession != null) {
                builder.addHeader("Cookie", requestSession)
                Timber.e("set header cookie value")
            }

            if (request.headers["deviceId"] == null) {
                val deviceId = DevicesIdUtils.getDeviceId(app)
                builder.addHeader("deviceId", deviceId)
            }

            // addHeader appends, so these four headers are added even when the request already
            // carries them.
            builder.addHeader("appKey", app.getPacketSha())
            builder.addHeader("appSystem", "ANDROID")
            builder.addHeader("channel", CaldeDexLib.getUmengChannel(app))
            builder.addHeader("versionCode", app.getVersionCode().toString())

            // The same timestamp feeds both the header and the encryption below, so a timeStamp
            // the caller set is reused rather than replaced.
            val s: String?
            if (request.headers["timeStamp"] == null) {
                s = System.currentTimeMillis().toString()
                builder.addHeader("timeStamp", s)
            } else {
                s = request.headers["timeStamp"]
            }

            builder.addHeader("content", run {
                encrypt("${s}CONTENT_SALT_PLACEHOLDER", "${s}aes")
            })

            return buildRequest(builder)
        } catch (e: Exception) {
            e.printStackTrace()
            throw IOException("make header fail-->" + e.message)
        }
    }

    private fun buildRequest(builder: Request.Builder): Request {
        return builder.build()
    }

    /**
     * The IV must be 16 bytes for AES: a 13-digit millisecond timestamp such as 1700000000000 plus
     * "aes" gives exactly 16. NO_WRAP keeps the Base64 text free of line breaks, which header
     * values may not contain.
     */
    private fun encrypt(content: String, iv: String): String = run {
        val result: ByteArray? = try {
            val instance = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val aesKey = SecretKeySpec("0000000000000000".toByteArray(), "AES")
            val ivPS = IvParameterSpec(iv.toByteArray())
            instance.init(Cipher.ENCRYPT_MODE, aesKey, ivPS)
            instance.doFinal(content.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        Base64.encodeToString(result, Base64.NO_WRAP);
    }
}
