/*
 * Handles the mandatory floating-window step through EasyFloat's PermissionUtils, which does the
 * real system check and request. The chain's request adapts EasyFloat's OnPermissionResult to
 * RequestPermissionResult, so the answer reaches AbstractPermissionUtil.start. This step keeps the
 * default tipsFlag of -1, and the base class also starts a tip activity for it after the request.
 */
package com.sollalia.libpermission.permission.utils

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils

class FloatWindowPermissionUtil(permissionShowName: String) : AbstractPermissionUtil("悬浮窗", permissionShowName, true) {

    override fun checkPermission(activity: FragmentActivity): Boolean {
        return Companion.checkPermission(activity)
    }

    override fun requestPermission(activity: FragmentActivity, resultRequest: RequestPermissionResult) {
        Companion.requestPermission(activity, resultRequest)
    }

    companion object {
        fun checkPermission(context: Context): Boolean {
            return PermissionUtils.checkPermission(context)
        }

        fun requestPermission(activity: FragmentActivity, resultRequest: RequestPermissionResult) {
            PermissionUtils.requestPermission(activity, object : OnPermissionResult {
                override fun permissionResult(isOpen: Boolean) {
                    resultRequest.permissionResult(isOpen)
                }
            })
        }

        fun requestPermission(context: Context) {
            // There is no callback here, so the outcome is not reported.
            PermissionUtils.requestPermission(context)
        }
    }
}
