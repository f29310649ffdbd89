/*
 * Covers the ad switch rules, the network layer's envelope handling and cookies, the reports sent
 * after consent, and the splash ad helper's loading and hot start, with Robolectric and AppServer.
 * Most tests first call loadAdOptions and then edit the returned info in place, and the assertions
 * after each edit expect AdOptionUtil to see the change. Reports are checked by reading
 * AppServer.shared().records for an endpoint and taking the latest entry. HotSplashApp replaces
 * the application for one test so that the started hot splash activity is a class the test can
 * recognise.
 */
package com.caldedex.common

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.core.api.StandInAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.caldedex.advertising.StoreAdvertisingPlugin
import com.caldedex.base.ktx.spGetBoolean
import com.caldedex.base.net.exception.RetrofitException
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.data.bean.LoginResp
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.module.CaldeDexSplashActivity
import com.caldedex.common.net.CaldeDexRetrofitServiceProvider
import com.caldedex.common.net.MainApi
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.topon.TopOnGlobalCallBack.AdType
import com.caldedex.topon.module.banner.BannerAdHelper
import com.caldedex.topon.module.splash.SimpleATSplashAdListener
import com.caldedex.topon.module.splash.SplashAdHelper
import com.sun.net.httpserver.HttpServer
import com.sollalia.font.app.AppTestSupport
import com.sollalia.font.app.module.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import java.net.InetSocketAddress

/** The rules the ad switches and the network answers rest on, the reports made after consent (risk, eCPM), and the splash ad's loads and hot start. */
@RunWith(RobolectricTestRunner::class)
class AdOptionAndNetTest : AppTestSupport() {

    @Test
    fun switchRulesFollowTypeOperationStatusAndMembership() {
        assertFalse("no options, no ad", AdOptionUtil.adIsShow(AdType.SPLASH_1, "splash_ad"))
        val info = loadAdOptions()

        assertTrue(AdOptionUtil.appIsOnline())
        assertTrue(AdOptionUtil.adIsShow(AdType.SPLASH_1, "splash_ad"))
        // adNumValue reads the operation's number rather than its on/off flag. The expected value
        // is the one the server config gives it.
        assertEquals(30, AdOptionUtil.adNumValue(AdType.SPLASH_1, "bg_splash_ad"))
        assertFalse("a switch counts under its own type only", AdOptionUtil.adIsShow(AdType.REWARD, "splash_ad"))
        assertFalse(AdOptionUtil.adIsShow(AdType.SPLASH_1, "no_such_operation"))
        assertTrue(AdOptionUtil.isWarnUser())

        // Under audit the audit status counts.
        info.appStatus = "AUDIT"
        // With appStatus AUDIT, the normal switch no longer decides, and warning is off until
        // auditStatus is set below.
        assertFalse(AdOptionUtil.adIsShow(AdType.SPLASH_1, "splash_ad"))
        assertFalse(AdOptionUtil.isWarnUser())
        val splash = info.adConfig.first { it.adType == AdType.SPLASH_1 }.adOpList.first { it.operation == "splash_ad" }
        splash.auditStatus = true
        assertTrue(AdOptionUtil.adIsShow(AdType.SPLASH_1, "splash_ad"))
        // Set back to ONLINE so the membership checks below use the normal status.
        info.appStatus = "ONLINE"

        // A member sees only what is on for members.
        CaldeDexSpHelper.setUser(app, LoginResp(memberType = "YEAR"))
        // memberType YEAR makes the user a member, so a switch that is on only for non-members
        // stops counting.
        assertFalse(AdOptionUtil.adIsShow(AdType.SPLASH_1, "splash_ad"))
        splash.memberStatus = true
        assertTrue(AdOptionUtil.adIsShow(AdType.SPLASH_1, "splash_ad"))

        // hideAllAdSwitch overrides every switch set above.
        AdOptionUtil.hideAllAdSwitch()
        assertFalse(AdOptionUtil.adIsShow(AdType.SPLASH_1, "splash_ad"))
    }

