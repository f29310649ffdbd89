/*
 * Tests the skin library inside the app: the skin tab's live and static category grids, the
 * detail's transparency slider and sound switch, and the apply flow gated by target, permissions,
 * login and VIP. It also covers the config saved in SkinDatabase and its migration, the overlay
 * service WQSkinService, and the keep-alive services and job. A shared AppServer on a local port
 * answers the app's network calls, including login and payment notices. Each test starts logged
 * out with the static singletons reset by the @Before method, and @After hides the float and stops
 * Koin for the next test's application. Waiting polls while idling the main looper and sleeping in
 * real time, because services and downloads run on other threads.
 */
package com.sollalia.lib.skin

import android.app.Activity
import android.app.ActivityManager
import android.app.job.JobScheduler
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.caldedex.base.util.IntentStarter
import com.caldedex.base.arch.fragment.FragmentContainActivity
import com.caldedex.base.widget.tab.StableFragmentTabHost
import com.caldedex.common.CaldeDexApplication
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.data.bean.PayOrderReq
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.caldedex.common.net.MainApi
import com.google.android.material.tabs.TabLayout
import com.lzf.easyfloat.EasyFloat
import com.sollalia.font.app.module.main.MainActivity
import com.sollalia.font.app.module.mine.vip.VipFragment
import com.sollalia.font.app.wxapi.WXEntryActivity
import com.sollalia.lib.skin.common.SpHelper
import com.sollalia.lib.skin.data.bean.ChildCategoryBean
import com.sollalia.lib.skin.data.bean.WallpagerModel
import com.sollalia.lib.skin.data.bean.WallpagerResourceModel
import com.sollalia.lib.skin.data.db.SkinConfigEntity
import com.sollalia.lib.skin.data.db.SkinDatabase
import com.sollalia.lib.skin.databinding.FragmentSkinDetailBinding
import com.sollalia.lib.skin.module.base.MYBaseListFragment
import com.sollalia.lib.skin.module.service.MyJobService
import com.sollalia.lib.skin.module.service.RemoteService
import com.sollalia.lib.skin.module.service.SkinFloat
import com.sollalia.lib.skin.module.service.WQSkinService
import com.sollalia.lib.skin.module.skin.SkinManageFragment
import com.sollalia.lib.skin.module.skin.detail.SkinDetailFragment
import com.sollalia.lib.skin.module.skin.liveskin.LiveSkinTabFragment
import com.sollalia.lib.skin.utils.CallPhoneUtils
import com.sollalia.libpermission.permission.PermissionGuideActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import server.AppServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/** The skin library in the app (the manifest's MyApplication, which calls SkinLib.init and loads its modules). */
@RunWith(RobolectricTestRunner::class)
class SkinTest {
    private val port = AppServer.startShared()
    private val app: CaldeDexApplication = ApplicationProvider.getApplicationContext()
    /**
     * grantUsageAccess and inFront feed this manager's Robolectric shadow.
     */
    private val usm = app.getSystemService(UsageStatsManager::class.java)
    private val imageUrl = "http://127.0.0.1:$port/img/w2.png"

    @Before
    fun forgetWhatANewProcessStartsWithout() {
        CaldeDexSpHelper.logout(app)
        SpHelper.set(app, "firstOpen", true) // not the first launch: MainActivity starts no 30 s wait
        // The database and the detail's DAO are static singletons that would outlive one test's
        // application. Nulling them by reflection makes the next getInstance open the database
        // afresh.
        SkinDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        SkinDetailFragment::class.java.getDeclaredField("skinConfigDao").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        SkinFloat.dismissSkinFloat()
        stopKoin()
    }

