/*
 * Callback for a permission outcome that also carries an isLastOne flag and a position.
 */
package com.sollalia.libpermission.permission.utils

// 权限结果回调
interface PermissionResult {
    fun permissionResult(isOpen: Boolean, isLastOne: Boolean, position: Int)
}
