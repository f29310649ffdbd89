package com.sollalia.lib.wallpager

import android.Manifest
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.caldedex.base.arch.fragment.FragmentContainActivity
import com.caldedex.base.util.IntentStarter
import com.caldedex.common.CaldeDexApplication
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.data.bean.LoginResp
import com.caldedex.common.module.CaldeDexSplashActivity
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.google.android.material.tabs.TabLayout
import com.sollalia.lib.wallpager.di.WallpagerAppModule
import com.sollalia.lib.wallpager.module.service.VideoWallpaper
import com.sollalia.lib.wallpager.module.wallpager.WallpagerManageFragment
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsFragment
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperListFragment
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperTabFragment
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsFragment
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperListFragment
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperTabFragment
import com.sollalia.lib.wallpager.utils.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import server.AppServer
import java.io.File
import java.time.Duration

/**
 * Stands in for the app's Application (MyApplication) in this part's tests: the common shell with
 * the wallpaper library's Koin modules and WallpagerLib.init, whose login page is the shell's and
 * whose VIP page (the app's) is only counted.
 */
class WallpagerTestApp : CaldeDexApplication() {
    var vipPagesOpened = 0
    override val splashActivityClass: Class<out CaldeDexSplashActivity> get() = CaldeDexSplashActivity::class.java
    override fun getPacketSha(): String = "wallpager-test"
    override fun getVersionCode(): Int = 1
    override fun isDebug(): Boolean = false
    override fun getUMengAppKey(): String = "wallpager-test-umeng"
    override fun getTopOnAppId(): String = "wallpager-test-topon"
    override fun init() {
        super.init()
        loadKoinModules(listOf(WallpagerAppModule.viewModelModule, WallpagerAppModule.netModule))
        WallpagerLib.init({ WeChatLoginActivity.start(it) }, { vipPagesOpened++ })
    }
}

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = WallpagerTestApp::class)
class WallpagerTest {
    private val app: WallpagerTestApp = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        AppServer.startShared()
        CaldeDexLib.clearUserInfo(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** The user as the app stores it after a paid call (queryUserInfo), or a plain logged-in user. */
    private fun login(memberType: String) = CaldeDexSpHelper.setUser(app, LoginResp(id = 1, nickname = "u", memberType = memberType))

    /** Builds the screen that the last startFragment asked for. */
    private fun nextScreen(): FragmentActivity =
        Robolectric.buildActivity(FragmentContainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

    private inline fun <reified F : Fragment> FragmentActivity.fragment(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().first()

    private fun titles(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }

    private fun RecyclerView.item(position: Int): View {
        runUntil("item $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.click(id: Int) = findViewById<View>(id)!!.performClick()

    /** Clicks a view of the dialog that is showing on this screen. */
    private fun FragmentActivity.clickInDialog(id: Int) {
        runUntil("dialog") { dialogView(id) != null }
        dialogView(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun FragmentActivity.dialogView(id: Int): View? = supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>().mapNotNull { it.view?.findViewById<View>(id) }.lastOrNull()

    /** Opens a category tab as its own screen and taps the given item of the first category's grid. */
    private inline fun <reified T : Fragment, reified L : Fragment> openDetail(position: Int): FragmentActivity {
        IntentStarter.create(app).startFragment(T::class.java)
        val tab = nextScreen().fragment<T>()
        runUntil("grid") { tab.childFragmentManager.fragments.filterIsInstance<L>().isNotEmpty() }
        val grid = tab.childFragmentManager.fragments.filterIsInstance<L>().first()
        grid.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.item(position).performClick()
        return nextScreen()
    }

    @Test
    fun tabShowsLiveAndStaticCategoriesAndGridPagesFromTheServer() {
        IntentStarter.create(app).startFragment(WallpagerManageFragment::class.java)
        val manage = nextScreen().fragment<WallpagerManageFragment>()
        assertEquals(listOf("动态壁纸", "静态壁纸"), titles(manage.mViewBinding.tabTopLayout))
        val live = manage.mViewModel.fragmentList[0] as LiveWallpaperTabFragment
        val static = manage.mViewModel.fragmentList[1] as StaticWallpaperTabFragment
        runUntil("category tabs") { live.mViewBinding.tabLayout.tabCount > 0 && static.mViewBinding.tabLayout.tabCount > 0 }
        assertEquals(listOf("风景", "城市"), titles(live.mViewBinding.tabLayout))
        assertEquals(listOf("风景", "动漫", "纯色"), titles(static.mViewBinding.tabLayout))

        val grid = live.childFragmentManager.fragments.filterIsInstance<LiveWallpaperListFragment>()
            .first { it.mViewModel.bundleChildBean?.id == 101 }
        runUntil("first page") { grid.mAdapter.currentList.size == 10 }
        assertEquals(2, (grid.mRecyclerView.layoutManager as GridLayoutManager).spanCount)
        grid.mRecyclerView.smoothScrollToPosition(9)
        runUntil("second page") { grid.mAdapter.currentList.size == 12 }
        assertEquals(10101, grid.mAdapter.currentList[0].id)
        val staticGrid = static.childFragmentManager.fragments.filterIsInstance<StaticWallpaperListFragment>()
        runUntil("static grid") { staticGrid.any { it.mAdapter.currentList.size == 10 } }
    }

    @Test
    fun staticDetailSetsHomeLockAndBothAndPagesOn() {
        login("YEAR")
        val screen = openDetail<StaticWallpaperTabFragment, StaticWallpaperListFragment>(1)
        val detail = screen.fragment<StaticWallpaperDetailsFragment>()
        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        fun set(choice: Int, done: () -> Boolean) {
            detail.mRecyclerView.item(1).click(R.id.ll_set_wallpaper)
            screen.clickInDialog(choice)
            screen.clickInDialog(R.id.btn_enter)
            runUntil("wallpaper set") { done() && ShadowToast.getTextOfLatestToast() == "设置成功" }
        }
        set(R.id.set_wallpaper) { wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        val home = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM)
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
        set(R.id.set_lock_screen) { wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null }
        assertSame(home, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
        set(R.id.set_wallpaper_and_lock_screen) { wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) !== home }
        assertSame(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM), wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))

        // The pager goes on with the next page after the ten it was opened with, keeping them.
        val opened = detail.mAdapter.currentList.toList()
        assertEquals(10, opened.size)
        detail.mRecyclerView.smoothScrollToPosition(9)
        runUntil("next page") { detail.mAdapter.currentList.size == 12 }
        assertEquals(opened, detail.mAdapter.currentList.take(10))
    }

    @Test
    fun staticDetailDownloadsAndSharesForVipAndSendsOthersToLoginOrVip() {
        val screen = openDetail<StaticWallpaperTabFragment, StaticWallpaperListFragment>(1)
        val detail = screen.fragment<StaticWallpaperDetailsFragment>()
        val page = detail.mRecyclerView.item(1)
        val file = File(Config.NBJY_WALLPAGER_STORAGE_DIR + detail.mAdapter.currentList[1].asset!![0].url!!.substringAfterLast('/'))

        page.click(R.id.img_download)
        assertEquals(WeChatLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        login("NORMAL")
        page.click(R.id.img_share)
        assertEquals(1, app.vipPagesOpened)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(file.exists())

        login("YEAR")
        page.click(R.id.img_download)
        runUntil("download") { ShadowToast.getTextOfLatestToast() == "下载成功" }
        assertTrue(file.length() > 0)

        fun shareToWeChat() {
            page.click(R.id.img_share)
            runUntil("share dialog") { screen.dialogView(R.id.share_recycler) != null }
            (screen.dialogView(R.id.share_recycler) as RecyclerView).item(0).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        shareToWeChat()
        assertEquals("未安装微信客户端,请先安装~", ShadowToast.getTextOfLatestToast())
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        shareToWeChat()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(app.packageName + ".provider", uri.authority)
        assertTrue(uri.path!!.endsWith("/Pictures/wallpager/" + file.name))
    }

    @Test
    fun liveDetailSetsTheLiveWallpaperWithItsSoundAndVideoWallpaperPlaysIt() {
        login("YEAR")
        val screen = openDetail<LiveWallpaperTabFragment, LiveWallpaperListFragment>(1)
        val detail = screen.fragment<LiveWallpaperDetailsFragment>()
        fun set(sound: Int): Intent {
            detail.mRecyclerView.item(1).click(R.id.ll_set_wallpaper)
            screen.clickInDialog(sound)
            screen.clickInDialog(R.id.btn_enter)
            runUntil("live wallpaper picker") { shadowOf(app).peekNextStartedActivity()?.action == WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER }
            return shadowOf(app).nextStartedActivity
        }
        val intent = set(R.id.click_ll_sound)
        assertEquals(ComponentName(app, VideoWallpaper::class.java),
            intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        assertTrue(VideoWallpaper.isVolume)
        val video = File(VideoWallpaper.videoUrl!!)
        assertTrue(video.length() > 0)

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        var player: MediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        val engine = Robolectric.setupService(VideoWallpaper::class.java).onCreateEngine()
        engine.onSurfaceCreated(engine.surfaceHolder)
        shadowOf(Looper.getMainLooper()).idle()
        val playing = shadowOf(player!!)
        assertEquals(ShadowMediaPlayer.State.STARTED, playing.state)
        assertEquals(DataSource.toDataSource(video.path), playing.dataSource)
        assertTrue(player!!.isLooping)
        assertEquals(1f, playing.leftVolume, 0f)

        set(R.id.click_ll_nosound)
        assertFalse(VideoWallpaper.isVolume)
    }

    @Test
    fun liveDetailDownloadsTheVideoIntoTheGallery() {
        login("YEAR")
        // Robolectric's fake MediaProvider keeps Android 10's ban on _data, which Android 11 lifted;
        // without it the resolver records the insert.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null)
        val screen = openDetail<LiveWallpaperTabFragment, LiveWallpaperListFragment>(0)
        val page = screen.fragment<LiveWallpaperDetailsFragment>().mRecyclerView.item(0)
        page.click(R.id.img_download)
        runUntil("download") { ShadowToast.getTextOfLatestToast() == "下载成功,请在手机相册中查看~" }
        val insert = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, insert.uri)
        val file = File(insert.contentValues.getAsString(MediaStore.Video.Media.DATA))
        assertTrue(file.length() > 0)
        assertEquals(file.name, insert.contentValues.getAsString(MediaStore.Video.Media.DISPLAY_NAME))
        assertEquals("video/mp4", insert.contentValues.getAsString(MediaStore.Video.Media.MIME_TYPE))

        page.click(R.id.img_download)
        runUntil("second tap") { ShadowToast.getTextOfLatestToast() == "该图片已存在相册~" }
    }
}
