package com.caldedex.common

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.data.bean.AdOptionInfo
import com.caldedex.common.data.bean.BaseReq
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.module.CaldeDexSplashActivity
import com.caldedex.common.net.MainApi
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.topon.TopOnGlobalCallBack.AdType
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import server.AppServer

/**
 * Stands in for the app's Application (MyApplication) in this part's tests: the common shell's
 * CaldeDexApplication with the members a subclass must give.
 */
class ShellTestApp : CaldeDexApplication() {
    override val splashActivityClass: Class<out CaldeDexSplashActivity> get() = ShellSplashActivity::class.java
    override fun getPacketSha(): String = "shell-test"
    override fun getVersionCode(): Int = 1
    override fun isDebug(): Boolean = false
    override fun getUMengAppKey(): String = "shell-test-umeng"
    override fun getTopOnAppId(): String = "shell-test-topon"
}

/** Stands in for the app's splash screen: splash slot 1, preloading one reward and one interstitial ad. */
class ShellSplashActivity : CaldeDexSplashActivity() {
    var closedTimes = 0
    override fun getPlacementId(): String = CaldeDexAdConstants.AD_SPLASH_CODE_1
    override fun getAdType(): AdType = AdType.SPLASH_1
    override fun getMPreLoadAdConfigList(): List<PreLoadAdConfig> = listOf(
        PreLoadAdConfig(CaldeDexAdConstants.AD_REWARD_CODE, AdType.REWARD, arrayOf("download_photo_reward_ad")),
        PreLoadAdConfig(CaldeDexAdConstants.AD_INTERSTITIAL_CODE, AdType.INTERSTITIAL, arrayOf("home_interstitial_ad"))
    )
    override fun onSplashClosed() {
        closedTimes++
    }
    /** The splash ad as it shows once afterAgreePolicy has passed (the signature check stops it here). */
    fun showAdBehindPolicy() = realShowSplashAd()
}

/** Starts the server stand-in, and clears the shell's process-wide state after each test. */
abstract class ShellTest {
    val app: ShellTestApp get() = ApplicationProvider.getApplicationContext()
    val api: MainApi get() = KoinJavaComponent.get(MainApi::class.java)

    @Before
    fun startServer() {
        AppServer.startShared()
    }

    @After
    fun clearShell() {
        CaldeDexLib.clearUserInfo(app)
        AdOptionUtil.mAdOptionInfo = null
        stopKoin()
    }

    fun <T> call(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** The ad options, loaded by the test's own call (afterAgreePolicy stops at the signature check). */
    fun loadAdOptions(): AdOptionInfo {
        val info = call { api.getInfos(BaseReq(channel = "vivo", versionCode = 1)) }
        AdOptionUtil.mAdOptionInfo = info
        info.adConfig.forEach {
            when (it.adType) {
                AdType.SPLASH_1 -> CaldeDexAdConstants.AD_SPLASH_CODE_1 = it.adLocationCode!!
                AdType.REWARD -> CaldeDexAdConstants.AD_REWARD_CODE = it.adLocationCode!!
                AdType.INTERSTITIAL -> CaldeDexAdConstants.AD_INTERSTITIAL_CODE = it.adLocationCode!!
                else -> Unit
            }
        }
        return info
    }

    fun agree() = CaldeDexSpHelper.setAgreement(app)

    /** Lets the main thread and the background work run until cond holds (about 10 s at most). */
    fun waitUntil(cond: () -> Boolean) {
        repeat(1000) {
            if (cond()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        check(cond()) { "condition not reached" }
    }

    /** The next activity the app started, waited for (the WeChat stand-in starts its answer from its own thread). */
    fun nextStarted(): Intent {
        var intent: Intent? = null
        waitUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    fun Activity.click(id: Int) = findViewById<android.view.View>(id)!!.performClick()

    /**
     * A view of the dialog fragment of this activity that has it (a first activity that is not the
     * splash also gets the signature dialog of afterAgreePolicy).
     */
    fun <V : android.view.View> FragmentActivity.dialogView(id: Int): V {
        var view: V? = null
        waitUntil {
            view = supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .firstNotNullOfOrNull { it.view?.findViewById<V>(id) }
            view != null
        }
        return view!!
    }
}
