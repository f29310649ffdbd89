/*
 * A headless fragment that opens the brand's per-app permission page and then reports the
 * lock-screen state to a caller's callback. The callback lives in a companion field shared by all
 * instances, and requestPermission sets it before adding the fragment.
 */
package com.sollalia.libpermission.permission.utils.fragment

import androidx.fragment.app.FragmentActivity

import com.sollalia.libpermission.permission.utils.LockScreenShowPermissionUtil
import com.sollalia.libpermission.permission.utils.RequestPermissionResult
import com.sollalia.libpermission.permission.utils.StartPermissionActivityUtil

/**
 * 锁屏显示
 */
class LockScreenShowPermissionFragment : BasePermissionFragment() {

    override fun requestPermission() {
        // The fragment overload starts the page for a result, so this fragment sees the user come
        // back.
        StartPermissionActivityUtil.start(this)
    }

    override fun requestResult(activity: FragmentActivity) {
        // Reading the state again after the return is the only way the result is known, since the
        // page itself reports nothing. The callback is then dropped so it answers once.
        requestPermissionResult?.permissionResult(LockScreenShowPermissionUtil.checkPermission(activity))
        requestPermissionResult = null
    }

    companion object {

        var requestPermissionResult: RequestPermissionResult? = null

        fun requestPermission(activity: FragmentActivity, requestPermissionResult: RequestPermissionResult) {
            LockScreenShowPermissionFragment.requestPermissionResult = requestPermissionResult
            activity.supportFragmentManager.beginTransaction()
                .add(LockScreenShowPermissionFragment(), activity.localClassName)
                .commitAllowingStateLoss()
        }
    }
}
