/*
 * Reports and requests the usage-access permission. The instance overrides delegate to the
 * companion, so callers holding only a Context can check or open settings without an instance. The
 * fragment-based request reports back through RequestPermissionResult, while the Context overload
 * just opens the system usage-access settings screen and reports nothing.
 */
package com.sollalia.libpermission.permission.utils

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.fragment.app.FragmentActivity

import com.sollalia.libpermission.permission.utils.fragment.UsageAccessSettingsPermissionFragment

/**
 * 查看使用情况
 */
class UsageAccessSettingsPermissionUtil : AbstractPermissionUtil(
    "查看应用使用情况",
    "查看应用使用情况权限",
    true
) {
    override fun tipsFlag() = 8

    override fun checkPermission(activity: FragmentActivity): Boolean {
        return Companion.checkPermission(activity)
    }

    override fun requestPermission(activity: FragmentActivity, resultRequest: RequestPermissionResult) {
        Companion.requestPermission(activity, resultRequest)
    }

    companion object {
        /**
         * 检查是否有权限，true 有，反之否
         */
        fun checkPermission(context: Context): Boolean {
            val end = System.currentTimeMillis()
            val usageStatsManager = context.applicationContext.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            // Queries usage stats from time 0 to now; without usage access the list comes back
            // empty, so an empty list is read as not granted, and a device with no recorded usage
            // is read the same way.
            val statsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, 0, end)
            return statsList.isNotEmpty()
        }

        /**
         * 申请权限
         */
        fun requestPermission(
            activity: FragmentActivity,
            resultRequest: RequestPermissionResult
        ) {
            UsageAccessSettingsPermissionFragment.requestPermission(activity, resultRequest)
        }


        /**
         * 申请权限
         */
        fun requestPermission(context: Context) {
            context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        }
    }
}
