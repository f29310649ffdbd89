/*
 * Decides whether the lock-screen and skin features have every device permission they depend on,
 * and opens a guide screen for the skin permissions. Each check picks its required set by phone
 * brand and OS in a when, tested top to bottom so the first matching branch wins. Within a branch
 * the floating-window check runs first and && short-circuits, so once any required check returns
 * false the later ones are not called. The skin check requires the same as the lock-screen check
 * plus usage access.
 */
package com.sollalia.libpermission.permission.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.sollalia.libpermission.permission.PermissionGuideActivity

object SettingPermissionUtils {


    /**
     * Example on a device where PhoneBrandUtil.isVIVO() is true: floating window granted, battery
     * optimization ignored and lock-screen show denied gives false, and
     * BackgroundPopupPermissionUtil is never called.
     */
    fun checkLockScreenPermission(activity: FragmentActivity):Boolean{
        // Notification listener and auto launch are checked, but their results do not decide the outcome
        return when{
            // VIVO and MI devices need battery-optimization exemption, lock-screen show and
            // background popup.
            PhoneBrandUtil.isVIVO() || PhoneBrandUtil.isMI() -> {
                // A run block yields its last expression, so only the && chain in its final
                // statement feeds the result.
                FloatWindowPermissionUtil.checkPermission(activity)
                    && run {
                        NotificationListenerServicePermissionUtil.checkPermission(activity)
                        AutoLaunchPermissionUtil.checkPermission(activity)
                        IgnoringBatteryOptimizationsPermissionUtil.checkPermission(activity)
                            && LockScreenShowPermissionUtil.checkPermission(activity)
                            && BackgroundPopupPermissionUtil.checkPermission(activity)
                    }
            }
            // Huawei devices running HarmonyOS need the same as VIVO and MI except lock-screen
            // show; a Huawei device not on HarmonyOS falls through to the else branch.
            PhoneBrandUtil.isHuawei() && PhoneOSUtil.isHarmonyOs() -> {
                FloatWindowPermissionUtil.checkPermission(activity)
                    && run {
                        NotificationListenerServicePermissionUtil.checkPermission(activity)
                        AutoLaunchPermissionUtil.checkPermission(activity)
                        IgnoringBatteryOptimizationsPermissionUtil.checkPermission(activity)
                            && BackgroundPopupPermissionUtil.checkPermission(activity)
                    }
            }
            else -> {
                // Any other device needs only the floating-window and battery-optimization checks
                // to pass.
                FloatWindowPermissionUtil.checkPermission(activity)
                    && run {
                        NotificationListenerServicePermissionUtil.checkPermission(activity)
                        AutoLaunchPermissionUtil.checkPermission(activity)
                        IgnoringBatteryOptimizationsPermissionUtil.checkPermission(activity)
                    }
            }
        }
    }

    fun checkSkinPermission(activity: FragmentActivity):Boolean{
        // Notification listener and auto launch are checked, but their results do not decide the outcome
        return when{
            // Usage access is checked right after the floating window and before anything in run,
            // so when it fails none of the brand-specific checks runs.
            PhoneBrandUtil.isVIVO() || PhoneBrandUtil.isMI() -> {
                FloatWindowPermissionUtil.checkPermission(activity)
                        && UsageAccessSettingsPermissionUtil.checkPermission(activity)
                        && run {
                            NotificationListenerServicePermissionUtil.checkPermission(activity)
                            AutoLaunchPermissionUtil.checkPermission(activity)
                            IgnoringBatteryOptimizationsPermissionUtil.checkPermission(activity)
                                    && LockScreenShowPermissionUtil.checkPermission(activity)
                                    && BackgroundPopupPermissionUtil.checkPermission(activity)
                        }
            }
            PhoneBrandUtil.isHuawei() && AppUtils.isHarmonyOs() -> {
                FloatWindowPermissionUtil.checkPermission(activity)
                        && UsageAccessSettingsPermissionUtil.checkPermission(activity)
                        && run {
                            NotificationListenerServicePermissionUtil.checkPermission(activity)
                            AutoLaunchPermissionUtil.checkPermission(activity)
                            IgnoringBatteryOptimizationsPermissionUtil.checkPermission(activity)
                                    && BackgroundPopupPermissionUtil.checkPermission(activity)
                        }
            }
            else -> {
                FloatWindowPermissionUtil.checkPermission(activity)
                        && UsageAccessSettingsPermissionUtil.checkPermission(activity)
                        && run {
                            NotificationListenerServicePermissionUtil.checkPermission(activity)
                            AutoLaunchPermissionUtil.checkPermission(activity)
                            IgnoringBatteryOptimizationsPermissionUtil.checkPermission(activity)
                        }
            }
        }
    }

    /**
     * Starts PermissionGuideActivity for a result from the given activity, passing typeFlag and
     * description through unchanged with the flag true.
     */
    fun guideSkinPermission(activity: FragmentActivity,typeFlag:Int,description:String){
        PermissionGuideActivity.startActivityForResult(activity, typeFlag, description, true)
    }

    /**
     * The same, with the result delivered to the fragment's onActivityResult.
     */
    fun guideSkinPermission(fragment: Fragment,typeFlag:Int,description:String){
        PermissionGuideActivity.startActivityForResult(fragment, typeFlag, description, true)
    }
}
