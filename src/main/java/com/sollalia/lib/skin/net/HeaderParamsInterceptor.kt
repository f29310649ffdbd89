/*
 * Adds shared header values and a time-stamped encrypted token to every outgoing OkHttp request.
 * intercept rebuilds the request through processToHeader, which copies the non-null entries of the
 * given map, adds the current timestamp, and AES-CBC encrypts a string built from that same
 * timestamp, so both headers carry one moment.
 */
package com.sollalia.lib.skin.net

import android.util.Base64

import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 添加通用请求参数
 */
class HeaderParamsInterceptor constructor(private val mNetParams: Map<String, Any?>) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = processToHeader(chain.request())
        return chain.proceed(request)
    }

    /**
     * add param in the Header
     *
     * @param request
     * request
     * @return
     */
    private fun processToHeader(request: Request): Request {
        val builder = request.newBuilder()
        try {
            var value: Any?
            for (key in mNetParams.keys) {
                value = mNetParams[key]
                if (value != null) {
                    builder.addHeader(key, value.toString())
                }
            }
            val timeStamp = System.currentTimeMillis().toString()
            builder.addHeader(NetConfig.HEADER_TIMESTAMP, timeStamp)

            /**
             * 加密参数
             */
            val plainContent = timeStamp+"YOUR_CONTENT_SECRET"
            // A 13-digit millisecond timestamp plus three characters gives the 16-byte IV that
            // AES-CBC requires.
            val iv = timeStamp+"aes"
            val encContent = encrypt(plainContent, iv)
            builder.addHeader(NetConfig.HEADER_CONTENT, encContent)

            return buildRequest(builder)
        } catch (e: Exception) {
            e.printStackTrace()
            // OkHttp interceptors report failures to the caller as IOException, so any error is
            // wrapped in that type.
            throw IOException("make header fail-->" + e.message)
        }

    }

    private fun buildRequest(builder: Request.Builder): Request {
        return builder.build()
    }


    //加密
    private fun encrypt(content: String, iv: String): String {
        var encryptedBytes: ByteArray? = null
        try {
            val cipher =
                Cipher.getInstance("AES/CBC/PKCS5Padding")
            val key = SecretKeySpec("0000000000000000".toByteArray(), "AES")
            cipher.init(
                Cipher.ENCRYPT_MODE, key,
                IvParameterSpec(iv.toByteArray())
            )
            encryptedBytes = cipher.doFinal(content.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // NO_WRAP keeps the Base64 text on one line, as OkHttp rejects line breaks in header
        // values.
        return Base64.encodeToString(
            encryptedBytes, Base64.NO_WRAP
        )
    }
}
