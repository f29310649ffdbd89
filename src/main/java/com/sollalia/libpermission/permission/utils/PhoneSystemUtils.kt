/*
 * Opens a background start-up settings screen for a fragment. Candidates are tried in order,
 * ending with the app's details page.
 */
package com.sollalia.libpermission.permission.utils

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.fragment.app.Fragment

object PhoneSystemUtils {

    /**
     * vivo / iQOO background start-up manager, else the app's details page.
     */
    fun startToAutoStartSetting(fragment: Fragment, requestCode: Int) {
        val intents = listOf(
            Intent().setComponent(ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")),
            Intent().setComponent(ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager")),
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().packageName, null))
        )
        // The first intent that starts without throwing ends the loop. If all three throw, nothing
        // opens and no error reaches the caller.
        for (intent in intents) {
            try {
                fragment.startActivityForResult(intent, requestCode)
                return
            } catch (e: Exception) {
            }
        }
    }
}
