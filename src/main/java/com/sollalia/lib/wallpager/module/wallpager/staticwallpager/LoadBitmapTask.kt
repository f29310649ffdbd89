/*
 * Turns the image URL given at construction into a Bitmap by suspending on ImgUtils.getbitmap and
 * returning its result unchanged.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import android.graphics.Bitmap

import com.sollalia.lib.wallpager.utils.ImgUtils

import kotlinx.coroutines.CoroutineScope

class LoadBitmapTask(private val imgUrl: String) {
    suspend operator fun invoke(scope: CoroutineScope): Bitmap {
        return ImgUtils.getbitmap(imgUrl)
    }
}
