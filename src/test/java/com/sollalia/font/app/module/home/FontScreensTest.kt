package com.sollalia.font.app.module.home

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.caldedex.base.util.IntentStarter
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.caldedex.common.util.AdOptionUtil
import com.google.gson.Gson
import com.sollalia.font.app.Kit
import com.sollalia.font.app.Kit.app
import com.sollalia.font.app.Kit.page
import com.sollalia.font.app.MyApplication
import com.sollalia.font.app.R
import com.sollalia.font.app.common.SpHelper
import com.sollalia.font.app.data.bean.FontItemModel
import com.sollalia.font.app.data.bean.FontResultModel
import com.sollalia.font.app.module.dialog.UnlockDialog
import com.sollalia.font.app.module.mine.vip.VipFragment
import com.sollalia.font.app.utils.Config
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.shadows.ShadowAlertDialog
import server.AppServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = MyApplication::class)
class FontScreensTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppServer.startShared()
        }
    }

    @After
    fun after() {
        AdOptionUtil.mAdOptionInfo = null
        stopKoin()
    }

    private fun asset(name: String): List<FontItemModel> =
        Gson().fromJson(app.assets.open(name).reader(), FontResultModel::class.java).list!!

    private fun openHome(): HomeFragment {
        IntentStarter.create(app).startFragment(HomeFragment::class.java)
        return Kit.launchNext().get().page()
    }

    private fun openDetail(asset: String): TypeFaceDetailFragment {
        TypeFaceDetailFragment.start(app, Bundle().apply { putParcelable("intent_typeface_item_model", asset(asset).first()) })
        return Kit.launchNext().get().page()
    }

    @Test
    fun eachCategoryPageListsTheFontsOfItsAsset() {
        val home = openHome()
        assertEquals(5, home.mViewBinding.tabLayout.tabCount)
        val assets = listOf("katong.json", "haibao.json", "shouxie.json", "yuanti.json", "shoushu.json")
        for ((index, name) in assets.withIndex()) {
            home.mViewBinding.viewPager.currentItem = index
            val page = home.childFragmentManager.fragments
                .first { it.arguments?.getInt("intent_typeface_list_type", -1) == index } as TypeFaceListFragment
            val list = page.mViewBinding.recyclerView
            Kit.waitFor("page $index") { list.childCount > 0 }
            assertEquals(asset(name).map { listOf(it.fontLabel, it.fontContent) }, Kit.rows(list).map { Kit.texts(it) })
        }
    }

    @Test
    fun searchJumpsByChipAndFindsFontsByKeyword() {
        val home = openHome()
        home.mViewBinding.rlSearch.performClick()
        val chipScreen = Kit.launchNext().get()
        val chips = chipScreen.page<SearchTypeFaceFragment>().mViewBinding.recycleView
        Kit.waitFor("chips") { chips.childCount == 5 }
        assertEquals("手写", Kit.texts(chips.getChildAt(2)).single())
        chips.getChildAt(2).performClick()
        Kit.idle()
        assertEquals(2, home.mViewBinding.viewPager.currentItem)
        assertTrue(chipScreen.isFinishing)

        home.mViewBinding.rlSearch.performClick()
        val search = Kit.launchNext().get().page<SearchTypeFaceFragment>().mViewBinding.edSearchCont
        search.setText("宋体")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Kit.waitFor("miss") { Kit.toast() == "没有搜索到你想要的结果" }
        assertNull(shadowOf(app).peekNextStartedActivity())

        search.setText("圆")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Kit.waitFor("hit") { shadowOf(app).peekNextStartedActivity() != null }
        val results = Kit.launchNext().get().page<SearchResultFragment>().mViewBinding.recyclerView
        Kit.waitFor("results") { results.childCount == 1 }
        assertEquals("圆体", Kit.texts(results.getChildAt(0)).first())
        results.getChildAt(0).performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(TypeFaceDetailFragment::class.java.name, Kit.startedName(detail))
        assertEquals("圆体", detail.getParcelableExtra<FontItemModel>("intent_typeface_item_model")!!.fontLabel)
    }

    @Test
    fun fontIsDownloadedFromTheServerThenApplied() {
        Kit.grantStorage()
        val page = openDetail("katong.json")
        val button = page.mViewBinding.btnDownload
        assertEquals("下载字体", button.text.toString())
        button.performClick()
        Kit.waitFor("download") { Kit.toast() == "已下载完成" }
        val file = File(Config.getFileExtractStorageDirectory(app) + "katong.ttf")
        assertArrayEquals(File("stubs/server/files/fonts/katong.ttf").readBytes(), file.readBytes())
        assertEquals("使用该字体", button.text.toString())

        button.performClick()
        Kit.idle()
        assertEquals("已使用该字体", Kit.toast())
        assertEquals(file.absolutePath, SpHelper.getFontPath(app))
        assertEquals(file.absolutePath, MyApplication.path)
    }

    @Test
    fun unlockDialogOffersVideoVipAndRatingAndCloses() {
        Kit.grantStorage()
        Kit.loadAdOptions()
        val page = openDetail("haibao.json")
        val activity = page.requireActivity()
        Kit.closeAds(activity)
        fun open(): View {
            page.mViewBinding.btnDownload.performClick()
            Kit.idle()
            return Kit.dialog(page, UnlockDialog::class.java.name)!!.requireView()
        }
        fun closed() = Kit.dialog(page, UnlockDialog::class.java.name) == null

        open().findViewById<View>(R.id.iv_close_dialog).performClick()
        Kit.idle()
        assertTrue(closed())

        open().findViewById<View>(R.id.btn_open_vip).performClick()
        Kit.idle()
        assertEquals("请先登录~", Kit.toast())
        assertEquals(WeChatLoginActivity::class.java.name, Kit.startedName(shadowOf(app).nextStartedActivity))
        Kit.login("unlock")
        open().findViewById<View>(R.id.btn_open_vip).performClick()
        Kit.idle()
        assertEquals(VipFragment::class.java.name, Kit.startedName(shadowOf(app).nextStartedActivity))
        assertTrue(closed())

        open().findViewById<View>(R.id.btn_look_video).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        Kit.closeAds(activity)
        Kit.waitFor("download after the video") { Kit.toast() == "已下载完成" }
        assertTrue(File(Config.getFileExtractStorageDirectory(app) + "haibao.ttf").exists())

        val rating = open().findViewById<View>(R.id.btn_rating_unlock)
        assertEquals(View.VISIBLE, rating.visibility)
        rating.performClick()
        Kit.idle()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.tv_sure).performClick()
        Kit.idle()
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        val comment = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertTrue(app.assets.open("comment.txt").reader().readText().contains(comment))
        val controller = Kit.controllerOf(activity)
        controller.pause()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(13))
        controller.resume()
        Kit.idle()
        assertTrue(SpHelper.getFavorableCommentStatus(app))
        assertEquals("已使用该字体", Kit.toast())
    }
}
