/*
 * Drives the Mine tab and its account page under Robolectric. Each test first sets stored state
 * through the shared helpers: the agreement, the user, the font path or the auth header. It then
 * opens the tab with openMine or a page with openFragment, clicks views, and checks the next
 * started intent, toasts, the stored user and view state. The tab reads a changed user only after
 * the main activity is paused and resumed, followed by pass(), so tests that swap the user do that
 * pair before asserting. During login the test instance also registers itself on the EventBus, so
 * loginEvents can count UserLoginEvent posts.
 */
package com.sollalia.font.app

import android.app.Activity
import android.graphics.Typeface
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.anythink.core.api.StandInAd
import com.caldedex.base.arch.fragment.FragmentContainActivity
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.data.bean.LoginResp
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.data.event.UserLoginEvent
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.caldedex.common.net.NetConfig
import com.caldedex.topon.TopOnGlobalCallBack.AdType
import com.sollalia.font.app.common.SpHelper
import com.sollalia.font.app.module.dialog.ResetFontDialog
import com.sollalia.font.app.module.dialog.TwoBtnDialog
import com.sollalia.font.app.module.mine.MineFragment
import com.sollalia.font.app.module.mine.account.AccountManageFragment
import com.sollalia.font.app.module.mine.vip.VipFragment
import com.sollalia.font.app.wxapi.WXEntryActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.io.File
import java.util.UUID

/** The Mine tab of the main screen and the account page it opens. */
@RunWith(RobolectricTestRunner::class)
class MineTest : AppTestSupport() {

    /**
     * Counts UserLoginEvent posts received while this instance is registered. JUnit makes a fresh
     * instance for every test method, so the count always starts at zero.
     */
    private var loginEvents = 0

    /**
     * EventBus finds this handler through the annotation. It runs only between the register and
     * unregister calls in the login test.
     */
    @Subscribe
    fun onLogin(event: UserLoginEvent) {
        loginEvents++
    }

    @Test
    fun loggedOutLogsInWithTheAgreementThenWeChatAndShowsTheUser() {
        // The agreement is stored before the tab opens. A random ANDROID_ID gives this run a
        // device id of its own, so the REGISTER count checked at the end belongs to this login.
        CaldeDexSpHelper.setAgreement(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString())
        // Counts REGISTER activations the server has recorded. The baseline taken next makes the
        // final wait require a new record, not just any existing one.
        fun registrations() = AppServer.shared().records("adActive").count { it["cvType"] == "REGISTER" }
        val registered = registrations()
        val (main, mine) = openMine()
        // Logged out, the nickname row shows the login prompt, the logo is visible and the VIP
        // card is gone.
        assertEquals("点击立即登录", mine.view<TextView>(R.id.tv_nickname).text.toString())
        assertEquals(View.VISIBLE, mine.view<View>(R.id.iv_logo).visibility)
        assertEquals(View.GONE, mine.view<View>(R.id.layout_vip).visibility)
        loadAdOptions()
        click(mine.view(R.id.layout_user))
        // Under Robolectric the click only records an intent, so launch builds the login activity
        // from it to make its views clickable.
        val login = launch(WeChatLoginActivity::class.java, nextStarted()!!)

        // The handler is registered only around the sign-in, so it counts just the event this
        // login posts. The finally block unregisters even if a step inside throws, which keeps
        // later tests off the bus.
        EventBus.getDefault().register(this)
        try {
            click(login.view(R.id.wechatLogin))
            // Clicking WeChat before agreeing brings up the agreement dialog. Its agree button is
            // fetched now and clicked only after the check that nothing has started yet.
            val agree = login.dialogView<View>(R.id.tv_agree)
            assertNull("not ticked: no sign-in yet", nextStarted())
            click(agree)
            // Launching the WeChat callback activity completes the sign-in. The login page
            // finishes itself afterwards, and the wait polls for that.
            launch(WXEntryActivity::class.java, nextStarted()!!)
            waitUntil { login.isFinishing }
        } finally {
            EventBus.getDefault().unregister(this)
        }
        // Expects RESULT_OK and exactly one login event. A duplicate post would make loginEvents 2
        // and fail here.
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(1, loginEvents)
        val user = CaldeDexLib.getUserInfo(app)!!
        assertEquals("WECHAT", user.bindWay)
        assertTrue(user.nickname!!.startsWith("微信用户"))
        // The REGISTER upload is asynchronous, so the test waits for the count to pass the
        // baseline instead of asserting straight away.
        waitUntil { registrations() > registered }

        // Pause and resume make the tab read the stored user again, and pass() lets that run
        // before the nickname and logo are checked.
        main.pause().resume()
        pass()
        assertEquals(user.nickname, mine.view<TextView>(R.id.tv_nickname).text.toString())
        assertEquals(View.GONE, mine.view<View>(R.id.iv_logo).visibility)
    }

    @Test
    fun loggedInOpensVipFromTheCardWhenOnline() {
        loadAdOptions()
        login()
        val mine = openMine().second
        assertEquals(View.VISIBLE, mine.view<View>(R.id.layout_vip).visibility)
        click(mine.view(R.id.layout_vip))
        val next = nextStarted()!!
        // The card opens the generic fragment container, and the fragment to show is named in its
        // INTENT_FRAGMENT_NAME extra.
        assertEquals(FragmentContainActivity::class.java.name, next.component!!.className)
        assertEquals(VipFragment::class.java.name, next.getStringExtra("INTENT_FRAGMENT_NAME"))
    }