    @Test
    fun envelopeIsUnwrappedAndAnErrorCodeThrows() {
        // That loadAdOptions returns a status shows the envelope's data was unwrapped into the
        // options.
        assertEquals("ONLINE", loadAdOptions().appStatus)
        try {
            // With no session, the server puts an error code in the envelope, and the call throws
            // RetrofitException carrying that code instead of returning a value.
            runBlocking { KoinJavaComponent.get<MainApi>(MainApi::class.java).getUserInfo() }
            fail("no session, no user")
        } catch (e: RetrofitException) {
            assertEquals(401, e.commonResponse?.code)
        }
    }

    @Test
    fun aLaterCookieKeepsTheSessionCookie() {
        val url = "http://127.0.0.1/".toHttpUrl()
        // An anonymous subclass calls genRetrofitClient from inside, so the test gets the client
        // and cookie jar the provider really builds.
        val client = object : CaldeDexRetrofitServiceProvider() { val retrofit = genRetrofitClient() }.retrofit
        val jar = (client.callFactory() as OkHttpClient).cookieJar
        jar.saveFromResponse(url, listOf(Cookie.parse(url, "SESSION=a")!!))
        jar.saveFromResponse(url, listOf(Cookie.parse(url, "lang=zh")!!))
        val sent = { jar.loadForRequest(url).map { "${it.name}=${it.value}" } }
        assertEquals(listOf("SESSION=a", "lang=zh"), sent())
        // Example: after SESSION=a and lang=zh, the new SESSION=b replaces the old value and moves
        // to the end. lang=zh is kept even though this response does not carry it.
        jar.saveFromResponse(url, listOf(Cookie.parse(url, "SESSION=b")!!))
        assertEquals(listOf("lang=zh", "SESSION=b"), sent())
    }

