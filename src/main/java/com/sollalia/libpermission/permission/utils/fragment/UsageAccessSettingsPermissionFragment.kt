/*
 * Opens the system usage-access list and then reports whether this app has usage access. A static
 * companion field carries the callback from requestPermission to requestResult, so overlapping
 * requests share one slot.
 */
package com.sollalia.libpermission.permission.utils.fragment

import android.content.Intent
import android.provider.Settings

import androidx.fragment.app.FragmentActivity

import com.sollalia.libpermission.permission.utils.UsageAccessSettingsPermissionUtil
import com.sollalia.libpermission.permission.utils.RequestPermissionResult

/**
 * 查看应用使用情况
 */
class UsageAccessSettingsPermissionFragment : BasePermissionFragment() {

    override fun requestPermission() {
        // Like the notification list, this screen is not per-app, so the user finds the app in it.
        startActivityForResult(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 0)
    }

    override fun requestResult(activity: FragmentActivity) {
        requestPermissionResult?.permissionResult(UsageAccessSettingsPermissionUtil.checkPermission(activity))
        // The callback is cleared after one report, so a repeated result call reports nothing.
        requestPermissionResult = null
    }

    companion object {

        var requestPermissionResult: RequestPermissionResult? = null

        fun requestPermission(activity: FragmentActivity, requestPermissionResult: RequestPermissionResult) {
            UsageAccessSettingsPermissionFragment.requestPermissionResult = requestPermissionResult
            // The fragment is added by tag without a container, so it has no view and only brokers
            // the settings round trip.
            activity.supportFragmentManager.beginTransaction()
                .add(UsageAccessSettingsPermissionFragment(), activity.localClassName)
                .commitAllowingStateLoss()
        }
    }
}
