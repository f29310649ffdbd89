/*
 * Sets one bitmap as both the home-screen and lock-screen wallpaper inside the fragment's view
 * model execute call. On either outcome it hides the fragment's loading dialog, then shows a
 * success or retry toast.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import android.app.WallpaperManager
import android.graphics.Bitmap

import com.caldedex.base.ktx.toast

import kotlinx.coroutines.CoroutineScope

class SetLockAndWallpaperAction(
    private val fragment: StaticWallpaperDetailsFragment,
    private val wallManager: WallpaperManager
) {
    suspend operator fun invoke(scope: CoroutineScope, bitmap: Bitmap) {
        fragment.mViewModel.execute {
            //主屏
            wallManager.setBitmap(bitmap)
            //锁屏
            wallManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
            // The true is only the block's result for execute; both wallpaper writes run before
            // it.
            true
        }.onSuccess {
            fragment.loadDialog.hideDialog()
            fragment.toast("壁纸设置成功")
        }.onError {
            fragment.loadDialog.hideDialog()
            fragment.toast("设置壁纸发生错误，请重新尝试~")
        }
    }
}
