package com.sollalia.font.app

import com.caldedex.base.widget.tab.StableFragmentTabHost
import com.sollalia.font.app.module.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugTest : AppTestSupport() {
    @Test
    fun debug() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.view<StableFragmentTabHost>(R.id.tabhost)
        println("DBG host=$host tabs=${host.tabWidget} count=${host.tabWidget.tabCount} children=${host.tabWidget.childCount} current=${host.currentTab}")
        println("DBG bindinghost=${(main as MainActivity).mViewBinding.tabhost} same=${main.mViewBinding.tabhost === host}")
        println("DBG frags=${main.supportFragmentManager.fragments}")
    }
}
