/*
 * Holds the pages and the titles for the two top tabs of the skin tab.
 */
package com.sollalia.lib.skin.module.skin

import android.app.Application

import androidx.fragment.app.Fragment

import com.sollalia.lib.skin.module.base.MYBaseViewModel
import com.sollalia.lib.skin.module.skin.liveskin.LiveSkinTabFragment
import com.sollalia.lib.skin.module.skin.staticskin.StaticSkinTabFragment

class SkinManageViewModel(app: Application) : MYBaseViewModel(app) {

    /**
     * Titles match fragmentList by index.
     */
    val tabList: List<String> = arrayListOf("动态皮肤", "静态皮肤")

    /**
     * The first fragment pairs with the first title in tabList and the second with the second, so
     * adding a tab needs an entry in both lists.
     */
    val fragmentList: List<Fragment> = arrayListOf(
        LiveSkinTabFragment(), StaticSkinTabFragment()
    )
}
