/*
 * Base class holding the shared setup and helpers of the app's Robolectric tests. Before each test
 * it starts the shared server and resets process-wide static state, because Robolectric keeps one
 * JVM across tests while the app expects a fresh process. After each test it stops Koin so the
 * next application instance can start it again. The helpers follow how the app moves between
 * screens: the app starts an intent, nextStarted takes it from the application shadow, and launch,
 * nextScreen or nextPage build the target activity from it. waitUntil and pass move the main
 * looper's clock so posted work, throttled clicks and network answers arrive.
 */
package com.sollalia.font.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.caldedex.base.arch.fragment.FragmentContainActivity
import com.caldedex.base.widget.tab.StableFragmentTabHost
import com.caldedex.base.util.IntentStarter
import com.caldedex.common.CaldeDexApplication
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.net.NetConfig
import com.alipay.sdk.app.PayTask
import com.anythink.core.api.StandInAd
import com.caldedex.common.data.bean.AdOptionInfo
import com.caldedex.common.data.bean.BaseReq
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.data.bean.LoginResp
import com.caldedex.common.net.MainApi
import com.caldedex.common.util.AdOptionUtil
import com.sollalia.font.app.module.main.MainActivity
import com.sollalia.font.app.module.mine.MineFragment
import com.sollalia.font.app.wxapi.WXEntryActivity
import com.sollalia.font.app.wxapi.WXPayEntryActivity
import com.sollalia.lib.skin.common.SpHelper
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.AppServer
import java.time.Duration
import java.util.UUID

/**
 * What the app's tests share: the server stand-in, Koin stopped after each test (the common shell
 * starts it in every application instance), the host's part of starting screens, and waiting for
 * network answers that come back on the main thread.
 */
abstract class AppTestSupport {

    /**
     * The getter runs on every use, so it always returns the current test's application instance.
     */
    val app: CaldeDexApplication get() = ApplicationProvider.getApplicationContext()

    /** The server stand-in, and the process-wide state a new process of the app starts without. */
    @Before
    fun startServerAndForgetThePreviousTest() {
        AppServer.startShared()
        // These steps clear state left in statics or shared preferences by earlier tests: a
        // signed-in user, loaded ad options, common request headers and the application's typeface
        // settings.
        CaldeDexSpHelper.logout(app)
        SpHelper.set(app, "firstOpen", true) // not the first launch: MainActivity starts no 30 s wait
        AdOptionUtil.mAdOptionInfo = null
        NetConfig.COMMON_HEADERS.clear()
        MyApplication.typeface = null
        MyApplication.path = null
        CaldeDexAdConstants.run { AD_SPLASH_CODE_1 = ""; AD_SPLASH_CODE_2 = ""; AD_INTERSTITIAL_CODE = ""; AD_BANNER_CODE = ""; AD_REWARD_CODE = ""; AD_NATIVE_CODE = "" }
        // the ads-store plugin (registered after consent), the stand-in ads' loaded placements, a
        // paid next order another test asked for, and FileProvider's roots (each test has its own
        // app folders)
        forget(CaldeDexLib::class.java, "mStoreAdvertisingPlugin")
        // Each named static is reset through forget, which handles maps, collections, flags and
        // references alike.
        forget(StandInAd::class.java, "LOADED")
        forget(WXAPIFactory::class.java, "sPayNextOrder")
        forget(PayTask::class.java, "sPayNextOrder")
        forget(FileProvider::class.java, "sCache")
    }

    /**
     * Reads a private static field by reflection. Maps and collections are cleared in place, so
     * anything holding them sees the change; a Boolean is set to false, and anything else is set
     * to null.
     */
    private fun forget(type: Class<*>, name: String) = type.getDeclaredField(name).let {
        it.isAccessible = true
        when (val value = it.get(null)) {
            is MutableMap<*, *> -> value.clear()
            is MutableCollection<*> -> value.clear()
            is Boolean -> it.setBoolean(null, false)
            else -> it.set(null, null)
        }
    }

    @After
    fun stopKoinAfterTest() {
        // Without this, the next test's application could not start Koin, because a global Koin
        // context would already exist.
        stopKoin()
    }

