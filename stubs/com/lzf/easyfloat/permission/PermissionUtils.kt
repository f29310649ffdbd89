// Stand-in for EasyFloat's PermissionUtils (JitPack only; the callers use a fork that also has
// requestPermission(context)): checks and requests the "display over other apps" permission.
package com.lzf.easyfloat.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.lzf.easyfloat.interfaces.OnPermissionResult

object PermissionUtils {

    fun checkPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** Opens the system overlay page for this app and reports the state when the user comes back. */
    fun requestPermission(activity: ComponentActivity, onPermissionResult: OnPermissionResult) {
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "easyfloat_overlay_permission", ActivityResultContracts.StartActivityForResult()
        ) {
            launcher?.unregister()
            onPermissionResult.permissionResult(checkPermission(activity))
        }
        launcher.launch(overlayIntent(activity))
    }

    /** Opens the system overlay page with no answer. */
    fun requestPermission(context: Context) {
        val intent = overlayIntent(context)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun overlayIntent(context: Context) =
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
}