    @Test
    fun riskReportSendsTheInstalledRecordingApps() {
        // Installs a package whose label the risk report should list. The shadow package manager
        // makes it visible to the app.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.recorder"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.recorder"; nonLocalizedLabel = "录屏大师" }
        })
        // Consent is recorded first, because the report runs after it.
        CaldeDexSpHelper.setAgreement(app)
        loadAdOptions()
        // as the splash's afterAgreePolicy callback does for a flagged user, by the test's own call
        app.uploadWarnUserInfo()
        // The stored warn flag marks the upload as done, so the test waits on it before reading
        // the server record.
        waitUntil { spGetBoolean(app, "sp_user_is_warn", false) }
        val report = AppServer.shared().records("whiteList").last()
        assertEquals("录屏大师", report["screenRecordAppNames"])
        assertEquals(app.getPacketSha(), report["appKey"])
    }

    @Test
    fun shownAdsReportTheirEcpmAndSplashesKeepIt() {
        CaldeDexSpHelper.setAgreement(app)
        loadAdOptions()
        // A first screen that is not the splash runs afterAgreePolicy: the ads-store plugin is
        // registered, then the signature check stops it; the TopOn set-up after it is the test's own call.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        app.initTopOn(CaldeDexLib.getUmengChannel(app))
        // The latest eCPM record the server got for a placement, or null if there is none yet.
        fun ecpm(placement: String) = AppServer.shared().records("adEcpm").lastOrNull { it["adId"] == placement }

        // Showing a banner into a container set as the content view leads to its eCPM report.
        BannerAdHelper(host).show(FrameLayout(host).also { host.setContentView(it) }, "banner-1")
        waitUntil { ecpm("banner-1") != null }
        assertEquals("BANNER", ecpm("banner-1")!!["adType"])
        // The reported ecpm is the text form of the ad info's value for that placement.
        assertEquals(StandInAd.info("banner-1").ecpm.toString(), ecpm("banner-1")!!["ecpm"])

        // The hot launch below loads this code, so its eCPM report arrives under splash-2.
        CaldeDexAdConstants.AD_SPLASH_CODE_2 = "splash-2"
        launch(SplashActivity::class.java, Intent(app, SplashActivity::class.java).putExtra("hot_launch", true))
        waitUntil { ecpm("splash-2") != null }
        // A splash also keeps its eCPM locally under sp_ecpm_splash_2. It is compared as a float
        // with zero tolerance.
        assertEquals(StandInAd.info("splash-2").ecpm.toFloat(), CaldeDexSpHelper.getSplashEcpm(app, "sp_ecpm_splash_2"), 0f)
    }

    @Test
    fun anEcpmAnswerThatHidesTheAdsIsRead() {
        loadAdOptions()
        // A success envelope whose data is true. The wait below expects the plugin to turn the ad
        // switches off when it reads this answer.
        val body = """{"code":200,"msg":"ads off","data":true}""".toByteArray()
        // Port 0 lets the OS pick a free port, which is read back from store.address.
        val store = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex -> ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
            start()
        }
        try {
            val plugin = StoreAdvertisingPlugin().apply { init(app, "http://127.0.0.1:${store.address.port}") }
            runBlocking { plugin.storeAdvertisingUserActionUpload("", mapOf("ecpm" to "1.5")) }
            // The test polls until the splash switch reads off, instead of asserting right after
            // the upload.
            waitUntil { !AdOptionUtil.adIsShow(AdType.SPLASH_1, "splash_ad") }
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges.
            store.stop(0)
        }
    }

    @Test
    fun aSplashCacheLoadLeavesTheShownAdAndItsScreenAlone() {
        val reports = mutableListOf<String>()
        // Each call builds a new activity and container and shows a splash for the placement,
        // asking for the next ad to load afterwards. Only no-ad and dismiss callbacks are
        // recorded.
        fun show(placement: String): Pair<ActivityController<FragmentActivity>, FrameLayout> {
            val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            val container = FrameLayout(screen.get()).also { screen.get().setContentView(it) }
            SplashAdHelper(screen.get(), screen.get(), "", placement, AdType.SPLASH_1, mATSplashAdListener = object : SimpleATSplashAdListener {
                override fun onNoAdError(adError: AdError?) { reports += "no ad" }
                override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) { reports += "dismiss" }
            }).show(container, needLoadNext = true)
            return screen to container
        }
        // The user taps the shown ad, so the screen pauses before the cache load ends.
        val (tapped, container) = show("splash-1")
        // Runs main-looper tasks one at a time until the ad view is in the container, so the pause
        // comes after the ad shows and before the cache load ends.
        while (container.childCount == 0) shadowOf(Looper.getMainLooper()).runOneTask()
        tapped.pause()
        pass(100)

        // A cached ad shows at once; the cache load after it finds no fill.
        StandInAd.markLoaded("")
        show("")
        pass(100)
        // Neither screen may report no ad or dismiss. The cache load's failure must not reach the
        // shown ad's listener, and the paused screen must not be closed.
        assertEquals(emptyList<String>(), reports)
    }

    @Test
    @Config(application = HotSplashApp::class)
    fun aReturnFromBackgroundStartsTheHotSplashTheAppNames() {
        CaldeDexSpHelper.setAgreement(app)
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The bg_splash_ad number is set to 0 before the screen goes to the background.
        loadAdOptions().adConfig.first { it.adType == AdType.SPLASH_1 }.adOpList.first { it.operation == "bg_splash_ad" }.numValue = 0
        screen.pause().stop()
        // Clears earlier starts, so nextStarted below returns only what the return from the
        // background launched.
        shadowOf(app).clearNextStartedActivities()
        // A short gap between stop and restart, so some time passes in the background.
        Thread.sleep(10)
        screen.restart().resume()
        // The started class is the app's hotSplashActivityClass, which shows that the hot start
        // follows the app's choice rather than the cold splash class.
        assertEquals(HotSplash::class.java.name, nextStarted()!!.component!!.className)
    }

    /**
     * Only its class name is compared with the started intent, which is why it can be abstract.
     */
    abstract class HotSplash : CaldeDexSplashActivity()

    class HotSplashApp : CaldeDexApplication() {
        override val splashActivityClass: Class<out CaldeDexSplashActivity> get() = SplashActivity::class.java
        override val hotSplashActivityClass: Class<out CaldeDexSplashActivity> get() = HotSplash::class.java
        override fun getPacketSha() = "YOUR_PACKET_SHA"
        override fun getVersionCode() = 1
        override fun isDebug() = false
        override fun getUMengAppKey() = ""
        override fun getTopOnAppId() = ""
    }
}
