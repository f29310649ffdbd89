/*
 * Lets host code supply the list of PermissionFixModel entries.
 */
package com.sollalia.libpermission

import com.sollalia.libpermission.module.model.PermissionFixModel

import java.util.ArrayList

interface LibPermissionDelegate {

    fun permissionFixData(): ArrayList<PermissionFixModel>

}
