/*
 * Both entry points share one choice of intent: the brand decides the target, and if starting it
 * throws, the app details page is tried next. The Context path starts the page without a result.
 * The Fragment path starts it for a result under a fixed code, so the fragment hears when the user
 * returns.
 */
package com.sollalia.libpermission.permission.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.fragment.app.Fragment

/**
 * Opens the brand's per-app "other permissions" page (lock-screen show, background popup): MIUI's
 * permission editor, vivo's permission manager, else the app's details page.
 */
object StartPermissionActivityUtil {

    /**
     * Both fragment attempts use this code, so onActivityResult sees 198 whichever page opened.
     */
    private const val REQUEST_CODE = 198

    fun start(ctx: Context) {
        // Only an Activity can start into its own task, so any other context gets
        // FLAG_ACTIVITY_NEW_TASK on both attempts.
        val newTask = ctx !is Activity
        try {
            ctx.startActivity(permissionIntent(ctx).apply { if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        } catch (e: Exception) {
            ctx.startActivity(detailsIntent(ctx).apply { if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }

    /**
     * Started for a result, so the fragment's onActivityResult learns the user came back.
     */
    fun start(fragment: Fragment) {
        val ctx = fragment.requireContext()
        try {
            fragment.startActivityForResult(permissionIntent(ctx), REQUEST_CODE)
        } catch (e: Exception) {
            fragment.startActivityForResult(detailsIntent(ctx), REQUEST_CODE)
        }
    }

    /**
     * The brand checks run in order, isMI before isVIVO. For any other brand, the first attempt
     * and the fallback open the same details page.
     */
    private fun permissionIntent(ctx: Context): Intent = when {
        PhoneBrandUtil.isMI() -> Intent("miui.intent.action.APP_PERM_EDITOR")
            .setComponent(ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity"))
            .putExtra("extra_pkgname", ctx.packageName)
        PhoneBrandUtil.isVIVO() -> Intent()
            .setComponent(ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"))
            .putExtra("packagename", ctx.packageName)
        else -> detailsIntent(ctx)
    }

    private fun detailsIntent(ctx: Context) =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", ctx.packageName, null))
}
