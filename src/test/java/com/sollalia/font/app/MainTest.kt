/*
 * Exercises MainActivity directly: the five tabs switch and keep their fragments, and back must be
 * pressed twice within two seconds to leave.
 */
package com.sollalia.font.app

import com.caldedex.base.widget.tab.StableFragmentTabHost
import com.sollalia.font.app.data.event.ChangeTabEvent
import com.sollalia.font.app.module.emote.EmoteFragment
import com.sollalia.font.app.module.home.HomeFragment
import com.sollalia.font.app.module.main.MainActivity
import com.sollalia.font.app.module.mine.MineFragment
import com.sollalia.lib.skin.module.skin.SkinManageFragment
import com.sollalia.lib.wallpager.module.wallpager.WallpagerManageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The main screen, started directly: the cold start stops at the signature check before it. */
@RunWith(RobolectricTestRunner::class)
class MainTest : AppTestSupport() {

    @Test
    fun fiveTabsSwitchAndKeepTheirFragments() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.view<StableFragmentTabHost>(R.id.tabhost)
        val tabs = listOf(HomeFragment::class.java, EmoteFragment::class.java, WallpagerManageFragment::class.java,
            SkinManageFragment::class.java, MineFragment::class.java)
        val views = tabs(host)
        assertEquals(tabs.size, views.size)
        val fm = main.supportFragmentManager
        val home = fm.findFragmentByTag("0")!!
        // Tabs are clicked from last to first, so each click creates a new fragment, ending back
        // on tab 0, whose instance must still be the one created at start.
        for (i in tabs.indices.reversed()) {
            click(views[i])
            assertEquals(i, host.currentTab)
            val shown = fm.findFragmentByTag(i.toString())!!
            assertTrue(tabs[i].isInstance(shown))
            assertTrue(shown.isVisible)
        }
        assertSame(home, fm.findFragmentByTag("0"))
        // Leaving a tab hides its fragment instead of removing it, which is how the tabs keep
        // their state.
        assertTrue(fm.findFragmentByTag("4")!!.isHidden)
        // a tab-change event, as EventBus hands it to the screen's view model
        main.mViewModel.changeTab(ChangeTabEvent())
    }

    @Test
    fun backTwiceWithinTwoSecondsLeaves() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first press only shows a toast and opens the two-second window.
        main.onBackPressed()
        assertEquals("再点击一次返回桌面", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // the screen measures the two seconds on the wall clock
        Thread.sleep(2100)
        // After more than two seconds this press counts as a first press again, so the screen
        // stays; the next press falls within the window and finishes it.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
