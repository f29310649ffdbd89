/*
 * Loads the bitmap for one fixed image URL through ImgUtils.getbitmap and passes its result, which
 * may be null, straight back.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import android.graphics.Bitmap
import com.sollalia.lib.wallpager.utils.ImgUtils
import kotlinx.coroutines.CoroutineScope

internal class WallpaperBitmapLoader(private val imgUrl: String) {
    suspend fun invoke(scope: CoroutineScope): Bitmap? = ImgUtils.getbitmap(imgUrl)
}
