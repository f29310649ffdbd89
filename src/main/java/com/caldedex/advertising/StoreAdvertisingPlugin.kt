/*
 * Reports advertising conversion events for the app to a backend, tagged with one device
 * identifier. init must run first, because every later call reads the lateinit fields it sets.
 * storeAdvertisingUserActionUpload chooses the identifier. It uses the OAID when the device
 * supports OAID and returns one. Otherwise it uses the IMEI, and failing that the id from
 * DevicesIdUtils. It passes that identifier to uploadStoreAction, which launches a coroutine,
 * checks AdOptionUtil.appIsOnline and calls uploadAction. uploadAction builds a POST for one of
 * two endpoints, and implStore sends it through SimpleRequestApi and parses the reply with Moshi.
 */
package com.caldedex.advertising

import android.app.Application

import com.caldedex.base.util.DevicesIdUtils
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.ICaldeDexParamsProvider
import com.caldedex.common.data.bean.StoreAdvertisingEventOp
import com.caldedex.common.data.bean.UpdateEcpmResultData
import com.caldedex.common.net.SimpleRequestApi
import com.caldedex.common.plugin.IStoreAdvertisingPlugin
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.common.util.ChannelUtil
import com.caldedex.common.util.SimpleHttpUtil
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.github.gzuliyujiang.oaid.IGetter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi

import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.koin.java.KoinJavaComponent.inject

import timber.log.Timber

class StoreAdvertisingPlugin : IStoreAdvertisingPlugin {

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     * uploadAction also casts it to ICaldeDexParamsProvider, so the Application passed in must
     * implement that interface.
     */
    private lateinit var mApplication: Application
    private lateinit var mBaseUrl: String
    private val mStoreAdvertisingEventOpList = arrayListOf<StoreAdvertisingEventOp>()

    override fun init(application: Application, baseUrl: String) {
        val TAG = "StoreAdvertisingPlugin"
        Timber.e("$TAG init $baseUrl")

        DeviceIdentifier.register(application);
        mApplication = application
        mBaseUrl = baseUrl
    }

    /**
     * Returns as soon as the OAID callback is registered or a coroutine is launched, so a caller
     * that awaits this suspend call does not wait for the network request.
     */
    override suspend fun storeAdvertisingUserActionUpload(type: String, extra: Map<String, Any?>?) {
        val TAG = "StoreAdvertisingPlugin"
        Timber.e("$TAG=>storeAdvertisingUserActionUpload")
        val koinApp: Application by inject(Application::class.java)

        val cvType = type
        // The channel is read from the Koin-provided Application, while device identifiers come
        // from mApplication.
        val adChannel = CaldeDexLib.getUmengChannel(koinApp)
        val supportChannel = arrayOf("vivo", "oppo", "xiaomi", "huawei", "douyin", "kuaishou")
        // The match is exact and case-sensitive: "vivo" passes, but "VIVO" or an empty channel
        // returns without sending anything.
        if (!supportChannel.contains(adChannel)) {
            return
        }
        // Read before the OAID check, so that both the error callback and the unsupported branch
        // can fall back to it; it may be null or empty.
        val imei = DeviceIdentifier.getIMEI(mApplication)
        if (DeviceID.supportedOAID(mApplication)) {
            // The chosen path is decided inside this callback, which may run after the enclosing
            // function has already returned.
            DeviceID.getOAID(mApplication, object : IGetter {
                override fun onOAIDGetComplete(result: String?) {
                    if (!result.isNullOrEmpty()) {
                        // When an OAID is present it goes in the oaid field and the IMEI is left
                        // empty, even if an IMEI was read above.
                        GlobalScope.launch {
                            try {
                                uploadStoreAction(
                                    result,
                                    "",
                                    cvType,
                                    adChannel,
                                    extra
                                )
                            } catch (e: Exception) {
                                Timber.e("onOAIDGetComplete storeAdvertisingUserActionUpload error: ${e.message}")
                            }
                        }
                    } else {
                        // An empty OAID goes straight to the DevicesIdUtils id and skips the IMEI.
                        uploadOtherAction(adChannel, cvType, extra)
                    }
                }

                //这时如果是获取不到的就只有imei
                override fun onOAIDGetError(error: java.lang.Exception?) {
                    Timber.d("$TAG=>storeAdvertisingUserActionUpload imei and oaid are null")
                    //再查看没有的话
                    if (imei.isNullOrEmpty()) {
                        uploadOtherAction(adChannel, cvType, extra)
                    } else {
                        uploadStoreAction("", imei, cvType, adChannel, extra)
                    }
                }
            })

        } else {
            if (imei.isNullOrEmpty()) {
                uploadOtherAction(adChannel, cvType, extra)
            } else {
                uploadStoreAction("", imei, cvType, adChannel, extra)
            }
        }

    }

