/*
 * Reads two vendor lock-screen permission states. One comes from querying a content provider for
 * this package's row, the other from a reflective AppOpsManager call, and the two methods share
 * nothing.
 */
package com.sollalia.libpermission.permission

import android.app.AppOpsManager
import android.content.Context
import android.net.Uri
import android.os.Process

/**
 * The vendor "show on lock screen" states, which only vivo and MIUI expose. Any failure reads as
 * not granted.
 */
object LockPermissionUtils {

    /**
     * vivo's permission manager provider: currentstate 0 means allowed.
     */
    fun getVivoLockStatus(ctx: Context): Boolean {
        return try {
            ctx.contentResolver.query(
                Uri.parse("content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action"),
                null, "pkgname = ?", arrayOf(ctx.packageName), null
            )?.use {
                // A null cursor, no matching row or a missing column all end as false. The use
                // block closes the cursor.
                it.moveToFirst() && it.getInt(it.getColumnIndexOrThrow("currentstate")) == 0
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * MIUI's app op 10020 (show when locked).
     */
    fun canShowLockView(ctx: Context): Boolean {
        return try {
            val ops = ctx.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // The overload that takes an int op is looked up by reflection. If it is absent, the
            // NoSuchMethodException is caught and read as false.
            val method = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            method.invoke(ops, 10020, Process.myUid(), ctx.packageName) as Int == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            false
        }
    }
}
