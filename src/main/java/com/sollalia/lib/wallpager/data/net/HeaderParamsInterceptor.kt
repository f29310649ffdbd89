/*
 * Adds shared headers to every outgoing OkHttp request: each non-null entry of the supplied map, a
 * millisecond timestamp, and a Base64 AES/CBC value built from that timestamp. intercept rebuilds
 * the request through processToHeader before passing it down the chain. Any failure while building
 * headers comes out as an IOException.
 */
package com.sollalia.lib.wallpager.data.net

import android.util.Base64
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderParamsInterceptor(
    private val mNetParams: Map<String, Any?>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(processToHeader(chain.request()))
    }

    private fun processToHeader(request: Request): Request {
        val builder = request.newBuilder()
        try {
            for (key in mNetParams.keys) {
                // Null values are skipped, so an unset entry adds no header; the map is read on
                // each request, so later changes apply to later calls.
                mNetParams[key]?.let { builder.addHeader(key, it.toString()) }
            }
            // One timestamp feeds both the timeStamp header and the content value, so they always
            // match within a request.
            val timeStamp = System.currentTimeMillis().toString()
            builder.addHeader("timeStamp", timeStamp)
            builder.addHeader(
                "content",
                encrypt(
                    "$timeStamp" + "YOUR_HEADER_SALT",
                    "$timeStamp" + "aes"
                )
            )
            return buildRequest(builder)
        } catch (e: Exception) {
            e.printStackTrace()
            // Rethrowing as IOException lets OkHttp report it through its normal call-failure
            // path.
            throw IOException("make header fail-->${e.message}")
        }
    }

    private fun buildRequest(builder: Request.Builder): Request {
        return builder.build()
    }

    private fun encrypt(sSrc: String, key: String): String {
        var encrypted: ByteArray? = null
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val raw = "0000000000000000".toByteArray(charset = Charsets.UTF_8)
            val skeySpec = SecretKeySpec(raw, "AES")
            // The IV is the timestamp plus "aes": a 13-digit millisecond count plus 3 characters
            // gives the 16 bytes an AES block IV needs.
            val iv = IvParameterSpec(key.toByteArray())
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
            encrypted = cipher.doFinal(sSrc.toByteArray(charset = Charsets.UTF_8))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

}
