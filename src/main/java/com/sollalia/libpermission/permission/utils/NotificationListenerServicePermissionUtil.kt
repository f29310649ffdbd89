/*
 * Represents notification-listener access, with tip flag 2. The check reads the packages whose
 * listener service the user has enabled and looks for this app's package name among them. A
 * request with a callback goes through NotificationListenerServicePermissionFragment. The Context
 * overload opens the system notification-listener settings screen directly and returns no result.
 */
package com.sollalia.libpermission.permission.utils

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.sollalia.libpermission.permission.utils.fragment.NotificationListenerServicePermissionFragment

class NotificationListenerServicePermissionUtil : AbstractPermissionUtil("系统通知", "读取系统通知", false) {
    override fun checkPermission(activity: FragmentActivity): Boolean {
        return Companion.checkPermission(activity)
    }

    override fun requestPermission(activity: FragmentActivity, resultRequest: RequestPermissionResult) {
        Companion.requestPermission(activity, resultRequest)
    }

    override fun tipsFlag(): Int {
        return 2
    }

    companion object {
        fun checkPermission(context: Context): Boolean {
            return NotificationManagerCompat.getEnabledListenerPackages(context)
                .contains(AppUtils.getPackageName(context))
        }

        fun requestPermission(activity: FragmentActivity, resultRequest: RequestPermissionResult) {
            NotificationListenerServicePermissionFragment.requestPermission(activity, resultRequest)
        }

        /**
         * 发送系统权限
         */
        fun requestPermission(context: Context) {
            val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
            // NEW_TASK is needed because the context here may not be an Activity, for example an
            // application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
