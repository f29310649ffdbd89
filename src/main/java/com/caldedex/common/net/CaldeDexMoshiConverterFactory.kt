package com.caldedex.common.net

import com.caldedex.base.net.exception.RetrofitException
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 请求体以JSON发送；应答为{code, msg, data}的信封：code为200时取出data转为接口的返回类型，
 * 其他code抛出[RetrofitException]
 */
class CaldeDexMoshiConverterFactory private constructor(private val moshi: Moshi) : Converter.Factory() {

    companion object {
        private const val CODE_SUCCESS = 200
        private val JSON = "application/json; charset=UTF-8".toMediaType()

        fun create(moshi: Moshi): CaldeDexMoshiConverterFactory = CaldeDexMoshiConverterFactory(moshi)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val envelopeAdapter = moshi.adapter(CaldeDexCommonResponse::class.java)
        val dataAdapter = moshi.adapter<Any>(type)
        return Converter<ResponseBody, Any?> { body ->
            val envelope = body.use { envelopeAdapter.fromJson(it.source()) }
            if (envelope?.code != CODE_SUCCESS) {
                throw RetrofitException(RetrofitException.CommonResponse(envelope?.code, envelope?.msg))
            }
            dataAdapter.fromJsonValue(envelope.data)
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val adapter = moshi.adapter<Any>(type)
        return Converter<Any, RequestBody> { value -> adapter.toJson(value).toRequestBody(JSON) }
    }
}
