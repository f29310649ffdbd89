/*
 * Configures an AbstractTabBuild with five tabs: fragment classes with matching icon selectors and
 * label strings, the content container id, the tab item layout, and a selected color. fragments,
 * tabIcons and tabTexts are listed in the same order, so index i of each describes one tab; keep
 * their lengths and order matched when adding or removing a tab.
 */
package com.sollalia.font.app.widget.tab

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.caldedex.base.widget.tab.AbstractTabBuild
import com.caldedex.base.widget.tab.StableFragmentTabHost
import com.sollalia.font.app.R
import com.sollalia.font.app.module.emote.EmoteFragment
import com.sollalia.font.app.module.home.HomeFragment
import com.sollalia.font.app.module.mine.MineFragment
import com.sollalia.lib.skin.module.skin.SkinManageFragment
import com.sollalia.lib.wallpager.module.wallpager.WallpagerManageFragment

class HomeTabBuild : AbstractTabBuild {

    constructor(
        tabHost: StableFragmentTabHost, fragmentManager: FragmentManager, context: Context, initTabIndex: Int = 0
    ) : super(tabHost, fragmentManager, context, initTabIndex)

    override val layContentId: Int = R.id.realtabcontent

    /**
     * ARGB with full alpha; toInt() is needed because 0xFFF5ACC0 exceeds Int.MAX_VALUE, making it
     * a Long literal.
     */
    override val tabSelectColor: Int = 0xFFF5ACC0.toInt()

    override val fragments: Array<Class<*>> = mutableListOf<Class<*>>(
        HomeFragment::class.java,
        EmoteFragment::class.java,
        WallpagerManageFragment::class.java,
        SkinManageFragment::class.java,
        MineFragment::class.java
    ).toTypedArray()

    override val tabIcons: Array<Int> = arrayOf(
        R.drawable.selector_tab_home,
        R.drawable.selector_tab_emote,
        R.drawable.selector_tab_wallpager,
        R.drawable.selector_tab_skin,
        R.drawable.selector_tab_mine
    )

    override val tabTexts: Array<Int> = arrayOf(
        R.string.tab_home, R.string.tab_emote, R.string.tab_wallpager, R.string.tab_skin, R.string.tab_mine
    )

    override fun getTabItemLayoutId() = R.layout.view_tab_main

    override fun isNeedKeepTabFragmentWhenLeave() = true

}
