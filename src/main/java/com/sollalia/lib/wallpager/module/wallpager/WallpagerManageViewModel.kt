/*
 * Holds the tab titles and tab fragments for a wallpaper screen. The two lists pair by index: live
 * wallpapers at 0 and static wallpapers at 1, with the fragments created once per view model.
 */
package com.sollalia.lib.wallpager.module.wallpager

import android.app.Application

import androidx.fragment.app.Fragment

import com.sollalia.lib.wallpager.module.base.MYBaseViewModel
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperTabFragment
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperTabFragment

class WallpagerManageViewModel(app: Application) : MYBaseViewModel(app) {

    val tabList: List<String> = arrayListOf( "动态壁纸", "静态壁纸")

    val fragmentList: List<Fragment> = arrayListOf(
        LiveWallpaperTabFragment(),StaticWallpaperTabFragment()
    );
}
