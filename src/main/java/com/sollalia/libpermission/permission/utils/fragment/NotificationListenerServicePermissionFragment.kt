/*
 * Opens the system notification-listener settings and then reports whether the listener is
 * enabled. The callback is parked in a static companion field by requestPermission, which then
 * adds the fragment to the activity.
 */
package com.sollalia.libpermission.permission.utils.fragment

import android.content.Intent
import android.provider.Settings

import androidx.fragment.app.FragmentActivity

import com.sollalia.libpermission.permission.utils.NotificationListenerServicePermissionUtil
import com.sollalia.libpermission.permission.utils.RequestPermissionResult

/**
 * 读取系统通知
 */
class NotificationListenerServicePermissionFragment : BasePermissionFragment() {

    override fun requestPermission() {
        // This action takes no package, so the user picks the app from the system-wide list.
        // Request code 0 is enough, because the state is checked again rather than read from the
        // result.
        startActivityForResult(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 0)
    }

    override fun requestResult(activity: FragmentActivity) {
        requestPermissionResult?.permissionResult(NotificationListenerServicePermissionUtil.checkPermission(activity))
        // Nulling the callback makes later calls no-ops until the next requestPermission.
        requestPermissionResult = null
    }

    companion object {

        var requestPermissionResult: RequestPermissionResult? = null

        fun requestPermission(activity: FragmentActivity, requestPermissionResult: RequestPermissionResult) {
            NotificationListenerServicePermissionFragment.requestPermissionResult = requestPermissionResult
            activity.supportFragmentManager.beginTransaction()
                .add(NotificationListenerServicePermissionFragment(), activity.localClassName)
                .commitAllowingStateLoss()
        }
    }
}
