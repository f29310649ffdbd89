/*
 * Exercises the splash screen's cold and hot starts under Robolectric. A cold start is driven by
 * building SplashActivity, and the signature check refuses here. Each cold-start test therefore
 * asserts that refusal, then does by hand what follows: loading ad options, copying placement
 * codes into CaldeDexAdConstants, and calling the splash callbacks directly. The hot start comes
 * from backgrounding MainActivity past the configured threshold. Ad readiness is probed by
 * constructing fresh ad objects for the same placement codes.
 */
package com.sollalia.font.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.anythink.core.api.StandInAd
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.splashad.api.ATSplashAd
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.topon.TopOnGlobalCallBack.AdType
import com.sollalia.font.app.module.main.MainActivity
import com.sollalia.font.app.module.splash.SplashActivity
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import server.AppServer

/** The cold start (consent, signature check, two splashes) and the hot splash, with the ad stand-in. */
@RunWith(RobolectricTestRunner::class)
class SplashTest : AppTestSupport() {

    /** The ad options and placements, loaded by the test's own call as afterAgreePolicy loads them. */
    private fun loadAdPlacements() = loadAdOptions().adConfig.forEach {
        // Only the three types below are copied; SPLASH_1 and the rest are left alone. If a type
        // repeats, the later entry overwrites the earlier code.
        val code = it.adLocationCode.toString()
        when (it.adType) {
            AdType.SPLASH_2 -> CaldeDexAdConstants.AD_SPLASH_CODE_2 = code
            AdType.REWARD -> CaldeDexAdConstants.AD_REWARD_CODE = code
            AdType.INTERSTITIAL -> CaldeDexAdConstants.AD_INTERSTITIAL_CODE = code
            else -> Unit
        }
    }

    /** The splash shows the signature check's refusal, the one dialog over it. */
    private fun assertSignatureRefused(splash: SplashActivity) {
        // single() fails unless exactly one DialogFragment is present, so a second dialog over the
        // splash also fails the check.
        val refusal = splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(texts(refusal.requireView()).contains("签名错误"))
    }

    /**
     * Counts ACTIVE uploads on the server. Comparing before and after keeps older records from
     * satisfying the wait.
     */
    private fun activations() = AppServer.shared().records("adActive").count { it["cvType"] == "ACTIVE" }

    @Test
    fun firstStartAsksConsentAndStopsAtTheSignatureWithTheAdsStoreRegistered() {
        // setup() takes the activity through create, start and resume, so the first-run policy
        // dialog is already showing when read.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val policy = ShadowDialog.getLatestDialog()
        assertTrue(policy.isShowing)
        assertFalse(CaldeDexSpHelper.isAgreement(app))
        val before = activations()

        // Agreeing stores the agreement, and the start then goes on to the signature check, which
        // refuses.
        policy.findViewById<View>(R.id.tv_agree)!!.performClick()
        pass()

        assertTrue(CaldeDexSpHelper.isAgreement(app))
        assertSignatureRefused(splash)
        // Three more seconds pass and the options are still null, so the refusal halts the start
        // rather than delaying it.
        pass(3000)
        assertNull("stopped before the ad options", AdOptionUtil.mAdOptionInfo)
        assertFalse(splash.isFinishing)

        // The ads-store plugin is registered; the options and the activation upload afterAgreePolicy
        // loads and makes next, by the test's own calls.
        loadAdOptions()
        // The upload is a suspend call; runBlocking runs it to completion on the test thread.
        runBlocking { CaldeDexLib.storeAdvertisingUserActiveUpload() }
        waitUntil { activations() > before }
        val upload = AppServer.shared().records("adActive").last()
        assertEquals("VIVO", upload["adChannel"])
        // The record carries the channel name and, as its app key, the package SHA from
        // getPacketSha.
        assertEquals(app.getPacketSha(), upload["appKey"])
    }