    /**
     * The DevicesIdUtils id is sent in the oaid field with an empty IMEI, so the backend sees it
     * in the same slot as an OAID.
     */
    private fun uploadOtherAction(adChannel: String, cvType: String, extra: Map<String, Any?>?) {
        GlobalScope.launch {
            try {
                val oaid = DevicesIdUtils.getDeviceId(mApplication)
                uploadStoreAction(
                    oaid,
                    "",
                    cvType,
                    adChannel,
                    extra
                )
            } catch (e: Exception) {
                Timber.e("uploadOtherAction error: ${e.message}")
            }
        }
    }

    /// 上报 store 广告事件
    ///
    /// - Parameters:
    ///   - cvType: 事件类型
    private suspend fun uploadAction(
        oaid: String?,
        imei: String?,
        cvType: String?,
        adChannel: String,
        extra: Map<String, Any?>?
    ): Boolean {
        // A null or empty cvType selects the ECPM endpoint; any other value, for example
        // "register", selects /app/ad/active and is sent as the cvType parameter.
        if (cvType.isNullOrEmpty()) {
            Timber.e("storeAdvertisingUserActionUpload=>uploadDeviceEcpm")
            val result = implStore(
                SimpleHttpUtil.postBody("$mBaseUrl/app/ad/uploadDeviceEcpm")
                    .addParam("oaid", oaid)
                    .addParam("imei", imei)
                    .addParam("pkg", mApplication.packageName)
                    .addParam("adChannel", adChannel.uppercase(Locale.ROOT))
                    .apply {
                        extra?.forEach {
                            Timber.e("用户上传ecpm key值：${it.key}；value值：${it.value}")
                            this.addParam((it.key), (it.value))
                        }
                    }
                    .addParam("deviceId", DevicesIdUtils.getDeviceId(mApplication))
                    .addParam("appKey", (mApplication as ICaldeDexParamsProvider).getPacketSha())
                    .addParam("appSystem", "ANDROID")
                    .addParam("channel", ChannelUtil.getUmengChannel(mApplication))
                    .addParam("versionCode", (mApplication as ICaldeDexParamsProvider).getVersionCode())
                    .apply {
                        extra?.forEach {
                            this.addParam((it.key), (it.value))
                        }
                    }
            )

            result.onSuccess {
                // implStore returns Moshi's untyped maps and lists, so the value is serialized
                // back to JSON with Gson and re-read as UpdateEcpmResultData.
                val data =
                    Gson().run { fromJson(toJson(it), UpdateEcpmResultData::class.java) }
                // Only an exact true hides all ad switches; false or null just logs.
                if (data.data == true) {
                    AdOptionUtil.hideAllAdSwitch()
                    Timber.e("uploadAction ecpm success status:${data.data}")
                } else {
                    Timber.e("uploadAction ecpm success status:${data.data}")
                }
            }

            result.onFailure {
                Timber.d("uploadAction ecpm fail: ${it.message}")
            }
            // Reports only whether the request and its parsing succeeded, not the data flag
            // checked above.
            return result.isSuccess
        } else {
            // The active endpoint carries the same fields as the ECPM request, plus cvType.
            val result = implStore(
                SimpleHttpUtil.postBody("$mBaseUrl/app/ad/active")
                    .addParam("oaid", oaid)
                    .addParam("imei", imei)
                    .addParam("pkg", mApplication.packageName)
                    .addParam("cvType", cvType)
                    .addParam("adChannel", adChannel.uppercase(Locale.ROOT))
                    .apply {
                        extra?.forEach {
                            this.addParam((it.key), (it.value))
                        }
                    }
                    .addParam("deviceId", DevicesIdUtils.getDeviceId(mApplication))
                    .addParam("appKey", (mApplication as ICaldeDexParamsProvider).getPacketSha())
                    .addParam("appSystem", "ANDROID")
                    .addParam("channel", ChannelUtil.getUmengChannel(mApplication))
                    .addParam("versionCode", (mApplication as ICaldeDexParamsProvider).getVersionCode())
                    .apply {
                        extra?.forEach {
                            this.addParam((it.key), (it.value))
                        }
                    }
            )

            result.onSuccess {
                Timber.d("uploadAction $cvType success")
            }

            result.onFailure {
                Timber.d("uploadAction $cvType fail: ${it.message}")
            }
            return result.isSuccess
        }
    }

