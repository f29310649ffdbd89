/*
 * Reads and writes boolean flags in a private SharedPreferences file named after the package;
 * missing keys read as false, and writes use apply, which returns before the disk write.
 */
package com.sollalia.lib.skin.common

import android.content.Context
import android.content.SharedPreferences

object SpHelper {

    private fun getSp(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun get(context: Context, key: String): Boolean =
        getSp(context).getBoolean(key, false)

    fun set(context: Context, key: String, value: Boolean) {
        getSp(context).edit()
            .putBoolean(key, value)
            .apply()
    }
}
