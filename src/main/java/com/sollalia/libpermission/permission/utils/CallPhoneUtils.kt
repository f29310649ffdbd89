/*
 * Checks and requests the system write-settings permission, which the user grants on this app's
 * own MANAGE_WRITE_SETTINGS page.
 */
package com.sollalia.libpermission.permission.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object CallPhoneUtils {
    fun checkSystemWritePermission(context: Context): Boolean {
        return Settings.System.canWrite(context)
    }

    fun startSystemWriteActivity(context: Context) {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        intent.data = Uri.parse("package:" + context.packageName)
        // Call this with an activity context, since no FLAG_ACTIVITY_NEW_TASK is added.
        context.startActivity(intent)
    }
}
