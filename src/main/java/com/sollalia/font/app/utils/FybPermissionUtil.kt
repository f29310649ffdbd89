/*
 * Gates a caller's action behind Android runtime permissions for a FragmentActivity.
 * PermissionsUtil does both the check and the request, and PermissionDialog is shown first as a
 * prompt. Callers use only requestPermission. actionNext runs either immediately on the calling
 * path or later from the grant callback.
 */
package com.sollalia.font.app.utils

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.sollalia.font.app.module.dialog.PermissionDialog

class FybPermissionUtil {
    companion object {
        //是否已拥有列表中的全部权限
        private fun hasPermission(context: FragmentActivity, requestList: Array<String>): Boolean {
            return PermissionsUtil.hasPermission(context, *requestList)
        }

        //已有权限时直接执行下一步，否则先弹出说明弹窗，再申请权限，授权后执行下一步
        fun requestPermission(
            context: FragmentActivity,
            desc: String? = null,
            requestList: Array<String>,
            actionNext: () -> Unit
        ) {
            // Returning here keeps the dialog from appearing when every listed permission is
            // already held.
            if (hasPermission(context, requestList)) {
                actionNext.invoke()
                return
            }

            // The system request is issued only inside this callback, so it depends on the dialog
            // invoking it.
            PermissionDialog().show(context, desc) {
                PermissionsUtil.requestPermission(context, object : PermissionListener {
                    override fun permissionGranted(permission: Array<String>) {
                        actionNext.invoke()
                    }

                    // Denial never calls actionNext, so the caller receives no signal of refusal
                    // beyond this toast.
                    override fun permissionDenied(permission: Array<String>) {
                        Toast.makeText(context, "请同意相关权限，否则无法正常使用", Toast.LENGTH_SHORT).show()
                    }

                }, requestList, false, null)
            }
        }
    }
}
