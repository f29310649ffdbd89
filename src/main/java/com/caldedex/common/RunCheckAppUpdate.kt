/*
 * Shows an update dialog when the stored update info says the app is not on the latest version and
 * has a download URL. The dialog offers the current version code plus one. The function always
 * returns false.
 */
package com.caldedex.common

import android.app.Activity
import com.caldedex.common.module.update.UpdateDialog

internal suspend fun checkAppUpdateTask(
    app: CaldeDexApplication,
    activity: Activity,
): Boolean {
    val curVer = app.getVersionCode()
    // mUpdateInfo must be set before this runs, or the !! throws.
    val updateInfo = CaldeDexLib.mUpdateInfo!!
    if (!updateInfo.lastVersion && CaldeDexLib.mUpdateInfo!!.downloadUrl.isNotEmpty()) {
        // The force flag only changes the fourth dialog argument; every other argument is the
        // same.
        if (CaldeDexLib.mUpdateInfo!!.force) {
            UpdateDialog(
                activity,
                "修复Bug，优化性能",
                curVer + 1,
                true,
                true,
                CaldeDexLib.mUpdateInfo!!.downloadUrl
            ).show()
        } else {
            UpdateDialog(
                activity,
                "修复Bug，优化性能",
                curVer + 1,
                false,
                true,
                CaldeDexLib.mUpdateInfo!!.downloadUrl
            ).show()
        }
    }
    return false
}
