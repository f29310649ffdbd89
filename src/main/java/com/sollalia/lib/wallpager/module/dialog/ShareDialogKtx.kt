/*
 * Reports whether a package is installed by asking PackageManager for its info. Null or empty
 * names return false, and NameNotFoundException becomes false.
 */
package com.sollalia.lib.wallpager.module.dialog

import android.content.Context
import android.content.pm.PackageManager

object ShareDialogKtx {

    /**
     * True when the app with this package name is installed.
     */
    fun isAppAvilible(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
