/*
 * Runs a chain of permission steps: each node checks its permission, requests it if missing,
 * reports the outcome to the result listener, and then starts its next node. The head's result is
 * copied onto each next node just before that node starts, so only the head needs one. A denied
 * mandatory step stops the chain.
 */
package com.sollalia.libpermission.permission.utils

import android.os.Handler

import androidx.fragment.app.FragmentActivity

abstract class AbstractPermissionUtil(private val permissionName: String, val permissionShowName: String, val mustPermission: Boolean) {
    var next: AbstractPermissionUtil? = null
    var result: PermissionResult? = null
    var position: Int = 0

    open fun tipsFlag(): Int {
        return -1
    }

    fun start(activity: FragmentActivity) {
        if (checkPermission(activity)) {
            // Already granted, so this reports true; next == null tells the listener this was the
            // last step.
            result?.permissionResult(true, next == null, position)
            next?.apply {
                result = this@AbstractPermissionUtil.result
                start(activity)
            }
        } else {
            requestPermission(activity, object : RequestPermissionResult {
                override fun permissionResult(isOpen: Boolean) {
                    result?.permissionResult(isOpen, next == null, position)
                    // Optional steps let the chain go on even when the user denies them.
                    if (isOpen || !mustPermission) {
                        next?.apply {
                            result = this@AbstractPermissionUtil.result
                            start(activity)
                        }
                    }
                }
            })
            // This runs as soon as the request is launched, not after its answer.
            showGuideTips(activity)
        }

    }

    abstract fun checkPermission(activity: FragmentActivity): Boolean

    abstract fun requestPermission(activity: FragmentActivity, resultRequest: RequestPermissionResult)

    /**
     * Handler() binds to the calling thread's looper, so start must run on a looper thread.
     */
    private fun showGuideTips(activity: FragmentActivity){
        if (FloatWindowPermissionUtil.checkPermission(activity)) {
            Handler().postDelayed({
                GuideTips.showGuideTips(activity, position, tipsFlag())
            }, 200)
        }
        if (this is FloatWindowPermissionUtil) {
            Handler().postDelayed({
                GuideTips.startTipActivity(activity, 1)
            }, 300)
        }
    }
}
