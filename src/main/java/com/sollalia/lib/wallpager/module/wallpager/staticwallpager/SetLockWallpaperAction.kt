/*
 * Sets a bitmap as the lock-screen wallpaper only, inside the fragment's view model execute call,
 * hiding the loading dialog on either outcome before toasting success or error.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import android.app.WallpaperManager
import android.graphics.Bitmap

import com.caldedex.base.ktx.toast

import kotlinx.coroutines.CoroutineScope

class SetLockWallpaperAction(
    private val fragment: StaticWallpaperDetailsFragment,
    private val wallManager: WallpaperManager
) {
    suspend operator fun invoke(scope: CoroutineScope, bitmap: Bitmap) {
        fragment.mViewModel.execute {
            //锁屏
            wallManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
            true
        }.onSuccess {
            fragment.loadDialog.hideDialog()
            fragment.toast("设置锁屏壁纸成功")
        }.onError {
            fragment.loadDialog.hideDialog()
            fragment.toast("设置壁纸发生错误，请重新尝试~")
        }
    }
}
