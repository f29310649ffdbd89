/*
 * Vertical list layout whose scrolling the fragment can turn off at runtime through its
 * canScrollVertically flag.
 */
package com.sollalia.lib.wallpager.module.wallpager.staticwallpager

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

class StaticWallpaperLayoutManager(val fragment: StaticWallpaperDetailsFragment, activity: FragmentActivity): LinearLayoutManager(activity) {

    override fun canScrollVertically(): Boolean {
        return fragment.canScrollVertically
    }
}
