/*
 * Holds a process-wide delegate that host code sets through setDelegate. Also forwards requests,
 * from a Fragment or an Activity, to open the permission guide screen in PermissionGuideActivity.
 */
package com.sollalia.libpermission

import android.app.Activity

import androidx.fragment.app.Fragment

import com.sollalia.libpermission.permission.PermissionGuideActivity

object LibPermissionApi {

    var libPermissionDelegate: LibPermissionDelegate? = null
        private set

    /**
     * JvmName keeps Java callers on setDelegate, since the property's private setter already takes
     * the setLibPermissionDelegate signature.
     */
    @JvmName("setDelegate")
    fun setLibPermissionDelegate(delegate: LibPermissionDelegate?) {
        libPermissionDelegate = delegate
    }

    var PERMISSION_AUTO_SET = false
        private set

    fun startActivityForResult(fragment: Fragment, typeFlag: Int, description:String) {
        PermissionGuideActivity.startActivityForResult(fragment,typeFlag,description)
    }

    fun startActivityForResult(context: Activity, typeFlag: Int, description:String) {
        PermissionGuideActivity.startActivityForResult(context,typeFlag,description)
    }

}
