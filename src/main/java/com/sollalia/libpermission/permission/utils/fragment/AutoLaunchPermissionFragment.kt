/*
 * Drives the auto-launch permission request through a headless fragment: adding it opens the
 * auto-launch settings, and when that screen returns, a dialog asks the user whether they enabled
 * it. The caller's callback sits in a companion field shared by all instances, so it must be set
 * before the fragment is added, and a second request before the answer replaces the first
 * callback. The fragment removes itself only from the dialog buttons.
 */
package com.sollalia.libpermission.permission.utils.fragment

import android.app.AlertDialog
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.sollalia.libpermission.permission.constant.LibPermissionCache
import com.sollalia.libpermission.permission.utils.AutoLaunchPermissionUtil
import com.sollalia.libpermission.permission.utils.RequestPermissionResult

/**
 * 自启动
 */
class AutoLaunchPermissionFragment : BasePermissionFragment() {


    /**
     * The outcome comes from the user's answer. Only 已开启 stores AUTO_PERMISSION in the cache and
     * reports true; 还没有 reports false.
     */
    private val dialog by lazy {
        AlertDialog.Builder(activity)
                .setMessage("您已经开启【自启动】\n权限了吗？")
                .setPositiveButton("已开启") { dialog, _ ->
                    dialog.dismiss()
                    LibPermissionCache.mmkv.encode(LibPermissionCache.AUTO_PERMISSION,true)
                    requestPermissionResult?.permissionResult(true)
                    requestPermissionResult = null
                    parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                }
                .setNegativeButton("还没有") { dialog, _ ->
                    dialog.dismiss()
                    requestPermissionResult?.permissionResult(false)
                    requestPermissionResult = null
                    parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                }
                .setCancelable(false)
                .create()
    }

    /**
     * Unlike the base class, this does not call clear afterwards, leaving the fragment attached
     * while the dialog waits for an answer.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activity?.let { requestResult(it) }
    }

    override fun requestPermission() {
        AutoLaunchPermissionUtil.startAutoLaunchSetting(this)
    }

    override fun requestResult(activity: FragmentActivity) {
        // The isShowing check keeps a repeated result from calling show again on the same lazily
        // built dialog.
        if (!dialog.isShowing) dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (dialog.isShowing) dialog.dismiss()
    }

    /**
     * Left empty, so the clear call from the base onDestroy removes nothing; removal happens only
     * in the dialog buttons.
     */
    override fun clear() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        var requestPermissionResult: RequestPermissionResult? = null

        fun requestPermission(activity: FragmentActivity, requestPermissionResult: RequestPermissionResult) {
            AutoLaunchPermissionFragment.requestPermissionResult = requestPermissionResult
            activity.supportFragmentManager.beginTransaction()
                .add(AutoLaunchPermissionFragment(), activity.localClassName)
                .commitAllowingStateLoss()
        }
    }


}
