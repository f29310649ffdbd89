/*
 * Thin wrappers over the Context's package info and PhoneOSUtil. getVersionName returns empty text
 * when versionName is null.
 */
package com.sollalia.libpermission.permission.utils

import android.content.Context

object AppUtils {

    fun getVersionName(ctx: Context): String {
        return ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
    }

    fun isHarmonyOs(): Boolean = PhoneOSUtil.isHarmonyOs()

    fun getPackageName(ctx: Context): String = ctx.packageName
}
