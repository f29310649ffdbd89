// Stand-in for MMKV (com.tencent:mmkv; the served package needs its device library, which neither
// the JVM nor Robolectric can load): the same key-value calls, kept in SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val preferences: SharedPreferences) {

    companion object {
        private var context: Context? = null

        fun initialize(context: Context?): String {
            this.context = context!!.applicationContext
            return context.filesDir.absolutePath + "/mmkv"
        }

        fun defaultMMKV(): MMKV {
            val context = context ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
        }
    }

    fun getLong(key: String, defValue: Long): Long = preferences.getLong(key, defValue)

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun encode(key: String, value: Boolean): Boolean = preferences.edit().putBoolean(key, value).commit()
}