    /**
     * Polls the condition up to 400 times. Each round advances the main looper's clock by 50 ms
     * and sleeps 20 ms of real time, so it gives up after about 20 s of looper time and 8 s of
     * wall time, failing with the label.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what")
    }

    /** Lets the main thread and the services' background work run for a while of real time. */
    private fun runFor(ms: Long) = repeat((ms / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    /** The fragment screen the app asked for last (IntentStarter: FragmentContainActivity), started by the host. */
    private fun startedScreen(): FragmentActivity {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FragmentContainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
    }

    /**
     * Adds one usage-stats record for this package; after this the apply flow below no longer
     * opens the permission guide. The timestamps only need to differ.
     */
    private fun grantUsageAccess() = shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_BEST,
        UsageStatsBuilder.newBuilder().setPackageName(app.packageName).setFirstTimeStamp(1).setLastTimeStamp(2).build())

    private fun tabs(tabLayout: TabLayout) = (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.text.toString() }

    /**
     * Maps each category list in a tab to its recycler view, keyed by the category name from its
     * ChildCategoryBean argument. Lists without a view yet are dropped, so a name appears only
     * once its page exists; if two lists share a name, the last one wins.
     */
    private fun lists(tab: Fragment) = tab.childFragmentManager.fragments.filterIsInstance<MYBaseListFragment<*, *, *>>()
        .filter { it.view != null }
        .associate { it.requireArguments().getParcelable<ChildCategoryBean>("intent_child_category_bean")!!.categoryName to it.mRecyclerView }

    /** The detail page of a skin, opened through its own start call. */
    private fun openDetail(live: Boolean): FragmentSkinDetailBinding {
        // Live skins use the server's video URL and static ones the image URL; the model has a
        // single asset with id 1.
        val url = if (live) "http://127.0.0.1:$port/video/v1.mp4" else imageUrl
        SkinDetailFragment.start(app, WallpagerResourceModel(id = 1, asset = listOf(WallpagerModel(id = 1, url = url))), live)
        return startedScreen().supportFragmentManager.fragments.filterIsInstance<SkinDetailFragment>().single().mViewBinding
    }

    @Test
    fun skinTabOfTheMainScreenShowsLiveAndStaticTabsWithTheServersCategoryGrids() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Finds tab indicators by walking the tab host's views and keeping each view that is the
        // direct parent of a tabIcon. Index 3 is the skin tab, as the fragment tag "3" below
        // confirms.
        fun tabViews(v: View): List<View> = if (v.findViewById<View>(R.id.tabIcon)?.parent === v) listOf(v)
            else if (v is ViewGroup) (0 until v.childCount).flatMap { tabViews(v.getChildAt(it)) } else emptyList()
        tabViews(main.findViewById<StableFragmentTabHost>(R.id.tabhost))[3].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val manage = main.supportFragmentManager.findFragmentByTag("3") as SkinManageFragment
        assertEquals(listOf("动态皮肤", "静态皮肤"), tabs(manage.mViewBinding.tabTopLayout))

        val live = manage.mViewModel.fragmentList[0]
        waitFor("live categories") { tabs(live.requireView().findViewById(R.id.tab_layout)) == listOf("风景", "城市") }
        // Ten items is the first page of a category.
        waitFor("live grid") { lists(live)["风景"]?.adapter?.itemCount == 10 }

        manage.mViewBinding.tabTopLayout.getTabAt(1)!!.select()
        val static = manage.mViewModel.fragmentList[1]
        waitFor("static categories") { tabs(static.requireView().findViewById(R.id.tab_layout)) == listOf("风景", "动漫", "纯色") }
        // Each sub-tab pages its own category: 12 landscapes (10 on the first page), 4 anime.
        waitFor("static grids") { lists(static)["风景"]?.adapter?.itemCount == 10 && lists(static)["动漫"]?.adapter?.itemCount == 4 }
        val tile = lists(static)["动漫"]!!
        waitFor("chat preview rows") { tile.findViewHolderForAdapterPosition(0) != null }
        // The fake chat list on a tile: its title bar and eight rows.
        assertEquals(9, tile.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<LinearLayout>(R.id.ll).childCount)

        // Activities started earlier are cleared, so startedScreen reads the intent from the tile
        // click.
        shadowOf(app).clearNextStartedActivities()
        tile.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = startedScreen().supportFragmentManager.fragments.filterIsInstance<SkinDetailFragment>().single()
        // The tile passes its own model and a static flag to the detail.
        assertEquals(imageUrl, detail.mViewModel.bundleWPResourceModel!!.asset!![0].url)
        assertEquals(false, detail.mViewModel.oIsLiveSkin.value)
    }

    @Test
    fun liveSkinTabsMadeAgainShowEachCategoryOnce() {
        IntentStarter.create(app).startFragment(LiveSkinTabFragment::class.java)
        val page = startedScreen().supportFragmentManager.fragments.filterIsInstance<LiveSkinTabFragment>().single()
        val names = listOf("风景", "城市")
        waitFor("live categories") { tabs(page.requireView().findViewById(R.id.tab_layout)) == names }
        // its view made again, as on return from the back stack, loads the categories again
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        // Reattaching recreates the view, and the categories load again before the adapter is set.
        // The three checks below make sure titles, pager pages and the view model's list each hold
        // the two names once, not appended twice.
        waitFor("categories again") { page.mViewBinding.vpContent.adapter != null }
        assertEquals(names, tabs(page.mViewBinding.tabLayout))
        assertEquals(names.size, page.mViewBinding.vpContent.adapter!!.count)
        assertEquals(names, page.mViewModel.categoryTitleList)
    }

