/*
 * A headless fragment that opens the exemption screen and reports the current exemption state to a
 * callback. The callback is a static field in the companion, so only one request is tracked at a
 * time: a new requestPermission replaces any callback still waiting.
 */
package com.sollalia.libpermission.permission.utils.fragment

import androidx.fragment.app.FragmentActivity

import com.sollalia.libpermission.permission.utils.IgnoringBatteryOptimizationsPermissionUtil
import com.sollalia.libpermission.permission.utils.IgnoreBatteryOptimizationsUtil
import com.sollalia.libpermission.permission.utils.RequestPermissionResult

/**
 * 耗电管理/电量优化
 */
class IgnoreBatteryOptimizationsFragment : BasePermissionFragment() {

    override fun requestPermission() {
        IgnoreBatteryOptimizationsUtil.applyPermission(this)
    }

    override fun requestResult(activity: FragmentActivity) {
        requestPermissionResult?.permissionResult(IgnoringBatteryOptimizationsPermissionUtil.checkPermission(activity))
        // The callback is cleared after it reports, so it fires once and the static field stops
        // holding it.
        requestPermissionResult = null
    }

    companion object {

        var requestPermissionResult: RequestPermissionResult? = null

        fun requestPermission(activity: FragmentActivity, requestPermissionResult: RequestPermissionResult) {
            IgnoreBatteryOptimizationsFragment.requestPermissionResult = requestPermissionResult
            // The tag is the activity's localClassName, the same tag the other permission
            // fragments use. commitAllowingStateLoss commits even after the activity has saved its
            // state.
            activity.supportFragmentManager.beginTransaction()
                .add(IgnoreBatteryOptimizationsFragment(), activity.localClassName)
                .commitAllowingStateLoss()
        }
    }
}
