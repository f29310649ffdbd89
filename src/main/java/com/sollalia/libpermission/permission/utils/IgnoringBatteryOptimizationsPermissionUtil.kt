/*
 * Represents the permission to be exempt from battery optimization, with labels for the guide
 * list. The instance overrides forward to companion functions, so callers can check or request it
 * without an instance. The check asks PowerManager whether this package ignores battery
 * optimizations. A request with a callback goes through IgnoreBatteryOptimizationsFragment, while
 * the Context overload calls IgnoreBatteryOptimizationsUtil.applyPermission and gets no result
 * back.
 */
package com.sollalia.libpermission.permission.utils

import android.content.Context
import android.os.PowerManager
import androidx.fragment.app.FragmentActivity
import com.sollalia.libpermission.permission.utils.fragment.IgnoreBatteryOptimizationsFragment

class IgnoringBatteryOptimizationsPermissionUtil :
    AbstractPermissionUtil("耗电管理/电量优化", "优化机型适配", true) {
    override fun checkPermission(activity: FragmentActivity): Boolean {
        return Companion.checkPermission(activity)
    }

    override fun requestPermission(activity: FragmentActivity, resultRequest: RequestPermissionResult) {
        Companion.requestPermission(activity, resultRequest)
    }

    override fun tipsFlag(): Int {
        // Tip page 6 exists only on Xiaomi or Redmi; elsewhere -1 makes GuideTips show nothing.
        return if (PhoneBrandUtil.isMI()) {
            6
        } else {
            -1
        }
    }

    companion object {
        fun checkPermission(context: Context): Boolean {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            return pm.isIgnoringBatteryOptimizations(context.packageName)
        }

        fun requestPermission(activity: FragmentActivity, resultRequest: RequestPermissionResult) {
            IgnoreBatteryOptimizationsFragment.requestPermission(activity, resultRequest)
        }

        fun requestPermission(context: Context) {
            IgnoreBatteryOptimizationsUtil.applyPermission(context)
        }
    }
}
