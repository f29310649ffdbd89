/*
 * Drives the background-popup permission request the same way: adding the fragment opens the
 * permission screen through StartPermissionActivityUtil, and on return a non-cancelable dialog
 * asks whether the user enabled it. The callback is held in a companion field shared by all
 * instances and must be set before the fragment is added. Only a yes answer stores
 * LOCK_BACKGROUND_POPUP_PERMISSION, reports true, clears the callback and removes the fragment.
 */
package com.sollalia.libpermission.permission.utils.fragment

import android.app.AlertDialog
import android.content.Intent
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.caldedex.common.CaldeDexApplication
import com.sollalia.libpermission.permission.constant.LibPermissionCache
import com.sollalia.libpermission.permission.utils.RequestPermissionResult
import com.sollalia.libpermission.permission.utils.StartPermissionActivityUtil

/**
 * 后台弹出界面
 */
class BackgroundPopupPermissionFragment : BasePermissionFragment() {

    private val dialog by lazy {
        AlertDialog.Builder(activity)
                .setMessage("您已经开启【后台弹出界面】\n权限了吗？")
                .setPositiveButton("已开启") { dialog, _ ->
                    dialog.dismiss()
                    LibPermissionCache.mmkv.encode(LibPermissionCache.LOCK_BACKGROUND_POPUP_PERMISSION,true)
                    requestPermissionResult?.permissionResult(true)
                    requestPermissionResult = null
                    parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                }
                .setNegativeButton("还没有") { dialog, _ ->
                    dialog.dismiss()
                    // A no answer only dismisses the dialog and shows a toast: the callback is
                    // neither called nor cleared, and the fragment stays attached.
                    Toast.makeText(CaldeDexApplication.app,"为保证设置正常使用，请您确保开启了【后台弹出界面】权限",Toast.LENGTH_SHORT).show()
                }
                .setCancelable(false)
                .create()
    }

    /**
     * Skips the base class's clear call, so the fragment stays added while the dialog is open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activity?.let { requestResult(it) }
    }

    override fun requestPermission() {
        StartPermissionActivityUtil.start(this)
    }

    override fun requestResult(activity: FragmentActivity) {
        // Shows the dialog only when it is not already up, so a repeated result does not show it
        // twice.
        if (!dialog.isShowing) dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (dialog.isShowing) dialog.dismiss()
    }

    override fun clear() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        var requestPermissionResult: RequestPermissionResult? = null

        fun requestPermission(activity: FragmentActivity, requestPermissionResult: RequestPermissionResult) {
            BackgroundPopupPermissionFragment.requestPermissionResult = requestPermissionResult
            activity.supportFragmentManager.beginTransaction()
                .add(BackgroundPopupPermissionFragment(), activity.localClassName)
                .commitAllowingStateLoss()
        }
    }


}