    @Test
    fun detailSliderSetsTheTransparencyAndOnlyTheSoundBoxTheVolume() {
        val static = openDetail(false)
        // The initial 40% label comes with alpha exactly 0.4. A moved slider maps progress p to
        // p/110 + 0.05, so 77 gives 0.7 + 0.05 = 0.75.
        waitFor("label") { static.tvProgress.text == "40%" }
        assertEquals(0.4f, static.ivSkin.alpha, 0.001f)
        static.seekBar.progress = 77
        assertEquals("77%", static.tvProgress.text)
        assertEquals(77 / 110f + 0.05f, static.ivSkin.alpha, 0.001f)

        // Every MediaPlayer created is recorded and given a 5000 ms duration so the preview can
        // start.
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        val live = openDetail(true)
        // The live detail adds one video view and plays it muted. Checking or unchecking the two
        // target boxes leaves the volume at 0; only the voice box raises it to 1.
        assertEquals(1, live.videoContainer.childCount)
        waitFor("muted playing preview") { players.isNotEmpty() && players.last().state == ShadowMediaPlayer.State.STARTED }
        assertEquals(0f, players.last().leftVolume)
        live.cbVxSkin.isChecked = true
        live.cbQqSkin.isChecked = true
        live.cbQqSkin.isChecked = false
        assertEquals(0f, players.last().leftVolume)
        live.cbVoice.isChecked = true
        assertEquals(1f, players.last().leftVolume)
        // The back button is found by its text; tapping it finishes the detail's activity.
        val back = ArrayList<View>().also { live.root.findViewsWithText(it, "返回", View.FIND_VIEWS_WITH_TEXT) }.single()
        back.performClick()
        assertTrue((live.root.context as FragmentActivity).isFinishing)
    }

