// Stand-in for EasyFloat's OnPermissionResult (JitPack only): the answer of an overlay
// permission request.
package com.lzf.easyfloat.interfaces

interface OnPermissionResult {
    fun permissionResult(isOpen: Boolean)
}
