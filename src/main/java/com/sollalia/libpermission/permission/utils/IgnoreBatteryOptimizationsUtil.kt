/*
 * Sends the user to the battery-optimization exemption screen. The per-app request intent is tried
 * first, and the general settings list is opened if starting it throws.
 */
package com.sollalia.libpermission.permission.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.fragment.app.Fragment

object IgnoreBatteryOptimizationsUtil {

    /**
     * Asks the system to exempt this app from battery optimizations, else opens the list.
     */
    fun applyPermission(ctx: Context) {
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity, and
        // the same flags go on the fallback.
        val flags = if (ctx is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            ctx.startActivity(requestIntent(ctx).addFlags(flags))
        } catch (e: Exception) {
            ctx.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(flags))
        }
    }

    /**
     * The same, started for a result, so the fragment's onActivityResult learns the user came back.
     */
    fun applyPermission(fragment: Fragment) {
        try {
            // Both attempts use request code 0, so the result does not say which screen was shown.
            fragment.startActivityForResult(requestIntent(fragment.requireContext()), 0)
        } catch (e: Exception) {
            fragment.startActivityForResult(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), 0)
        }
    }

    /**
     * The package: uri names this app as the one to exempt.
     */
    private fun requestIntent(ctx: Context) =
        Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + ctx.packageName))
}
