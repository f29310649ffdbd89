package com.sollalia.font.app

import android.view.View
import androidx.fragment.app.DialogFragment
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.topon.TopOnGlobalCallBack.AdType
import com.sollalia.font.app.module.main.MainActivity
import com.sollalia.font.app.module.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashTest : AppTestSupport() {

    @Test
    fun firstStartAsksConsentAndStopsAtTheSignature() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val policy = ShadowDialog.getLatestDialog()
        assertTrue(policy.isShowing)
        assertFalse(CaldeDexSpHelper.isAgreement(app))

        policy.findViewById<View>(R.id.tv_agree)!!.performClick()
        pass()

        assertTrue(CaldeDexSpHelper.isAgreement(app))
        val refusal = splash.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(texts(refusal.requireView()).contains("签名错误"))
        assertFalse(splash.isFinishing)
    }

    @Test
    fun secondColdSplashUsesTheSecondSlotThenOpensMain() {
        CaldeDexSpHelper.setAgreement(app)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(AdType.SPLASH_1, splash.getAdType())

        splash.onSplashClosed()
        assertEquals(AdType.SPLASH_2, splash.getAdType())
        assertEquals(CaldeDexAdConstants.AD_SPLASH_CODE_2, splash.getPlacementId())
        assertFalse(splash.isFinishing)

        splash.onSplashClosed()
        assertTrue(splash.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
