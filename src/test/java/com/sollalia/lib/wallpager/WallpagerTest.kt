/*
 * Tests the main screen's wallpaper tab and the live and static detail screens it opens. It covers
 * category tabs and paged grids from the server; setting home, lock and live wallpapers; downloads
 * to storage or the gallery; sharing through the file provider; ads; and login and VIP gating. A
 * detail is reached either by tapping a grid item (openDetail) or by starting it with made-up
 * models (detailOf). answering runs a raw socket server for replies the tests shape themselves,
 * such as a cut chunked body or a reply held until a latch opens. Login, payment, storage, served
 * bytes and waiting come from FontsTestSupport.
 */
package com.sollalia.lib.wallpager

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.anythink.core.api.StandInAd
import com.caldedex.base.arch.fragment.FragmentContainActivity
import com.caldedex.base.arch.list.BaseListFragment
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.google.android.material.tabs.TabLayout
import com.sollalia.font.app.FontsTestSupport
import com.sollalia.font.app.module.mine.vip.VipFragment
import com.sollalia.lib.wallpager.data.bean.WallpagerModel
import com.sollalia.lib.wallpager.data.bean.WallpagerResourceModel
import com.sollalia.lib.wallpager.module.service.VideoWallpaper
import com.sollalia.lib.wallpager.module.wallpager.WallpagerManageFragment
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperDetailsFragment
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperListFragment
import com.sollalia.lib.wallpager.module.wallpager.livewallpager.LiveWallpaperTabFragment
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperDetailsFragment
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperListFragment
import com.sollalia.lib.wallpager.module.wallpager.staticwallpager.StaticWallpaperTabFragment
import com.sollalia.lib.wallpager.utils.Config
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/** The wallpaper tab of the app's main screen (MyApplication from the manifest) and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class WallpagerTest : FontsTestSupport() {

    private fun titles(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }

    /**
     * Grids bind asynchronously, so this waits until the position has a view holder before
     * returning its item view.
     */
    private fun RecyclerView.item(position: Int): View {
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the given item of the first category's grid of the live (0) or static (1) page; returns the detail's screen. */
    private fun openDetail(page: Int, position: Int): FragmentActivity {
        // Main tab 2 is the wallpaper manager; its view model's fragmentList holds live at 0 and
        // static at 1.
        val manage = openTab<WallpagerManageFragment>(2)
        manage.mViewBinding.tabTopLayout.getTabAt(page)!!.select()
        val tab = manage.mViewModel.fragmentList[page]
        waitUntil { tab.isAdded && tab.childFragmentManager.fragments.isNotEmpty() }
        // The tab's first child fragment is taken as the first category's grid.
        click((tab.childFragmentManager.fragments.first() as BaseListFragment<*, *, *>).mRecyclerView.item(position))
        return nextScreen().get()
    }

    private fun View.tap(id: Int) = click(findViewById<View>(id)!!)

    private fun FragmentActivity.tapInDialog(id: Int) = click(dialogView<View>(id))

    /**
     * Logs in, pays for VIP, then grants storage, so every gated detail action is open.
     */
    private fun vip() {
        login()
        payVip()
        grantStorage()
    }

    /** Opens the live or static detail on wallpapers with these urls (null: one with no asset), as the grids do. */
    private fun detailOf(live: Boolean, vararg urls: String?): ActivityController<FragmentContainActivity> {
        val bundle = Bundle().apply {
            // Each URL becomes one resource with one asset. A null URL gives a resource with an
            // empty asset list.
            putParcelableArrayList("intent_wallpager_list", urls.mapTo(ArrayList()) { WallpagerResourceModel(asset = listOfNotNull(it?.let { url -> WallpagerModel(url = url) })) })
        }
        if (live) LiveWallpaperDetailsFragment.start(app, bundle) else StaticWallpaperDetailsFragment.start(app, bundle)
        return nextScreen()
    }

    private val ActivityController<FragmentContainActivity>.page
        get() = (get().getCurrFragment() as BaseListFragment<*, *, *>).mRecyclerView.item(0)

    /** Answers each request (the page's image load too) on a port of its own with [answer], once [ready] returns; gives the port. */
    private fun answering(answer: String, ready: () -> Unit = {}): Int {
        // Port 0 lets the system choose a free port. The daemon thread serves connections one at a
        // time without end: it reads header lines up to a blank line or end of stream, runs ready,
        // writes the answer in ISO-8859-1 (one byte per char), and closes the socket.
        val server = ServerSocket(0)
        thread(isDaemon = true) {
            while (true) server.accept().use { s ->
                s.getInputStream().bufferedReader().let { while (!it.readLine().isNullOrEmpty()) Unit }
                ready()
                s.getOutputStream().write(answer.toByteArray(Charsets.ISO_8859_1))
            }
        }
        return server.localPort
    }

    @Test
    fun tabShowsLiveAndStaticCategoriesAndGridPagesFromTheServer() {
        val manage = openTab<WallpagerManageFragment>(2)
        assertEquals(listOf("动态壁纸", "静态壁纸"), titles(manage.mViewBinding.tabTopLayout))
        val live = manage.mViewModel.fragmentList[0] as LiveWallpaperTabFragment
        val static = manage.mViewModel.fragmentList[1] as StaticWallpaperTabFragment
        waitUntil { live.mViewBinding.tabLayout.tabCount > 0 && static.mViewBinding.tabLayout.tabCount > 0 }
        assertEquals(listOf("风景", "城市"), titles(live.mViewBinding.tabLayout))
        assertEquals(listOf("风景", "动漫", "纯色"), titles(static.mViewBinding.tabLayout))

        // The grid for category 101 shows a first page of 10 in two columns. Scrolling to its last
        // item loads the second page, which makes 12, and the first id stays 10101.
        val grid = live.childFragmentManager.fragments.filterIsInstance<LiveWallpaperListFragment>()
            .first { it.mViewModel.bundleChildBean?.id == 101 }
        waitUntil { grid.mAdapter.currentList.size == 10 }
        assertEquals(2, (grid.mRecyclerView.layoutManager as GridLayoutManager).spanCount)
        grid.mRecyclerView.smoothScrollToPosition(9)
        waitUntil { grid.mAdapter.currentList.size == 12 }
        assertEquals(10101, grid.mAdapter.currentList[0].id)
        val staticGrids = static.childFragmentManager.fragments.filterIsInstance<StaticWallpaperListFragment>()
        // At least one static grid must reach a first page of ten.
        waitUntil { staticGrids.any { it.mAdapter.currentList.size == 10 } }
    }

    @Test
    fun staticDetailSetsHomeLockAndBothAndPagesOn() {
        vip()
        val host = openDetail(1, 1)
        val detail = host.supportFragmentManager.fragments.filterIsInstance<StaticWallpaperDetailsFragment>().single()
        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        // Each call taps the second page's set button, picks the target in the dialog, confirms,
        // and waits for both the wallpaper change and the success toast.
        fun set(choice: Int, done: () -> Boolean) {
            detail.mRecyclerView.item(1).tap(R.id.ll_set_wallpaper)
            host.tapInDialog(choice)
            host.tapInDialog(R.id.btn_enter)
            waitUntil { done() && toast() == "设置成功" }
        }
        set(R.id.set_wallpaper) { wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        // Home is set first with lock empty. Setting lock keeps the very same home bitmap. Setting
        // both replaces home with a new bitmap and uses one bitmap for both flags.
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
        // Scrolling to the tenth item loads two more, making 12.
        waitUntil { detail.mAdapter.currentList.size == 12 }
        assertEquals(opened, detail.mAdapter.currentList.take(10))
    }

    @Test
    fun wallpaperTabsShowTheirCategoriesOnceWhenTheirViewsAreMadeAgain() {
        val manage = openTab<WallpagerManageFragment>(2)
        val live = manage.mViewModel.fragmentList[0] as LiveWallpaperTabFragment
        val static = manage.mViewModel.fragmentList[1] as StaticWallpaperTabFragment
        fun loaded() = live.mViewBinding.tabLayout.tabCount > 0 && static.mViewBinding.tabLayout.tabCount > 0
        waitUntil { loaded() }
        // the fragments stay, their views are made again (as a pager or the back stack does)
        manage.childFragmentManager.beginTransaction().detach(live).detach(static).commitNow()
        manage.childFragmentManager.beginTransaction().attach(live).attach(static).commitNow()
        // Loading again must not append: the view models' title lists are compared along with the
        // tabs.
        waitUntil { loaded() }
        assertEquals(listOf("风景", "城市"), titles(live.mViewBinding.tabLayout))
        assertEquals(listOf("风景", "动漫", "纯色"), titles(static.mViewBinding.tabLayout))
        assertEquals(listOf("风景", "动漫", "纯色"), static.mViewModel.categoryTitleList)
        assertEquals(listOf("风景", "城市"), live.mViewModel.categoryTitleList)
    }

    @Test
    fun detailActionsOnAWallpaperWithNoAssetDoNothing() {
        vip()
        // The last toast is recorded beforehand. An unchanged toast and no started screen
        // afterwards show that none of the six taps (share, download and set, on each detail type)
        // did anything.
        val shown = toast()
        for (live in listOf(false, true)) {
            val page = detailOf(live, null).page
            for (action in listOf(R.id.img_share, R.id.img_download, R.id.ll_set_wallpaper)) page.tap(action)
        }
        assertNull(nextStarted())
        assertEquals(shown, toast())
    }

    @Test
    fun staticDetailSetsNoWallpaperFromAPageAndKeepsNoPartOfACutDownload() {
        vip()
        ShadowBitmapFactory.setAllowInvalidImageData(false) // a page is no image, as on a device
        // The host comes from the app.server system property. The privacy page is HTML, so
        // decoding fails: the failure toast shows and no system wallpaper is set.
        val host = detailOf(false, "http://${System.getProperty("app.server")}/links/privacy.html")
        host.page.tap(R.id.ll_set_wallpaper)
        host.get().tapInDialog(R.id.set_wallpaper)
        host.get().tapInDialog(R.id.btn_enter)
        waitUntil { toast() == "设置失败" }
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))

        // The chunked reply announces 0x400 = 1024 bytes but sends 100, then the socket closes.
        // The download breaks off, the failure toast shows, and no w9.png is left in the storage
        // directory.
        val cut = answering("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n" + "x".repeat(100))
        detailOf(false, "http://127.0.0.1:$cut/w9.png").page.tap(R.id.img_download)
        waitUntil { toast() == "下载失败" }
        assertFalse(File(Config.NBJY_WALLPAGER_STORAGE_DIR + "w9.png").exists())
    }

    @Test
    fun staticDetailDownloadsAndSharesForVipAndSendsOthersToLoginOrVip() {
        val host = openDetail(1, 1)
        val detail = host.supportFragmentManager.fragments.filterIsInstance<StaticWallpaperDetailsFragment>().single()
        val page = detail.mRecyclerView.item(1)
        // The stored file is named after the last path segment of the page's asset URL.
        val name = detail.mAdapter.currentList[1].asset!![0].url!!.substringAfterLast('/')
        val file = File(Config.NBJY_WALLPAGER_STORAGE_DIR + name)

        // Logged out, download opens the login screen. Logged in without VIP, share opens
        // VipFragment, and no file is written.
        page.tap(R.id.img_download)
        assertEquals(WeChatLoginActivity::class.java.name, screen(nextStarted()))
        login()
        page.tap(R.id.img_share)
        assertEquals(VipFragment::class.java.name, screen(nextStarted()))
        assertFalse(file.exists())

        payVip()
        grantStorage()
        page.tap(R.id.img_download)
        waitUntil { toast() == "下载成功" }
        // After VIP and storage, the download writes exactly the bytes the server serves.
        assertArrayEquals(served("img/$name"), file.readBytes())

        fun shareToWeChat() {
            // The share dialog's first entry needs com.tencent.mm installed; without it only the
            // not-installed toast shows.
            page.tap(R.id.img_share)
            click(host.dialogView<RecyclerView>(R.id.share_recycler).item(0))
        }
        shareToWeChat()
        assertEquals("未安装微信客户端,请先安装~", toast())
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        shareToWeChat()
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(app.packageName + ".provider", uri.authority)
        assertArrayEquals(file.readBytes(), app.contentResolver.openInputStream(uri)!!.readBytes())
    }

    @Test
    fun liveDetailSetsTheLiveWallpaperWithItsSoundAndVideoWallpaperPlaysIt() {
        vip()
        val host = openDetail(0, 1)
        val detail = host.supportFragmentManager.fragments.filterIsInstance<LiveWallpaperDetailsFragment>().single()
        fun set(sound: Int): Intent {
            // As with the static detail, but the dialog choice is sound or no sound. The app then
            // starts the system's change-live-wallpaper screen; the test peeks for that intent
            // without consuming it, then takes it.
            detail.mRecyclerView.item(1).tap(R.id.ll_set_wallpaper)
            host.tapInDialog(sound)
            host.tapInDialog(R.id.btn_enter)
            waitUntil { shadowOf(app).peekNextStartedActivity()?.action == WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER }
            return nextStarted()!!
        }
        val intent = set(R.id.click_ll_sound)
        // The sound choice names VideoWallpaper as the live component, sets isVolume, and points
        // videoUrl at a local copy with the served video's bytes.
        assertEquals(ComponentName(app, VideoWallpaper::class.java),
            intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        assertTrue(VideoWallpaper.isVolume)
        val video = File(VideoWallpaper.videoUrl!!)
        assertArrayEquals(served("video/v1.mp4"), video.readBytes())

        // The local file gets a 1000 ms duration. Every player created records itself and fails on
        // any call made in an invalid state.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        var player: MediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { created, shadow ->
            player = created
            shadow.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.ASSERT
        }
        val engine = Robolectric.setupService(VideoWallpaper::class.java).onCreateEngine()
        // The system shows the wallpaper while its video is still being prepared.
        engine.onSurfaceCreated(engine.surfaceHolder)
        engine.onVisibilityChanged(true)
        // After pass(100) the engine's player has started the local file, looping, at full volume.
        pass(100)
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
        vip()
        // Robolectric's fake MediaProvider keeps Android 10's ban on _data, which Android 11 lifted;
        // without it the resolver records the insert.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null)
        val page = openDetail(0, 0).supportFragmentManager.fragments
            .filterIsInstance<LiveWallpaperDetailsFragment>().single().mRecyclerView.item(0)
        // The download inserts into the external video collection with the file path in DATA, its
        // name as DISPLAY_NAME and video/mp4 as MIME type; the file holds the served bytes.
        page.tap(R.id.img_download)
        waitUntil { toast() == "下载成功,请在手机相册中查看~" }
        val insert = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, insert.uri)
        val file = File(insert.contentValues.getAsString(MediaStore.Video.Media.DATA))
        assertArrayEquals(served("video/v1.mp4"), file.readBytes())
        assertEquals(file.name, insert.contentValues.getAsString(MediaStore.Video.Media.DISPLAY_NAME))
        assertEquals("video/mp4", insert.contentValues.getAsString(MediaStore.Video.Media.MIME_TYPE))

        // A second download of the same video shows the already-exists toast instead.
        page.tap(R.id.img_download)
        waitUntil { toast() == "该图片已存在相册~" }
    }

    @Test
    fun liveDetailSavesADownloadThatEndsAfterTheScreenIsLeft() {
        vip()
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null)
        // The latch holds the server's reply until the screen is destroyed, so the download can
        // only finish after the page is gone. The success toast must still appear.
        val left = CountDownLatch(1)
        val port = answering("HTTP/1.1 200 OK\r\nContent-Length: 4\r\n\r\nv9v9") { left.await() }
        val host = detailOf(true, "http://127.0.0.1:$port/v9.mp4")
        host.page.tap(R.id.img_download)
        host.pause().stop().destroy()
        left.countDown()
        waitUntil { toast() == "下载成功,请在手机相册中查看~" }
    }

    @Test
    fun liveDetailDownloadsThenSharesTheVideoToTheChosenApp() {
        vip()
        // With the package installed, the live share sends a video/mp4 ACTION_SEND straight to a
        // fixed component, with no chooser. Its provider URI reads back the served video.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val host = openDetail(0, 1)
        host.supportFragmentManager.fragments.filterIsInstance<LiveWallpaperDetailsFragment>().single()
            .mRecyclerView.item(1).tap(R.id.img_share)
        click(host.dialogView<RecyclerView>(R.id.share_recycler).item(0))
        val send = nextStarted()!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"), send.component)
        assertEquals("video/mp4", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(app.packageName + ".provider", uri.authority)
        assertArrayEquals(served("video/v1.mp4"), app.contentResolver.openInputStream(uri)!!.readBytes())
    }

    @Test
    fun liveDetailShowsAnInterstitialOnTheFifthSettleAndPagesOnFiveFromTheEnd() {
        val detail = openDetail(0, 0).supportFragmentManager.fragments.filterIsInstance<LiveWallpaperDetailsFragment>().single()
        // Ad placements are loaded after opening, so only the page settles can trigger the
        // interstitial.
        loadAdPlacements()
        val list = detail.mRecyclerView
        val content = detail.requireActivity().findViewById<ViewGroup>(android.R.id.content)
        fun ad() = content.findViewWithTag<View>(StandInAd.PLACEHOLDER_TAG)
        val opened = detail.mAdapter.currentList.toList()
        // Scrolls one page at a time and waits until each page settles fully in view. No ad exists
        // before each of the first five settles.
        for (page in 1..5) {
            assertNull(ad())
            list.smoothScrollToPosition(page)
            waitUntil { list.scrollState == RecyclerView.SCROLL_STATE_IDLE && (list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == page }
        }
        // After the fifth settle, a view tagged as the ad placeholder appears in the content view.
        // Position 5 of ten is five from the end, so the next page also loads to 12, and the first
        // ten are kept.
        waitUntil { ad() != null && detail.mAdapter.currentList.size == 12 }
        assertEquals(opened, detail.mAdapter.currentList.take(10))
    }

    @Test
    fun liveDetailOpenedWithinTheLastFivePagesOn() {
        val detail = openDetail(0, 0).supportFragmentManager.fragments.filterIsInstance<LiveWallpaperDetailsFragment>().single()
        // Jumping to 7, then scrolling to 8, stays within the last five of ten, which must still
        // load the next page up to 12 items.
        detail.mRecyclerView.scrollToPosition(7)
        pass(100)
        detail.mRecyclerView.smoothScrollToPosition(8)
        waitUntil { detail.mAdapter.currentList.size == 12 }
    }
}
