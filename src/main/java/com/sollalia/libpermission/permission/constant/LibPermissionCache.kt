/*
 * Holds the MMKV keys for these flags and hands out the default MMKV instance. The getter calls
 * defaultMMKV on every access, so MMKV must be initialized first.
 */
package com.sollalia.libpermission.permission.constant

import com.tencent.mmkv.MMKV

/**
 * The "user confirmed" flags of the permissions the system cannot report.
 */
object LibPermissionCache {

    const val AUTO_PERMISSION = "lib_permission_auto_permission"

    const val LOCK_BACKGROUND_POPUP_PERMISSION = "lib_permission_lock_background_popup_permission"

    val mmkv: MMKV
        get() = MMKV.defaultMMKV()
}