    @Test
    fun bannerRowsAndTheCardForGuestsAndMembers() {
        // Takes the first BANNER placement from the loaded options and puts its code in
        // AD_BANNER_CODE, so the tab has a banner placement to load. first throws if the options
        // hold no banner entry.
        CaldeDexAdConstants.AD_BANNER_CODE = loadAdOptions().adConfig.first { it.adType == AdType.BANNER }.adLocationCode.toString()
        val (main, mine) = openMine()
        // The banner loads asynchronously. Its tagged placeholder appearing inside adContainer
        // marks it done.
        waitUntil { mine.view<ViewGroup>(R.id.adContainer).findViewWithTag<View>(StandInAd.PLACEHOLDER_TAG) != null }
        click(mine.view(R.id.item_version))
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        click(mine.view(R.id.item_account_manage))
        assertEquals(AccountManageFragment::class.java.name, nextStarted()!!.getStringExtra("INTENT_FRAGMENT_NAME"))
        // A guest clicking the VIP card is sent to the WeChat login page.
        click(mine.view(R.id.layout_vip))
        assertEquals(WeChatLoginActivity::class.java.name, nextStarted()!!.component!!.className)

        // a member, as getUserInfo stores one: VIP badge and expiry; the card opens nothing
        CaldeDexSpHelper.setUser(app, LoginResp(nickname = "m", memberType = "YEAR", mStatus = true, expireTime = "2027-12-16"))
        // Refreshes the tab so it reads the member just stored in place of the guest.
        main.pause().resume()
        pass()
        assertTrue(mine.view<View>(R.id.tv_expire_time).isShown)
        assertEquals("(2027-12-16 到期)", mine.view<TextView>(R.id.tv_expire_time).text.toString())
        assertEquals(R.drawable.icon_vip, shadowOf(mine.view<ImageView>(R.id.iv_vip_badge).drawable).createdFromResId)
        click(mine.view(R.id.layout_vip))
        // For a member, clicking the card starts nothing.
        assertNull(nextStarted())
    }

    @Test
    fun restoreFontGoesBackToTheDefaultFont() {
        // Only the stored path matters here. With a font path set, the nickname is expected to use
        // the shared MyApplication.typeface instance.
        val font = File.createTempFile("font", ".ttf").apply { writeBytes(ByteArray(16)) }
        SpHelper.setFontPath(app, font.path)
        val mine = openMine().second
        val nickname = mine.view<TextView>(R.id.tv_nickname)
        assertSame(MyApplication.typeface, nickname.typeface)

        click(mine.view(R.id.item_restore_font))
        // single() fails if the click opened no ResetFontDialog or stacked more than one.
        var dialog = mine.childFragmentManager.fragments.filterIsInstance<ResetFontDialog>().single()
        click(dialog.view(R.id.tv_btn_cancel))
        assertTrue(mine.childFragmentManager.fragments.none { it is ResetFontDialog })
        // Cancel dismisses the dialog and leaves the stored path as it was.
        assertEquals(font.path, SpHelper.getFontPath(app))

        pass()
        click(mine.view(R.id.item_restore_font))
        dialog = mine.childFragmentManager.fragments.filterIsInstance<ResetFontDialog>().single()
        click(dialog.view(R.id.tv_btn_confirm))
        assertTrue(mine.childFragmentManager.fragments.none { it is ResetFontDialog })
        // Confirm stores an empty path and nulls the shared typeface. It also switches the
        // already-bound nickname view back to Typeface.DEFAULT, with no refresh in between.
        assertEquals("", SpHelper.getFontPath(app))
        assertNull(MyApplication.typeface)
        assertSame(Typeface.DEFAULT, nickname.typeface)
    }

    @Test
    fun accountExitClearsTheUserAfterConfirming() {
        login()
        // The header is planted so the test can see the exit remove it from the shared request
        // headers.
        NetConfig.COMMON_HEADERS["Authorization"] = "token"
        val page = openFragment(AccountManageFragment::class.java)
        click(page.view(R.id.tv_exit))
        // The exit row first asks for confirmation in a TwoBtnDialog. Nothing is cleared until
        // tv_sure is clicked.
        val confirm = page.childFragmentManager.fragments.filterIsInstance<TwoBtnDialog>().single()
        assertTrue(texts(confirm.requireView()).contains("是否确认退出当前账号？"))
        click(confirm.view(R.id.tv_sure))
        // Logout finishes the page asynchronously. After that the user, the Authorization header
        // and the login state are all gone, and a toast reports the exit.
        waitUntil { page.requireActivity().isFinishing }
        assertNull(CaldeDexLib.getUserInfo(app))
        assertNull(NetConfig.COMMON_HEADERS["Authorization"])
        assertEquals("已退出当前账号", ShadowToast.getTextOfLatestToast())
        assertFalse(CaldeDexLib.userIsLogin(app))
    }
}
