/*
 * Holds the login and VIP navigation callbacks that the app supplies, and gates features on the
 * user's account state. init must run first: it stores both callbacks, initializes MMKV with the
 * application instance and registers a permission delegate. Before init, checkUserPermission still
 * checks the user but has no callback to invoke. The delegate answers the permission library with
 * a fixed list of seven items, each built from a title, a reason text and a PermissionFixType.
 */
package com.sollalia.lib.skin

import android.content.Context

import com.caldedex.common.CaldeDexApplication
import com.caldedex.common.CaldeDexLib
import com.sollalia.libpermission.LibPermissionApi
import com.sollalia.libpermission.LibPermissionDelegate
import com.sollalia.libpermission.module.model.PermissionFixModel
import com.sollalia.libpermission.module.model.PermissionFixType
import com.tencent.mmkv.MMKV

object SkinLib {

    /**
     * Null until init runs; invoked by checkUserPermission when no user info is found for the
     * context.
     */
    private var mGotoLogin: ((context: Context) -> Unit)? = null
    /**
     * Invoked only when user info exists but the user is not VIP.
     */
    private var mGotoVip: ((context: Context) -> Unit)? = null

    /**
     * 初始化
     */
    fun init(gotoLogin: (context: Context) -> Unit, gotoVip: (context: Context) -> Unit) {
        mGotoLogin = gotoLogin
        mGotoVip = gotoVip
        MMKV.initialize(CaldeDexApplication.app)
        initLibPermission()
    }

    /**
     * 判断用户是否有权限
     */
    fun checkUserPermission(context: Context): Boolean {
        // Login is checked before VIP, so a logged-out user is sent to login only and never also
        // to the VIP callback.
        if (CaldeDexLib.getUserInfo(context) == null) {
            mGotoLogin?.invoke(context)
            return false
        }
        if (!CaldeDexLib.userIsVip(context)) {
            mGotoVip?.invoke(context)
            return false
        }
        // True only when user info exists and userIsVip returns true; both false paths return
        // after at most one callback.
        return true
    }

    /**
     * 权限初始化
     */
    private fun initLibPermission() {
        LibPermissionApi.setLibPermissionDelegate(object : LibPermissionDelegate {
            // A new list is built on each call, always with the same seven entries in this order.
            override fun permissionFixData(): ArrayList<PermissionFixModel> {
                return arrayListOf(
                    PermissionFixModel(
                        "悬浮窗权限(显示在其他应用上层)",
                        "悬浮窗权限(显示在其他应用上层)",
                        PermissionFixType.FLOAT
                    ),
                    PermissionFixModel(
                        "读取应用通知权限",
                        "提供视频铃声、微信来电、充电视频、锁屏等服务",
                        PermissionFixType.NOTIFICATION
                    ),
                    PermissionFixModel(
                        "修改手机铃声",
                        "用于设置您的手机铃声",
                        PermissionFixType.SYSTEM_WRITE
                    ),
                    PermissionFixModel(
                        "电池优化",
                        "保证视频铃声等功能不受电量影响",
                        PermissionFixType.BATTERY
                    ),
                    PermissionFixModel(
                        "自启动权限",
                        "保障视频铃声等功能正常启动",
                        PermissionFixType.AUTO_LAUNCH
                    ),
                    PermissionFixModel(
                        "锁屏显示",
                        "保证视频铃声等功能在锁屏时正常出现",
                        PermissionFixType.LOCK_SCREEN
                    ),
                    PermissionFixModel(
                        "后台弹出界面",
                        "保证视频铃声等功能正常弹出",
                        PermissionFixType.BACKGROUND_POPUP
                    )
                )
            }

        })
    }

}
