/*
 * Applies the first asset's URL as the lock screen wallpaper, the desktop wallpaper, or both,
 * chosen by the view model's current set type.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel

class SetWallpaperAction(private val wallpagerResourceModel: WallpagerResourceModel, private val fragment: StaticWallpaperDetailsFragment) : () -> Unit {

    override fun invoke() {
        // Throws if asset is null or empty, or if the chosen URL is null.
        val assetModel = wallpagerResourceModel.asset!![0]
        // 0: lock and desktop, 1: lock screen only, 2: desktop only
        when (fragment.mViewModel.oWallpaperSetType.value) {
            1 -> {
                fragment.setLockWallpaper(assetModel.url!!)
            }
            2 -> {
                fragment.setWallpaper(assetModel.url!!)
            }
            0 -> {
                fragment.setLockAndWallpaper(assetModel.url!!)
            }
        }
    }
}
