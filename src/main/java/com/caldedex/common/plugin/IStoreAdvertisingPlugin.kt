package com.caldedex.common.plugin

import android.app.Application

/**
 * 商店广告投放的转化上报插件
 */
interface IStoreAdvertisingPlugin {
    fun init(application: Application, baseUrl: String)

    suspend fun storeAdvertisingUserActionUpload(type: String, extra: Map<String, Any?>?)
}
