/*
 * Lists the permissions this library guides the user through, and sends checks and requests to one
 * util class per kind. Four kinds are type 1 and three are type 2. requestPermission starts the
 * matching settings flow. For every kind except SYSTEM_WRITE, it then schedules a delayed tip
 * screen identified by a number.
 */
package com.sollalia.libpermission.module.model

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.sollalia.libpermission.permission.utils.AutoLaunchPermissionUtil
import com.sollalia.libpermission.permission.utils.BackgroundPopupPermissionUtil
import com.sollalia.libpermission.permission.utils.CallPhoneUtils
import com.sollalia.libpermission.permission.utils.FloatWindowPermissionUtil
import com.sollalia.libpermission.permission.utils.GuideTips
import com.sollalia.libpermission.permission.utils.IgnoringBatteryOptimizationsPermissionUtil
import com.sollalia.libpermission.permission.utils.LockScreenShowPermissionUtil
import com.sollalia.libpermission.permission.utils.NotificationListenerServicePermissionUtil
import com.sollalia.libpermission.permission.utils.RequestPermissionResult

/**
 * type 1: the permission state can be checked; type 2: it can only be opened for the user to check.
 */
enum class PermissionFixType(val type: Int) {

    FLOAT(1),
    NOTIFICATION(1),
    SYSTEM_WRITE(1),
    BATTERY(1),
    AUTO_LAUNCH(2),
    LOCK_SCREEN(2),
    BACKGROUND_POPUP(2);

    /**
     * Returns false for AUTO_LAUNCH, LOCK_SCREEN and BACKGROUND_POPUP whatever the real state is.
     * Callers must test type before reading false as "not granted", as PermissionFixAdapter does.
     */
    fun checkPermission(context: Context): Boolean {
        return when (this) {
            FLOAT -> FloatWindowPermissionUtil.checkPermission(context)
            NOTIFICATION -> NotificationListenerServicePermissionUtil.checkPermission(context)
            SYSTEM_WRITE -> CallPhoneUtils.checkSystemWritePermission(context)
            BATTERY -> IgnoringBatteryOptimizationsPermissionUtil.checkPermission(context)
            else -> false
        }
    }

    fun requestPermission(activity: FragmentActivity){
        when(this){
            FLOAT -> {
                FloatWindowPermissionUtil.requestPermission(activity)
                // Each kind passes its own tip id: FLOAT 1, NOTIFICATION 2, AUTO_LAUNCH 3,
                // LOCK_SCREEN 4, BACKGROUND_POPUP 5 and BATTERY 6. The request is always started
                // before its tip is scheduled.
                GuideTips.startTipActivityDelayed(activity, 1)
            }
            NOTIFICATION -> {
                NotificationListenerServicePermissionUtil.requestPermission(activity)
                GuideTips.startTipActivityDelayed(activity, 2)
            }
            SYSTEM_WRITE -> {
                // This is the only kind that schedules no tip screen.
                CallPhoneUtils.startSystemWriteActivity(activity)
            }
            BATTERY -> {
                IgnoringBatteryOptimizationsPermissionUtil.requestPermission(activity)
                GuideTips.startTipActivityDelayed(activity, 6)
            }
            AUTO_LAUNCH -> {
                // The callback body is empty, so the reported isOpen value has no effect here.
                // Only the tip that follows is scheduled.
                AutoLaunchPermissionUtil.requestPermission(activity,object :RequestPermissionResult{
                    override fun permissionResult(isOpen: Boolean) {

                    }
                })
                GuideTips.startTipActivityDelayed(activity, 3)
            }
            LOCK_SCREEN -> {
                LockScreenShowPermissionUtil.requestPermission(activity,object :RequestPermissionResult{
                    override fun permissionResult(isOpen: Boolean) {

                    }
                })
                GuideTips.startTipActivityDelayed(activity, 4)
            }
            BACKGROUND_POPUP -> {
                BackgroundPopupPermissionUtil.requestPermission(activity,object :RequestPermissionResult{
                    override fun permissionResult(isOpen: Boolean) {

                    }
                })
                GuideTips.startTipActivityDelayed(activity, 5)
            }
        }
    }

}
