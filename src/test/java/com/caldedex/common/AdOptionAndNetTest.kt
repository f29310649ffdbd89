package com.caldedex.common

import com.caldedex.base.net.exception.RetrofitException
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.data.bean.LoginResp
import com.caldedex.common.net.MainApi
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.topon.TopOnGlobalCallBack.AdType
import com.sollalia.font.app.AppTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/** The rules the ad switches and the network answers rest on. */
@RunWith(RobolectricTestRunner::class)
class AdOptionAndNetTest : AppTestSupport() {

    @Test
    fun switchRulesFollowTypeOperationStatusAndMembership() {
        assertFalse("no options, no ad", AdOptionUtil.adIsShow(AdType.SPLASH_1, "splash_ad"))
        val info = loadAdOptions()

        assertTrue(AdOptionUtil.appIsOnline())
        assertTrue(AdOptionUtil.adIsShow(AdType.SPLASH_1, "splash_ad"))
        assertEquals(30, AdOptionUtil.adNumValue(AdType.SPLASH_1, "bg_splash_ad"))
        assertFalse("a switch counts under its own type only", AdOptionUtil.adIsShow(AdType.REWARD, "splash_ad"))
        assertFalse(AdOptionUtil.adIsShow(AdType.SPLASH_1, "no_such_operation"))
        assertTrue(AdOptionUtil.isWarnUser())

        // Under audit the audit status counts.
        info.appStatus = "AUDIT"
        assertFalse(AdOptionUtil.adIsShow(AdType.SPLASH_1, "splash_ad"))
        assertFalse(AdOptionUtil.isWarnUser())
        val splash = info.adConfig.first { it.adType == AdType.SPLASH_1 }.adOpList.first { it.operation == "splash_ad" }
        splash.auditStatus = true
        assertTrue(AdOptionUtil.adIsShow(AdType.SPLASH_1, "splash_ad"))
        info.appStatus = "ONLINE"

        // A member sees only what is on for members.
        CaldeDexSpHelper.setUser(app, LoginResp(memberType = "YEAR"))
        assertFalse(AdOptionUtil.adIsShow(AdType.SPLASH_1, "splash_ad"))
        splash.memberStatus = true
        assertTrue(AdOptionUtil.adIsShow(AdType.SPLASH_1, "splash_ad"))

        AdOptionUtil.hideAllAdSwitch()
        assertFalse(AdOptionUtil.adIsShow(AdType.SPLASH_1, "splash_ad"))
    }

    @Test
    fun envelopeIsUnwrappedAndAnErrorCodeThrows() {
        assertEquals("ONLINE", loadAdOptions().appStatus)
        try {
            runBlocking { KoinJavaComponent.get<MainApi>(MainApi::class.java).getUserInfo() }
            fail("no session, no user")
        } catch (e: RetrofitException) {
            assertEquals(401, e.commonResponse?.code)
        }
    }
}
