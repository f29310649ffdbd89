/*
 * One serializable list entry: a title, a description and the permission to fix.
 */
package com.sollalia.libpermission.module.model

import java.io.Serializable

data class PermissionFixModel(val title: String, val desc: String, val permissionFixType: PermissionFixType) :
    Serializable
