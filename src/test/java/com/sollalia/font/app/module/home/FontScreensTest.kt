/*
 * Drives the font screens end to end: the home tab's category pages, search, the typeface detail's
 * download-then-apply button, and the unlock dialog's video, VIP and rating paths. Each test opens
 * a screen through helpers inherited from FontsTestSupport. It acts on the screen with clicks or
 * direct calls. It then checks views, started intents, toasts, files under Config's extract
 * directory, and the values SpHelper and MyApplication hold. The bundled JSON assets are parsed
 * here too, so expected labels come from the same data the screens load.
 */
package com.sollalia.font.app.module.home

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.google.gson.Gson
import com.sollalia.font.app.FontsTestSupport
import com.sollalia.font.app.MyApplication
import com.sollalia.font.app.R
import com.sollalia.font.app.common.SpHelper
import com.sollalia.font.app.data.bean.FontItemModel
import com.sollalia.font.app.data.bean.FontResultModel
import com.sollalia.font.app.module.dialog.UnlockDialog
import com.sollalia.font.app.module.mine.vip.VipFragment
import com.sollalia.font.app.utils.Config
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FontScreensTest : FontsTestSupport() {

    /**
     * Parses a bundled asset as FontResultModel and returns its list; the `!!` fails the test at
     * once if the asset has no list.
     */
    private fun asset(name: String): List<FontItemModel> =
        Gson().fromJson(app.assets.open(name).reader(), FontResultModel::class.java).list!!

    /**
     * Starts the detail with the asset's first font under the extra key the screens read, and
     * returns the fragment nextPage yields for it.
     */
    private fun openDetail(asset: String): TypeFaceDetailFragment {
        TypeFaceDetailFragment.start(app, Bundle().apply { putParcelable("intent_typeface_item_model", asset(asset).first()) })
        return nextPage()
    }

    @Test
    fun eachCategoryPageListsTheFontsOfItsAsset() {
        val home = openTab<HomeFragment>(0)
        // Five category tabs are expected, one for each asset in the list below.
        assertEquals(5, home.mViewBinding.tabLayout.tabCount)
        // Asset order matches the pager index. Page i is found by its intent_typeface_list_type
        // argument equal to i; the -1 default keeps pages without the argument from matching index
        // 0.
        for ((index, name) in listOf("katong.json", "haibao.json", "shouxie.json", "yuanti.json", "shoushu.json").withIndex()) {
            home.mViewBinding.viewPager.currentItem = index
            val page = home.childFragmentManager.fragments
                .first { it.arguments?.getInt("intent_typeface_list_type", -1) == index } as TypeFaceListFragment
            val list = page.mViewBinding.recyclerView
            // Rows load asynchronously, so the test polls for at least one row before reading
            // texts.
            waitUntil { list.childCount > 0 }
            // Whole lists are compared, so every row's [label, content] must match the asset entry
            // at the same position, and the row count must equal the asset size.
            assertEquals(asset(name).map { listOf(it.fontLabel, it.fontContent) }, (0 until list.childCount).map { texts(list.getChildAt(it)) })
        }
        // Type 4 is the last asset, shoushu.json, so its first row must open the detail of that
        // asset's first font.
        val shown = home.childFragmentManager.fragments.first { it.arguments?.getInt("intent_typeface_list_type") == 4 } as TypeFaceListFragment
        click(shown.mViewBinding.recyclerView.getChildAt(0))
        val detail = nextStarted()!!
        assertEquals(TypeFaceDetailFragment::class.java.name, screen(detail))
        assertEquals(asset("shoushu.json")[0].fontLabel, detail.getParcelableExtra<FontItemModel>("intent_typeface_item_model")!!.fontLabel)
    }

    @Test
    fun searchJumpsByChipAndFindsFontsByKeyword() {
        val home = openTab<HomeFragment>(0)
        click(home.mViewBinding.rlSearch)
        val chipPage = nextPage<SearchTypeFaceFragment>()
        val chips = chipPage.mViewBinding.recycleView
        // Five chips are expected; the third (index 2) must carry the handwriting category label.
        waitUntil { chips.childCount == 5 }
        assertEquals(listOf("手写"), texts(chips.getChildAt(2)))
        // Tapping that chip moves the home pager to index 2, the page that listed shouxie.json
        // above, and finishes the chip screen.
        click(chips.getChildAt(2))
        assertEquals(2, home.mViewBinding.viewPager.currentItem)
        assertTrue(chipPage.requireActivity().isFinishing)

        click(home.mViewBinding.rlSearch)
        val searchPage = nextPage<SearchTypeFaceFragment>()
        val search = searchPage.mViewBinding.edSearchCont
        search.setText("宋体")
        // A keyword that matches no font only shows the no-result toast. peekNextStartedActivity
        // returning null proves no screen opened, without consuming the queue.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { toast() == "没有搜索到你想要的结果" }
        assertNull(shadowOf(app).peekNextStartedActivity())

        // This keyword matches exactly one label, so the result screen opens with a single row,
        // and that row opens the detail carrying the font.
        search.setText("圆")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val results = nextPage<SearchResultFragment>().mViewBinding.recyclerView
        waitUntil { results.childCount == 1 }
        assertEquals("圆体", texts(results.getChildAt(0)).first())
        click(results.getChildAt(0))
        val detail = nextStarted()!!
        assertEquals(TypeFaceDetailFragment::class.java.name, screen(detail))
        assertEquals("圆体", detail.getParcelableExtra<FontItemModel>("intent_typeface_item_model")!!.fontLabel)
        // Cancel finishes the search screen itself.
        click(searchPage.mViewBinding.tvCancel)
        assertTrue(searchPage.requireActivity().isFinishing)
    }

    @Test
    fun fontIsDownloadedFromTheServerThenApplied() {
        // Storage is granted first so the download can write the font file.
        grantStorage()
        val button = openDetail("katong.json").mViewBinding.btnDownload
        assertEquals("下载字体", button.text.toString())
        click(button)
        // The download runs in the background, so the test waits for the finished toast; pass then
        // lets remaining work settle before the file and button are read.
        waitUntil { toast() == "已下载完成" }
        pass()
        // The file path is Config's extract directory plus the asset name with .ttf. Its bytes
        // must equal what the local server serves for fonts/katong.ttf.
        val file = File(Config.getFileExtractStorageDirectory(app) + "katong.ttf")
        assertArrayEquals(served("fonts/katong.ttf"), file.readBytes())
        assertEquals("使用该字体", button.text.toString())

        // A second click applies the downloaded font: its absolute path goes to both SpHelper and
        // MyApplication.path. A freshly opened detail of the same font then finds the file and
        // offers apply, not download.
        click(button)
        assertEquals("已使用该字体", toast())
        assertEquals(file.absolutePath, SpHelper.getFontPath(app))
        assertEquals(file.absolutePath, MyApplication.path)
        assertEquals("使用该字体", openDetail("katong.json").mViewBinding.btnDownload.text.toString())
    }

    @Test
    fun leavingTheDetailWhileTheFontDownloadsLeavesTheAppUp() {
        grantStorage()
        // The screen is started by hand so nextScreen's controller can drive its lifecycle.
        TypeFaceDetailFragment.start(app, Bundle().apply { putParcelable("intent_typeface_item_model", asset("yuanti.json").first()) })
        val screen = nextScreen()
        (screen.get().getCurrFragment() as TypeFaceDetailFragment).dowloadFont(asset("yuanti.json").first().fontUrl!!)
        screen.pause().stop().destroy()
        // The file appearing proves the download outlived the page. The sleep and pass then let
        // its completion reach the destroyed page, and the test passes only if nothing throws.
        waitUntil { File(Config.getFileExtractStorageDirectory(app) + "yuanti.ttf").exists() }
        Thread.sleep(500)
        pass() // the download's finish reaches the left page
    }

    @Test
    fun unlockDialogOffersVideoVipAndRatingAndCloses() {
        grantStorage()
        // Ad placements are loaded so the detail and the video unlock have ads. closeAds dismisses
        // the ones shown on opening.
        loadAdPlacements()
        TypeFaceDetailFragment.start(app, Bundle().apply { putParcelable("intent_typeface_item_model", asset("haibao.json").first()) })
        val screen = nextScreen()
        val page = screen.get().getCurrFragment() as TypeFaceDetailFragment
        closeAds(page.requireActivity())
        // Each download click on this locked font must add exactly one UnlockDialog; single()
        // fails if there are zero or two.
        fun open(): View {
            click(page.mViewBinding.btnDownload)
            return page.childFragmentManager.fragments.filterIsInstance<UnlockDialog>().single().requireView()
        }
        fun closed() = page.childFragmentManager.fragments.none { it is UnlockDialog }

        click(open().findViewById<View>(R.id.iv_close_dialog)!!)
        assertTrue(closed())

        click(open().findViewById<View>(R.id.btn_open_vip)!!)
        // A logged-out user gets the login-first toast and the WeChat login screen. After login()
        // the same button opens VipFragment and closes the dialog.
        assertEquals("请先登录~", toast())
        assertEquals(WeChatLoginActivity::class.java.name, screen(nextStarted()))
        login()
        click(open().findViewById<View>(R.id.btn_open_vip)!!)
        assertEquals(VipFragment::class.java.name, screen(nextStarted()))
        assertTrue(closed())

        // The video path plays an ad. After pass(4000) the ad is closed and the font download must
        // complete.
        click(open().findViewById<View>(R.id.btn_look_video)!!)
        pass(4000)
        closeAds(page.requireActivity())
        waitUntil { toast() == "已下载完成" }
        assertTrue(File(Config.getFileExtractStorageDirectory(app) + "haibao.ttf").exists())

        val rating = open().findViewById<View>(R.id.btn_rating_unlock)!!
        // The rating button must be visible here. Confirming its AlertDialog starts the market URI
        // for this package and copies a comment to the clipboard, which must appear in
        // comment.txt.
        assertEquals(View.VISIBLE, rating.visibility)
        click(rating)
        click((ShadowAlertDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.tv_sure)!!)
        assertEquals("market://details?id=${app.packageName}", nextStarted()!!.dataString)
        val comment = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertTrue(app.assets.open("comment.txt").reader().readText().contains(comment))
        // The rating is expected to count only after the screen is paused, pass(13_000) elapses
        // and the screen resumes. Then the favourable-comment flag is set and the applied toast
        // shows.
        screen.pause()
        pass(13_000)
        screen.resume()
        pass()
        assertTrue(SpHelper.getFavorableCommentStatus(app))
        assertEquals("已使用该字体", toast())
    }
}
