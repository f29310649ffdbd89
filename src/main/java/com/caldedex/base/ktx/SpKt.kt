/*
 * Reads and writes boolean flags in one private preferences file, so a key written with spPutApply
 * is read back by spGetBoolean, and defValue is returned for a key that was never written.
 */
package com.caldedex.base.ktx

import android.content.Context

/**
 * The base layer's shared preferences file.
 */
private const val SP_NAME = "caldedex_base_sp"

fun spGetBoolean(context: Context, key: String, defValue: Boolean): Boolean =
    context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue)

fun spPutApply(context: Context, key: String, value: Boolean) {
    context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
}
