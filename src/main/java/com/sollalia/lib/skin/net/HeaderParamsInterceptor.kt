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
class HeaderParamsInterceptor constructor(private val mNetParas: Map<String, Any?>) :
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
        val urlBuilder = request.newBuilder()
        try {
            var paras: Any?
            for (key in mNetParas.keys) {
                paras = mNetParas[key]
                if (paras != null) {
                    urlBuilder.addHeader(key, paras.toString())
                }
            }
            val timeStamp = System.currentTimeMillis().toString()
            urlBuilder.addHeader(NetConfig.HEADER_TIMESTAMP, timeStamp)

            /**
             * 加密参数
             */
            var  cententStr = timeStamp+"YOUR_CONTENT_SECRET"
            val iv = timeStamp+"aes"
            val encContent = encrypt(cententStr, iv)
            urlBuilder.addHeader(NetConfig.HEADER_CONTENT, encContent)

            return buildRequest(urlBuilder)
        } catch (e: Exception) {
            e.printStackTrace()
            throw IOException("make header fail-->" + e.message)
        }

    }

    private fun buildRequest(request: Request.Builder): Request {
        return request.build()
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

        val base64Result = Base64.encodeToString(
            encryptedBytes, Base64.NO_WRAP
        )
        return base64Result
    }
}
