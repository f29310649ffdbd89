/*
 * Handles the mandatory background-popup permission step. As with autostart, the check reads a
 * stored boolean from LibPermissionCache.mmkv, which defaults to false, rather than asking the
 * system. The chain's request goes through BackgroundPopupPermissionFragment.
 */
package com.sollalia.libpermission.permission.utils

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.sollalia.libpermission.permission.constant.LibPermissionCache
import com.sollalia.libpermission.permission.utils.fragment.BackgroundPopupPermissionFragment

/**
 * 锁屏弹出界面
 */
class BackgroundPopupPermissionUtil(permissionShowName: String = "后台弹出界面权限") : AbstractPermissionUtil("后台弹出界面权限", permissionShowName, true) {

    override fun checkPermission(activity: FragmentActivity): Boolean {
        return Companion.checkPermission(activity)
    }

    override fun requestPermission(activity: FragmentActivity, resultRequest: RequestPermissionResult) {
        Companion.requestPermission(activity, resultRequest)
    }

    override fun tipsFlag(): Int {
        // Flag 5 goes to GuideTips for this step.
        return 5
    }

    companion object {
        fun checkPermission(context: Context): Boolean {
            return LibPermissionCache.mmkv.decodeBool(LibPermissionCache.LOCK_BACKGROUND_POPUP_PERMISSION, false)
        }


        fun requestPermission(activity: FragmentActivity, resultRequest: RequestPermissionResult) {
            BackgroundPopupPermissionFragment.requestPermission(activity, resultRequest)
        }

        /**
         * This context-only variant opens the screen through StartPermissionActivityUtil and
         * returns no result.
         */
        fun requestPermission(context: Context) {
            StartPermissionActivityUtil.start(context)
        }
    }
}
