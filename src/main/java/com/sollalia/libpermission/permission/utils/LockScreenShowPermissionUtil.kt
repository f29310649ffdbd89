/*
 * Represents the permission to show content on the lock screen, with tip flag 4 on every brand.
 * The check depends on the brand: vivo and Xiaomi or Redmi each use their own LockPermissionUtils
 * query, and every other brand reports false, so the permission never counts as granted there. A
 * request with a callback goes through LockScreenShowPermissionFragment. The Context overload only
 * calls StartPermissionActivityUtil.start and returns no result.
 */
package com.sollalia.libpermission.permission.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.sollalia.libpermission.permission.LockPermissionUtils
import com.sollalia.libpermission.permission.utils.fragment.LockScreenShowPermissionFragment

class LockScreenShowPermissionUtil : AbstractPermissionUtil("锁屏显示", "锁屏显示权限", true) {
    override fun checkPermission(activity: FragmentActivity): Boolean {
        return Companion.checkPermission(
            activity
        )
    }

    override fun requestPermission(
        activity: FragmentActivity,
        resultRequest: RequestPermissionResult
    ) {
        Companion.requestPermission(
            activity,
            resultRequest
        )
    }

    override fun tipsFlag(): Int {
        return 4
    }

    companion object {
        /**
         * 检查 锁屏显示 权限
         */
        fun checkPermission(context: Context): Boolean {
            // Brands are matched exactly, so a device matches at most one branch, and vivo is
            // tested first.
            return when {
                PhoneBrandUtil.isVIVO() -> LockPermissionUtils.getVivoLockStatus(
                    context
                )
                PhoneBrandUtil.isMI() -> {
                    LockPermissionUtils.canShowLockView(context)
                }
                else -> {
                    // Any brand other than vivo or Xiaomi always reports the permission as not
                    // granted.
                    false
                }
            }
        }

        fun requestPermission(
            activity: FragmentActivity,
            resultRequest: RequestPermissionResult
        ) {
            LockScreenShowPermissionFragment.requestPermission(
                activity,
                resultRequest
            )
        }

        /**
         * 发送系统权限
         */
        fun requestPermission(context: Context) {
            StartPermissionActivityUtil.start(context)
        }
    }
}
