/*
 * Top-level wrapper that returns ImgUtils.getbitmap's result for the URL.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import com.sollalia.lib.wallpager.utils.ImgUtils

fun loadWallpaperBitmap(imgUrl: String) =  ImgUtils.getbitmap(imgUrl)
