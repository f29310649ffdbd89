/*
 * Handles a failed wallpaper step the same way WallpaperErrorHandler does: it hides the fragment's
 * loading dialog, then toasts a retry message.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import com.caldedex.base.ktx.toast
import kotlinx.coroutines.CoroutineScope

internal class LockWallpaperErrorHandler(
    private val fragment: StaticWallpaperDetailsFragment
) {

    suspend fun invoke(scope: CoroutineScope, throwable: Throwable) {
        fragment.loadDialog.hideDialog()
        fragment.toast("设置壁纸发生错误，请重新尝试~")
    }
}
