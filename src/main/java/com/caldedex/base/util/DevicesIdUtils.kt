/*
 * Returns ANDROID_ID when the system reports a non-empty value. Otherwise it returns a UUID that
 * is created the first time it is needed and stored under device_id in a private preferences file
 * of its own, so later calls return the same string.
 */
package com.caldedex.base.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * Identifies the device: its ANDROID_ID, or, where the system gives none, a random id made once
 * and kept in the app's preferences.
 */
object DevicesIdUtils {

    private const val SP_NAME = "caldedex_base_device"
    private const val KEY_DEVICE_ID = "device_id"

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) {
            return androidId
        }
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // id, so a second call in this process reads it back.
        return sp.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            sp.edit().putString(KEY_DEVICE_ID, it).apply()
        }
    }
}
