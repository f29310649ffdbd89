/*
 * Applies a fetched bitmap as the system wallpaper and reports the outcome, closing the fragment's
 * loading dialog on either path before toasting.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import android.app.WallpaperManager
import android.graphics.Bitmap
import com.caldedex.base.ktx.toast
import kotlinx.coroutines.CoroutineScope

internal class WallpaperBitmapHandler(
    private val fragment: StaticWallpaperDetailsFragment,
    private val wallManager: WallpaperManager
) {

    /**
     * 处理获取到的 bitmap，设置壁纸
     */
    suspend fun invoke(scope: CoroutineScope, bitmap: Bitmap) {
        // The block returns true so execute has a result value; the success and error callbacks
        // each hide the dialog before their toast.
        fragment.mViewModel.execute {
            wallManager.setBitmap(bitmap)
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