    /** Runs the main thread (and lets background threads answer) until [done] or 20 s. */
    fun waitUntil(done: () -> Boolean) {
        // The deadline is 20 s of real time. Each round advances the virtual clock by 50 ms,
        // checks done, fails with timed out once past the deadline, then sleeps 20 ms so other
        // threads can run.
        val end = System.nanoTime() + 20_000_000_000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // done is checked only after the looper has turned, so at least 50 ms of virtual time
            // always pass.
            if (done()) return
            assertTrue("timed out", System.nanoTime() < end)
            Thread.sleep(20)
        }
    }

    /** Lets the clock pass, so a throttled view takes the next click. */
    fun pass(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The next screen the app asked for, whether from a view, a fragment or the application. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Does the host's part for the intent: creates, starts and resumes its activity. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /** Opens a fragment screen as the app does (IntentStarter) and returns its fragment. */
    fun <F : Fragment> openFragment(type: Class<F>): F {
        // IntentStarter records a start request like any screen does; nextPage then takes that
        // intent and builds the container.
        IntentStarter.create(app).startFragment(type)
        return nextPage()
    }

    /** Starts the screen the app asked for last, as the system would, and returns its fragment. */
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> nextPage(): F = nextScreen().get().getCurrFragment() as F

    /**
     * The container is built from the pending intent and taken through create, start and resume;
     * the 100 ms pass lets it attach and show its fragment.
     */
    fun nextScreen(): ActivityController<FragmentContainActivity> =
        Robolectric.buildActivity(FragmentContainActivity::class.java, nextStarted()!!).setup().also { pass(100) }

    /** The ad options and switches, loaded by the test's own call as the app loads them. */
    fun loadAdOptions(): AdOptionInfo = runBlocking {
        // The request carries the app's package signature and version code, as the app's own call
        // does. Storing the result makes the app's ad code read this same answer.
        KoinJavaComponent.get<MainApi>(MainApi::class.java).getInfos(BaseReq(appKey = app.getPacketSha(), versionCode = app.getVersionCode()))
    }.also { AdOptionUtil.mAdOptionInfo = it }

    /** Signs in with WeChat: the WeChat stand-in answers through the app's WXEntryActivity. */
    fun login(): LoginResp {
        var user: LoginResp? = null
        // a WeChat user of its own for each test: the server stand-in keeps its users
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString())
        // The callback fills user only on success; a failure leaves it null, and waitUntil times
        // out.
        CaldeDexLib.weChatLogin { success, resp, _, _ -> if (success) user = resp }
        // The answer arrives as the next started intent; only create is needed for the entry
        // activity to read it.
        val answer = nextStarted()!!
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).create()
        waitUntil { user != null }
        return user!!
    }

    /** WeChat's pay answer, given to the app's WXPayEntryActivity as WeChat does. */
    fun answerWeChatPay() {
        var answer: Intent? = null
        // The pay answer comes after the order round trip, so the queue is polled until an intent
        // appears, and that intent must be addressed to the pay entry activity.
        waitUntil { answer = nextStarted(); answer != null }
        assertTrue(answer!!.component!!.className == WXPayEntryActivity::class.java.name)
        Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).create()
    }

    /** The main screen, started directly (the cold start stops at the signature check before it), on the tab at [index], as the user taps it. */
    private fun openMain(index: Int): Pair<ActivityController<MainActivity>, Fragment?> {
        // index is both the tab's position and the tag its fragment is added under, so tab 4's
        // fragment is found under tag 4.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        click(tabs(main.get().view<StableFragmentTabHost>(R.id.tabhost))[index])
        return main to main.get().supportFragmentManager.findFragmentByTag(index.toString())
    }

    /** The main screen's tab at [index]. */
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> openTab(index: Int): F = openMain(index).second as F

    /** The main screen on the Mine tab. */
    fun openMine(): Pair<ActivityController<MainActivity>, MineFragment> = openMain(4).let { (main, mine) -> main to mine as MineFragment }

    /** A view of the activity's dialog fragment that has it (a first activity that is not the splash also shows the signature dialog). */
    fun <V : View> FragmentActivity.dialogView(id: Int): V {
        // Dialog fragments may attach only after a posted transaction. Each round therefore
        // searches all of the activity's dialog fragments again until one has the view.
        var view: V? = null
        waitUntil {
            view = supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstNotNullOfOrNull { it.view?.findViewById<V>(id) }
            view != null
        }
        return view!!
    }

    /** The tab views of the main screen's tab host (Robolectric's TabHost keeps them itself). */
    fun tabs(host: ViewGroup): List<View> = (0 until host.childCount).map { host.getChildAt(it) }.flatMap {
        // A view counts as a tab when the tabIcon view is its direct child; otherwise its children
        // are searched, so wrappers are looked through and the tabs come back in layout order.
        if (it.findViewById<View>(R.id.tabIcon)?.parent === it) listOf(it) else if (it is ViewGroup) tabs(it) else emptyList()
    }

    /**
     * Both view helpers fail at once with a null error when the id is absent, instead of returning
     * null.
     */
    fun <T : View> FragmentActivity.view(id: Int): T = findViewById<T>(id)!!

    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById<T>(id)!!

    fun click(view: View) {
        // performClick returns false when no click listener ran, which fails the test; the 100 ms
        // pass then lets posted work and throttling settle.
        assertTrue(view.performClick())
        pass(100)
    }

    /** Every text shown in the view tree. */
    fun texts(view: View): List<String> = when {
        // Hidden subtrees add nothing. EditTexts and buttons are TextViews, so their text is
        // included, and the order is depth first.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
