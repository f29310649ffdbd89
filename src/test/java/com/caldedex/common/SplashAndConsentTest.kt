package com.caldedex.common

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.StandInAd
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.dialog.CommonBindDialog
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.topon.TopOnGlobalCallBack.AdType
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = ShellTestApp::class)
class SplashAndConsentTest : ShellTest() {

    private fun idle(duration: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    @Test
    fun consentIsStoredAndTheSignatureCheckStopsStartup() {
        val splash = Robolectric.buildActivity(ShellSplashActivity::class.java).setup().get()
        val policy = ShadowDialog.getLatestDialog()
        assertTrue(policy.isShowing)
        assertFalse(CaldeDexSpHelper.isAgreement(app))

        policy.findViewById<View>(R.id.tv_agree)!!.performClick()
        idle()

        assertTrue(CaldeDexSpHelper.isAgreement(app))
        // afterAgreePolicy ran and stopped at the signature check: no options, no ad, no close.
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().single()
        assertEquals("签名错误", dialog.requireView().findViewById<TextView>(R.id.title)!!.text.toString())
        idle(Duration.ofSeconds(3))
        assertNull(AdOptionUtil.mAdOptionInfo)
        assertEquals(0, splash.closedTimes)
    }

    @Test
    fun splashAdShowsThroughTheStandInPreloadsUnderItsOwnSwitchesAndCloses() {
        agree()
        loadAdOptions()
        assertFalse(ATRewardVideoAd(app, CaldeDexAdConstants.AD_REWARD_CODE).isAdReady)
        val splash = Robolectric.buildActivity(ShellSplashActivity::class.java).setup().get()
        splash.showAdBehindPolicy()
        idle()

        val container = splash.findViewById<ViewGroup>(com.caldedex.topon.R.id.splashAdContainer)!!
        assertNotNull(container.findViewWithTag<View>(StandInAd.PLACEHOLDER_TAG))
        val skip = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<TextView>().single()
        assertEquals("跳过 5", skip.text.toString())
        assertTrue(ATRewardVideoAd(app, CaldeDexAdConstants.AD_REWARD_CODE).isAdReady)
        assertTrue(ATInterstitial(app, CaldeDexAdConstants.AD_INTERSTITIAL_CODE).isAdReady)

        idle(Duration.ofSeconds(2))
        assertEquals("跳过 3", skip.text.toString())
        assertEquals(0, splash.closedTimes)
        idle(Duration.ofSeconds(4))
        assertEquals(1, splash.closedTimes)
        assertNull(container.findViewWithTag<View>(StandInAd.PLACEHOLDER_TAG))
    }

    @Test
    fun hotSplashShowsAfterTheConfiguredTimeInBackground() {
        agree()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // The test's own options: the hot splash after more than one second in background.
        loadAdOptions().adConfig.first { it.adType == AdType.SPLASH_1 }.adOpList.first { it.operation == "bg_splash_ad" }.numValue = 1
        shadowOf(app).clearNextStartedActivities()

        controller.pause().stop()
        controller.restart().resume()
        assertNull("back at once: no splash", shadowOf(app).nextStartedActivity)

        controller.pause().stop()
        Thread.sleep(1100)
        controller.restart().resume()
        val hot = shadowOf(app).nextStartedActivity
        assertEquals(ShellSplashActivity::class.java.name, hot.component?.className)
        assertTrue(hot.getBooleanExtra("hot_launch", false))
    }
}
