/*
 * Handles the autostart permission step and opens each phone brand's autostart settings screen.
 * The granted state is not read from the system: both checkPermission overloads return a boolean
 * stored in LibPermissionCache.mmkv, which defaults to false. Requests are passed to
 * AutoLaunchPermissionFragment. startAutoLaunchSetting picks a screen by brand, and every screen
 * is started for result from the given fragment with request code 199, so that fragment can react
 * when the user comes back. Most brand routines try known screens in order and move to the next
 * one when a launch throws.
 */
package com.sollalia.libpermission.permission.utils

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.caldedex.common.CaldeDexApplication
import com.sollalia.libpermission.permission.constant.LibPermissionCache
import com.sollalia.libpermission.permission.utils.fragment.AutoLaunchPermissionFragment

/**
 * Passes mustPermission as false, so a denial here does not stop the chain.
 */
class AutoLaunchPermissionUtil(permissionShowName: String) : AbstractPermissionUtil("自启动", permissionShowName, false) {

    override fun checkPermission(activity: FragmentActivity): Boolean {
        return Companion.checkPermission(activity)
    }

    override fun requestPermission(activity: FragmentActivity, resultRequest: RequestPermissionResult) {
        Companion.requestPermission(activity, resultRequest)
    }

    override fun tipsFlag(): Int {
        // Flag 3 is handed to GuideTips when tips are shown for this step.
        return 3
    }

    companion object {
        fun checkPermission(activity: FragmentActivity): Boolean {
            // Only the stored flag is read; it stays false until true is written under
            // AUTO_PERMISSION.
            return LibPermissionCache.mmkv.decodeBool(LibPermissionCache.AUTO_PERMISSION, false)
        }

        /**
         * This overload reads the same stored flag, for callers that have no activity.
         */
        fun checkPermission(): Boolean {
            return LibPermissionCache.mmkv.decodeBool(LibPermissionCache.AUTO_PERMISSION, false)
        }

        fun requestPermission(activity: FragmentActivity, resultRequest: RequestPermissionResult) {
            AutoLaunchPermissionFragment.requestPermission(activity, resultRequest)
        }

        private fun showActivity(fragment: Fragment, packageName: String) {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher entry; the intent is also null if the fragment has no activity.
            val intent = fragment.activity?.packageManager?.getLaunchIntentForPackage(packageName)
            fragment.startActivityForResult(intent, 199)
        }

        private fun showActivity(fragment: Fragment, packageName: String, className: String) {
            // Launches an explicit component; this throws ActivityNotFoundException when that
            // class is absent, and the callers' try chains catch it to try the next screen.
            val intent = Intent()
            intent.component =
                ComponentName(packageName, className)
            fragment.startActivityForResult(intent, 199)
        }

        /**
         * 跳转自启动
         */
        fun startAutoLaunchSetting(fragment: Fragment) {
            // Brand checks run from top to bottom and the first match wins. Any other brand gets
            // this app's system detail page, or the main settings screen if that launch throws.
            when {
                PhoneBrandUtil.isHuawei() -> goHuaweiSetting(fragment)
                PhoneBrandUtil.isMI() -> goXiaomiSetting(fragment)
                PhoneBrandUtil.isOPPO() -> goOPPOSetting(fragment)
                PhoneBrandUtil.isVIVO() -> goVIVOSetting(fragment)
                PhoneBrandUtil.isMeizu() -> goMeizuSetting(fragment)
                PhoneBrandUtil.isSamsung() -> goSamsungSetting(fragment)
                PhoneBrandUtil.isLeTV() -> goLetvSetting(fragment)
                PhoneBrandUtil.isSmartisan() -> goSmartisanSetting(fragment)
                else -> try {
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    // Uri.fromParts builds a package URI from this app's own package name.
                    intent.data = Uri.fromParts("package", fragment.activity?.packageName, null)
                    fragment.startActivityForResult(intent, 199)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    fragment.startActivityForResult(intent, 199)
                }
            }
        }

        fun goHuaweiSetting(fragment: Fragment) {
            // Tries three system-manager screens and then a settings dashboard; each failure falls
            // through to the next, and if all four fail only a log line remains.
            try {
                showActivity(
                    fragment,
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
                )
            } catch (e: Exception) {
                try {
                    showActivity(
                        fragment,
                        "com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"
                    )
                } catch (e: Exception) {
                    try {
                        showActivity(
                            fragment,
                            "com.huawei.systemmanager",
                            "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
                        )
                    } catch (e: Exception) {
                        try {
                            showActivity(
                                fragment,
                                "com.android.settings",
                                "com.android.settings.Settings\$AppAndNotificationDashboardActivity"
                            )
                        } catch (e: Exception) {
                            Log.e("跳转错误", "$e")
                        }
                    }
                }
            }
        }

        fun goXiaomiSetting(fragment: Fragment) {
            // There is no fallback here, so a launch failure propagates to the caller.
            showActivity(
                fragment,
                "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"
            )
        }

        fun goOPPOSetting(fragment: Fragment) {
            // The app detail page is tried first; the package fallbacks below run only if that
            // launch throws.
            try {
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS";
                intent.data = Uri.fromParts("package", fragment.activity?.packageName, null);
                fragment.startActivityForResult(intent, 199)
            } catch (e: Exception) {

                try {
                    showActivity(
                        fragment,
                        "com.coloros.phonemanager"
                    )
                } catch (e: Exception) {
                    try {
                        showActivity(
                            fragment,
                            "com.oppo.safe"
                        )
                    } catch (e: Exception) {
                        try {
                            showActivity(
                                fragment,
                                "com.coloros.oppoguardelf"
                            )
                        } catch (e: Exception) {
                            // This last fallback swallows its failure silently.
                            try {
                                showActivity(
                                    fragment,
                                    "com.coloros.safecenter"
                                )
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }

        fun goVIVOSetting(fragment: Fragment) {
            // Delegates to PhoneSystemUtils with the same request code, 199.
            PhoneSystemUtils.startToAutoStartSetting(fragment, 199)
        }

        fun goMeizuSetting(fragment: Fragment) {
            // Makes a single attempt with no fallback; failures reach the caller.
            showActivity(
                fragment,
                "com.meizu.safe"
            )
        }

        fun goSamsungSetting(fragment: Fragment) {
            // Tries two manager packages in order. If both throw, a toast shown with
            // CaldeDexApplication.app asks the user to open the manager by hand.
            try {
                showActivity(fragment, "com.samsung.android.sm_cn")
            } catch (e: Exception) {
                try {
                    showActivity(fragment, "com.samsung.android.sm")
                } catch (e1: Exception) {
                    Toast.makeText(
                        CaldeDexApplication.app,
                        "请手动打开智能管理器，开启自启动服务",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        fun goLetvSetting(fragment: Fragment) {
            // Opens a single explicit screen, with no fallback.
            showActivity(
                fragment,
                "com.letv.android.letvsafe",
                "com.letv.android.letvsafe.AutobootManageActivity"
            )
        }

        fun goSmartisanSetting(fragment: Fragment) {
            // Uses the launch intent only, with no fallback.
            showActivity(
                fragment,
                "com.smartisanos.security"
            )
        }
    }
}