    @Test
    fun applyNeedsATargetThenALoginThenVipThenSavesAndBroadcasts() {
        val page = openDetail(false)
        // With no target checked, the set button only shows the choose-at-least-one toast.
        page.btnSet.performClick()
        assertEquals("请至少选择一项设置皮肤~", ShadowToast.getTextOfLatestToast())

        page.cbQqSkin.isChecked = true
        page.seekBar.progress = 55
        // Overlay permission and the battery-optimization exemption are granted, so usage access
        // is the one gate left, and it opens PermissionGuideActivity.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        page.btnSet.performClick()
        // the overlay service needs usage access too: the permission guide
        assertEquals(PermissionGuideActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        grantUsageAccess()
        page.btnSet.performClick()
        // With every permission in place, a logged-out user is sent to the WeChat login screen.
        assertEquals(WeChatLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Signed in through the WeChat stand-in as a user of this test's own.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString())
        // The login callback is ignored. Building WXEntryActivity from the intent the login
        // started completes the sign-in, and getUserInfo turning non-null marks the end.
        CaldeDexLib.weChatLogin { _, _, _, _ -> }
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).create()
        waitFor("login") { CaldeDexLib.getUserInfo(app) != null }
        page.btnSet.performClick()
        // A logged-in user who is not VIP is sent to VipFragment, named in the container's
        // INTENT_FRAGMENT_NAME extra.
        assertEquals(VipFragment::class.java.name, shadowOf(app).nextStartedActivity.getStringExtra("INTENT_FRAGMENT_NAME"))

        // The test's own paid call: an order of the user, reported paid by the payment notice.
        runBlocking {
            // The prepayId of an order made through the app's own API is the order id the notice
            // reports as paid. queryUserInfo then refreshes the user's VIP state.
            val order = KoinJavaComponent.get<MainApi>(MainApi::class.java).weChatPay(PayOrderReq(goodsId = 1)).prepayId
            (URL("http://127.0.0.1:$port/pay/notify?orderId=$order").openConnection() as HttpURLConnection)
                .apply { requestMethod = "POST" }.responseCode
            CaldeDexLib.queryUserInfo(app)
        }
        assertTrue(CaldeDexLib.userIsVip(app))
        page.btnSet.performClick()
        assertEquals("设置成功，赶紧去微信/QQ去体验下吧~", ShadowToast.getTextOfLatestToast())
        // Sent once the config is saved, so the overlay service reads the new one.
        waitFor("switch broadcast") { shadowOf(app).broadcastIntents.any { it.action == "ACTION_SKIN_SWITCH_STATE" } }
        // The last switch broadcast must carry the on state.
        val sent = shadowOf(app).broadcastIntents.last { it.action == "ACTION_SKIN_SWITCH_STATE" }
        assertTrue(sent.getBooleanExtra("key_skin_switch_state", false))
        // The one used row holds the static image URL as videoPath, QQ on, WeChat off and type 1,
        // with alpha 55/110 + 0.05 = 0.55.
        val saved = SkinDatabase.getInstance(app).skinConfigDao.usedSkinConfig.blockingGet().single()
        assertEquals(imageUrl, saved.videoPath)
        assertEquals(listOf(false, true, 1), listOf(saved.vxSwitch, saved.qqSwitch, saved.type))
        assertEquals(55 / 110f + 0.05f, saved.alpha, 0.001f)
    }

    @Test
    fun aSkinSavedBeforeTheTypeColumnIsKeptWhenTheDatabaseOpens() {
        // Writes the database file by hand in an older schema: SkinConfigEntity without the type
        // column, plus one used row. Opening it through SkinDatabase must keep the row and give it
        // type 0.
        app.openOrCreateDatabase("font_wallpaper_database.db", 0, null).apply {
            execSQL("CREATE TABLE SkinConfigEntity (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id INTEGER NOT NULL, video_id TEXT, url TEXT, alpha REAL NOT NULL, used INTEGER NOT NULL, vxSwitch INTEGER NOT NULL, qqSwitch INTEGER NOT NULL, voiceSwitch INTEGER NOT NULL, videoPath TEXT, videoImg TEXT, videoName TEXT, addTime INTEGER NOT NULL, updateTime INTEGER NOT NULL)")
            execSQL("CREATE UNIQUE INDEX index_SkinConfigEntity_videoPath ON SkinConfigEntity (videoPath)")
            execSQL("CREATE TABLE ConfigurationEntity (_id INTEGER NOT NULL, enable_call_show INTEGER NOT NULL, enable_lock INTEGER NOT NULL, enable_lock_voice INTEGER NOT NULL, PRIMARY KEY(_id))")
            execSQL("INSERT INTO SkinConfigEntity VALUES (1, 1, NULL, NULL, 0.5, 1, 1, 0, 0, '$imageUrl', NULL, NULL, 1, 1)")
            // A user_version of 1 marks the file as older than the current schema, so opening it
            // migrates instead of creating.
            version = 1
            close()
        }
        val kept = SkinDatabase.getInstance(app).skinConfigDao.usedSkinConfig.blockingGet().single()
        assertEquals(listOf(imageUrl, 0), listOf(kept.videoPath, kept.type))
    }

    /**
     * Records a move-to-foreground event half a second ago for the package. The service's show and
     * hide steps below follow these events.
     */
    private fun inFront(packageName: String) =
        shadowOf(usm).addEvent(packageName, System.currentTimeMillis() - 500, UsageEvents.Event.MOVE_TO_FOREGROUND)

    @Test
    fun serviceShowsTheSkinOverTheChosenAppOnlyOnceSwitchedOn() {
        ShadowSettings.setCanDrawOverlays(true)
        grantUsageAccess()
        inFront("com.tencent.mm")
        val service = Robolectric.buildService(WQSkinService::class.java).create().get()
        // The created service runs in the foreground with a notification whose text ends in a
        // fixed phrase.
        assertTrue(shadowOf(service).lastForegroundNotification.extras.getString("android.text")!!.endsWith("持续美化您的桌面"))
        runFor(1500)
        // With no saved config, nothing floats even over the chosen app.
        assertNull("no skin set yet", EasyFloat.getFloatView("tag_skin_float"))

        // The saved config enables only WeChat at alpha 0.5, as the show-over-WeChat and
        // hide-over-QQ checks that follow require.
        SkinDetailFragment.saveSkinConfig(app, SkinConfigEntity(0.5f, true, false, false, imageUrl, null, null, null, null, 1, 1))
        val dao = SkinDatabase.getInstance(app).skinConfigDao
        waitFor("saved config") { dao.usedSkinConfig.blockingGet().isNotEmpty() }
        // The switch broadcast makes the service read the saved config; the float's image then
        // takes alpha 0.5.
        app.sendBroadcast(Intent("ACTION_SKIN_SWITCH_STATE").putExtra("key_skin_switch_state", true))
        waitFor("skin over WeChat") { SkinFloat.isShow }
        waitFor("skin image") { EasyFloat.getFloatView("tag_skin_float")!!.findViewById<ImageView>(R.id.iv_skin).alpha == 0.5f }

        inFront("com.tencent.mobileqq")
        waitFor("hidden over QQ, which is not chosen") { !SkinFloat.isShow }
        inFront("com.tencent.mm")
        waitFor("shown again over WeChat") { SkinFloat.isShow }
        // While the screen is off, a foreground change leaves the float as it was. Screen on makes
        // the service check again and hide the float over the launcher.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        inFront("com.android.launcher")
        runFor(1500)
        assertTrue("left as it was while the screen is off", SkinFloat.isShow)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        waitFor("hidden over the launcher") { !SkinFloat.isShow }

        // Switching off removes the float view altogether, not just hides it.
        app.sendBroadcast(Intent("ACTION_SKIN_SWITCH_STATE").putExtra("key_skin_switch_state", false))
        waitFor("switched off") { EasyFloat.getFloatView("tag_skin_float") == null }
    }

    /**
     * Drains the started-service queue, since generateSequence stops at the first null. Each call
     * returns only services started since the previous call.
     */
    private fun startedServices() = generateSequence { shadowOf(app).nextStartedService }.map { it.component!!.className }.toList()

    @Test
    fun mainScreenStartsTheKeepAliveServicesAndTheJobRestartsMissingOnes() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val jobs = app.getSystemService(JobScheduler::class.java)
        // Setting up the main screen schedules job 10 and starts both keep-alive services.
        waitFor("job scheduled") { jobs.getPendingJob(10) != null }
        val services = listOf(WQSkinService::class.java.name, RemoteService::class.java.name)
        assertTrue(startedServices().containsAll(services))

        // With every job cancelled, running the job by hand returns false and reschedules job 10
        // with a 1000 ms minimum latency. ActivityManager lists nothing running, so it starts both
        // services again, in this order.
        jobs.cancelAll()
        val job = Robolectric.buildService(MyJobService::class.java).create().get()
        assertFalse(job.onStartJob(null))
        assertEquals(1000L, jobs.getPendingJob(10)!!.minLatencyMillis)
        assertEquals(services, startedServices())

        // Once both are listed as running, the job starts nothing.
        val running = listOf(WQSkinService::class.java, RemoteService::class.java).map {
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, it) }
        }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(running)
        job.onStartJob(null)
        assertEquals("both run: nothing restarted", emptyList<String>(), startedServices())
    }

    @Test
    fun aKeepAliveStartThatKeepsFailingIsTriedAgainOnlyAFewTimes() {
        val tries = AtomicInteger()
        // An activity whose startForegroundService always throws counts every attempt. After three
        // seconds exactly four are expected, the first plus three retries, so the retrying stops.
        val refused = object : Activity() {
            override fun getPackageName() = app.packageName
            override fun startForegroundService(service: Intent?): ComponentName? {
                tries.incrementAndGet()
                throw IllegalStateException("not allowed")
            }
        }
        CallPhoneUtils.startService(refused)
        Thread.sleep(3000)
        assertEquals(4, tries.get())
    }

    @Test
    fun servicesBoundToEachOtherRestartTheOtherWhenItDiesAndBootStartsTheSkinService() {
        val skin = Intent(app, WQSkinService::class.java)
        val remote = Intent(app, RemoteService::class.java)
        val skinService = Robolectric.buildService(WQSkinService::class.java, skin).create()
        // each bind answered by the service's own binder (Robolectric's default is a null one)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(skin, skin.component, skinService.get().onBind(skin))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(remote, remote.component, Binder())
        // The skin service binds RemoteService, and the started remote service binds back; this
        // gives the two connections, in this order, destructured below.
        skinService.startCommand(0, 1)
        val remoteService = Robolectric.buildService(RemoteService::class.java, remote).create().startCommand(0, 1).get()
        // started through startForegroundService, it runs in the foreground as the skin service does
        assertEquals(10, shadowOf(remoteService).lastForegroundNotificationId)
        shadowOf(Looper.getMainLooper()).idle()
        startedServices() // Robolectric lists bound services with the started ones
        val (toRemote, toSkin) = shadowOf(app).boundServiceConnections
        // Each disconnect restarts the service on the other end and binds it again (distinct folds
        // repeated entries), so two new connections bring the total to four.
        toRemote.onServiceDisconnected(remote.component)
        assertEquals(listOf(RemoteService::class.java.name), startedServices().distinct())
        toSkin.onServiceDisconnected(skin.component)
        assertEquals(listOf(WQSkinService::class.java.name), startedServices().distinct())
        assertEquals(4, shadowOf(app).boundServiceConnections.size)

        // Boot completion starts only the skin service.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(WQSkinService::class.java.name), startedServices())
    }
}