    @Test
    fun laterColdStartRefusesTheSignatureAndTheSplashPreloadsOnShowThenUsesTheSecondSlotThenOpensMain() {
        // With the agreement already stored, no policy dialog appears and the start goes straight
        // to the signature check.
        CaldeDexSpHelper.setAgreement(app)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A later cold start stops at the signature check too, and says so.
        assertSignatureRefused(splash)
        // A cold start begins with the first splash slot.
        assertEquals(AdType.SPLASH_1, splash.getAdType())
        loadAdPlacements()

        // The ad stand-in reports the splash ad shown: the cold start preloads under each ad's own switches.
        splash.onSplashShow(null)
        pass()
        // Fresh ad objects for the same codes report ready because the preload filled those
        // placements.
        assertTrue(ATRewardVideoAd(app, CaldeDexAdConstants.AD_REWARD_CODE).isAdReady)
        assertTrue(ATInterstitial(app, CaldeDexAdConstants.AD_INTERSTITIAL_CODE).isAdReady)
        assertTrue(ATSplashAd(app, CaldeDexAdConstants.AD_SPLASH_CODE_2, null, 0, "").isAdReady)

        // The first close switches to the second slot and its placement instead of leaving. Only
        // the second close finishes the splash and starts MainActivity.
        splash.onSplashClosed()
        assertEquals(AdType.SPLASH_2, splash.getAdType())
        assertEquals(CaldeDexAdConstants.AD_SPLASH_CODE_2, splash.getPlacementId())
        assertFalse(splash.isFinishing)

        splash.onSplashClosed()
        assertTrue(splash.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun hotSplashAfterTheConfiguredTimeShowsTheAdAndClosesBackToTheScreen() {
        CaldeDexSpHelper.setAgreement(app)
        // setup() leaves MainActivity resumed, so the pause and stop below act as the app going to
        // the background.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        loadAdPlacements()
        // The test's own option: the hot splash after more than one second in background.
        AdOptionUtil.mAdOptionInfo!!.adConfig.first { it.adType == AdType.SPLASH_1 }.adOpList
            .first { it.operation == "bg_splash_ad" }.numValue = 1
        // Drops the intents recorded so far, so nextStarted below returns only what the
        // background-and-return produces.
        shadowOf(app).clearNextStartedActivities()

        // An immediate return is below the one-second threshold, so no hot splash starts.
        main.pause().stop().restart().resume()
        assertNull("back at once: no splash", nextStarted())
        main.pause().stop()
        // 1100 ms is just over the 1-second threshold set above, so this return should start the
        // hot splash.
        Thread.sleep(1100)
        main.restart().resume()
        val hot = nextStarted()!!
        assertEquals(SplashActivity::class.java.name, hot.component!!.className)
        assertTrue(hot.getBooleanExtra("hot_launch", false))

        val splash = launch(SplashActivity::class.java, hot)
        val container = splash.view<ViewGroup>(com.caldedex.topon.R.id.splashAdContainer)
        assertNotNull(container.findViewWithTag<View>(StandInAd.PLACEHOLDER_TAG))
        // The skip label is the container's only TextView child; single fails if there are none or
        // several.
        val skip = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<TextView>().single()
        // The label counts down once per second: it shows 5 at start and 3 after two seconds.
        assertEquals("跳过 5", skip.text.toString())
        pass(2000)
        assertEquals("跳过 3", skip.text.toString())
        assertFalse("a hot start preloads nothing", ATRewardVideoAd(app, CaldeDexAdConstants.AD_REWARD_CODE).isAdReady)
        // Four more seconds (six in all against a five-second count) run the countdown out. That
        // finishes the splash and removes the ad placeholder. No new activity starts, so the user
        // is back on the screen below.
        pass(4000)
        assertTrue(splash.isFinishing)
        assertNull(container.findViewWithTag<View>(StandInAd.PLACEHOLDER_TAG))
        assertNull("back to the screen the user was on", nextStarted())
    }
}
