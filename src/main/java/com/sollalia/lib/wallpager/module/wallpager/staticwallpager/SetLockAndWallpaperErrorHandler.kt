/*
 * Ends a failed wallpaper attempt by hiding the fragment's loading dialog, then showing the same
 * retry toast the set actions show on error.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import com.caldedex.base.ktx.toast

import kotlinx.coroutines.CoroutineScope

class SetLockAndWallpaperErrorHandler(private val fragment: StaticWallpaperDetailsFragment) {
    suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        fragment.loadDialog.hideDialog()
        fragment.toast("设置壁纸发生错误，请重新尝试~")
    }
}
