/*
 * Callback that reports whether a single permission request ended with the permission granted.
 */
package com.sollalia.libpermission.permission.utils

interface RequestPermissionResult {
    fun permissionResult(isOpen: Boolean)
}