    // Sends the request and parses the response body with Moshi
    private suspend fun implStore(
        request: SimpleHttpUtil.SimpleRequest
    ): Result<Any> {
        // The Moshi instance is fetched from Koin on every call.
        val moshi = inject<Moshi>(Moshi::class.java).value
        // Network errors, the null-body Throwable and the null-assertion failure below all become
        // Result.failure instead of being thrown.
        return runCatching {
            // The branch depends on the request's method and body flag: GET with every parameter
            // turned into a string, form-encoded POST when body is false, and a JSON body
            // otherwise.
            val response = if (request.method == SimpleHttpUtil.SimpleRequestMethod.Get) {
                val simpleRequestApi: SimpleRequestApi by inject(SimpleRequestApi::class.java)
                simpleRequestApi.get(
                    request.url,
                    request.paramsMap.mapValues { it.value.toString() },
                    request.headerMap
                )
            } else if (request.body.not()) {
                val simpleRequestApi: SimpleRequestApi by inject(
                    SimpleRequestApi::class.java
                )
                simpleRequestApi.postFormData(
                    request.url,
                    request.paramsMap,
                    request.headerMap
                )
            } else {
                val simpleRequestApi: SimpleRequestApi by inject(
                    SimpleRequestApi::class.java
                )
                // A Gson TypeToken supplies the Map<String, Any> Type that the Moshi adapter needs
                // in order to serialize the parameter map.
                val json: String = moshi.adapter<Map<String, Any>>(object : TypeToken<Map<String, Any>>() {}.type)
                    .toJson(request.paramsMap)
                simpleRequestApi.postBody(
                    request.url,
                    json.toRequestBody("application/json".toMediaTypeOrNull()),
                    request.headerMap
                )
            }
            // A missing body is turned into a failure rather than being parsed as empty.
            val bodyStr = response.body()?.string() ?: throw Throwable("response body is null")
            // A body consisting of the JSON literal null makes fromJson return null, so the
            // assertion throws and the result becomes a failure.
            moshi.adapter(Any::class.java).fromJson(bodyStr)!!
        }
    }

    /// 需要判读是否能够进行操作请求
    internal fun uploadStoreAction(
        oaid: String,
        imei: String,
        cvType: String?,
        adChannel: String,
        extra: Map<String, Any?>?
    ) {
        // Runs on GlobalScope, so the upload is not tied to any caller's lifecycle and is never
        // cancelled by one.
        GlobalScope.launch {
            try {
                // When the app is not reported online, nothing is sent and no retry is made.
                val isOnline = AdOptionUtil.appIsOnline()
                if (isOnline) {
                    uploadAction(
                        oaid,
                        imei,
                        cvType,
                        adChannel,
                        extra
                    )
                }
            } catch (e: Exception) {
                // Any exception thrown here, such as a failed cast in uploadAction, is printed and
                // not passed to the caller.
                e.printStackTrace()
            }
        }
    }
}
