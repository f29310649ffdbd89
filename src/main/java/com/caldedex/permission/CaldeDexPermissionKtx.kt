/*
 * Shows a top-anchored explanation dialog while runtime permissions are requested through
 * XXPermissions. When the request ends, it closes the dialog and sends the outcome to success, to
 * fail, or to the permission settings screen. The dialog is kept in one object-wide field, so it
 * must be shown before the request. Both callbacks clear that field, and overlapping requests
 * share it.
 */
package com.caldedex.permission

import androidx.fragment.app.Fragment

import com.caldedex.base.ktx.toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

object CaldeDexPermissionKtx {
    private var mPermissionDescriptionDialog: CommonDialog? = null

    fun showPermissionDescription(fragment: Fragment, permissions: List<String>, description: String) {
        // If every permission is already granted, no dialog is shown. The request below still runs
        // and its callbacks find the field null.
        var granted = XXPermissions.isGranted(fragment.requireContext(), permissions)
        if (granted) {
            return
        }
        // Overrides commonDialog's centered, 0.8-width defaults with a top position and 0.9 width.
        mPermissionDescriptionDialog = commonDialog { dialog ->
            dialog.setGravity(Gravity.TOP)
            dialog.setWidthScale(0.9f)
            val textView = TextView(fragment.requireContext())
            textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textView.setBackgroundColor(Color.WHITE)
            // Padding and colors are set in raw pixels and fixed values, not from resources.
            textView.setPadding(60, 60, 60, 60)
            textView.text = description
            textView.setTextColor(Color.BLACK)
            textView.textSize = 16f
            dialog.setContentView(textView) { _, _ ->

            }
        }
        mPermissionDescriptionDialog?.show(fragment)
    }

    fun requestPermissionsWithDescription(
        fragment: Fragment, permissions: List<String>, description: String, failMsg: String,
        fail: (() -> Unit)? = null, success: () -> Unit
    ) {
        showPermissionDescription(fragment, permissions, description)
        XXPermissions.with(fragment).permission(permissions).request(object : OnPermissionCallback {
            // The library can report a partial grant here with allGranted false. That case counts
            // as a failure: fail runs first, then the toast.
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                mPermissionDescriptionDialog?.dismiss()
                mPermissionDescriptionDialog = null
                if (!allGranted) {
                    fail?.invoke()
                    toast(fragment, failMsg)
                    return
                }
                success()
            }

            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                mPermissionDescriptionDialog?.dismiss()
                mPermissionDescriptionDialog = null
                // A permanent denial skips fail and opens the settings screen for these
                // permissions; otherwise it is handled like a partial grant.
                if (doNotAskAgain) {
                    toast(fragment, "被永久拒绝授权，请手动授予权限")
                    XXPermissions.startPermissionActivity(fragment, permissions)
                } else {
                    fail?.invoke()
                    toast(fragment, failMsg)
                }
            }
        })
    }
}
