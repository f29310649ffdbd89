/*
 * Tests the emote screens against the local server. It covers the server-driven tabs and paged
 * lists, the banner and interstitial rhythm, saving packs and single images to the gallery,
 * sharing through a chooser, and the unlock-by-video flow once ads are loaded. Pages are opened
 * through their static start methods and picked up with nextPage. registerGallery and grantStorage
 * always run before any save. Saved files land under Config's photo directory and are checked on
 * disk, in the gallery map and through the media scanner.
 */
package com.sollalia.font.app.module.emote

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.anythink.core.api.StandInAd
import com.caldedex.common.net.Url
import com.sollalia.font.app.FontsTestSupport
import com.sollalia.font.app.R
import com.sollalia.font.app.data.bean.CategoryReq
import com.sollalia.font.app.data.bean.EmoteResourceModel
import com.sollalia.font.app.data.net.FontApi
import com.sollalia.font.app.module.dialog.ShareDialog
import com.sollalia.font.app.module.dialog.UnlockDialog
import com.sollalia.font.app.module.emotediy.NewEmoteFragment
import com.sollalia.font.app.utils.Config
import com.sollalia.font.app.utils.StringUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EmoteScreensTest : FontsTestSupport() {

    /**
     * Base address of the API server, built from the shared Url settings. The test expects image
     * URLs from the server to begin with it followed by /img/.
     */
    private val server get() = "${Url.API_SCHEMA}://${Url.API_DOMAIN}"

    @Test
    fun emoteTabsAndPacksComeFromTheServerWithLoadMore() {
        // Tab index 1 of the main screen opens the emote page.
        val emote = openTab<EmoteFragment>(1)
        val tabs = emote.mViewBinding.tabLayout
        waitUntil { tabs.tabCount == 3 }
        assertEquals(listOf("热门", "搞笑", "可爱"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        // Picks the list fragment by its type-id argument of 11, rather than relying on the order
        // of fragments in the manager.
        val hot = emote.childFragmentManager.fragments.filterIsInstance<EmoteListFragment>()
            .first { it.requireArguments().getInt("intent_emote_type_id") == 11 }
        val list = hot.mRecyclerView
        // The first page holds 20 packs. Scrolling to row 19 triggers load more, which brings the
        // total to 22.
        waitUntil { hot.mViewModel.dataList.size == 20 && list.childCount > 0 }
        list.smoothScrollToPosition(19)
        pass(2000)
        waitUntil { hot.mViewModel.dataList.size == 22 }

        val row = list.getChildAt(0)
        // The first visible row is mapped back to its pack through its adapter position.
        val item = hot.mViewModel.dataList[list.getChildAdapterPosition(row)]
        assertEquals("热门", texts(row).first())
        val strip = row.findViewById<RecyclerView>(R.id.item_classify_rv)!!
        // The row's inner strip shows the pack's 4 images. The first image opens the detail page
        // with that image's URL, while the row itself opens the pack page carrying the whole
        // model.
        assertEquals(4, strip.adapter!!.itemCount)
        click(strip.getChildAt(0))
        val detail = nextStarted()!!
        assertEquals(EmoteDetailFragment::class.java.name, screen(detail))
        assertEquals(item.asset!![0].url, detail.getStringExtra("intent_emote_item_url"))
        assertTrue(item.asset!![0].url!!.startsWith("$server/img/"))
        click(row)
        val pack = nextStarted()!!
        assertEquals(EmoteClassifyListFragment::class.java.name, screen(pack))
        assertEquals(item.id, pack.getParcelableExtra<EmoteResourceModel>("intent_emote_classify_model")!!.id)
    }

    @Test
    fun emoteTabShowsTheBannerAndAnInterstitialEveryThirdSwitch() {
        loadAdPlacements()
        val emote = openTab<EmoteFragment>(1)
        val content = emote.requireActivity().findViewById<ViewGroup>(android.R.id.content)
        // The interstitial is a direct child of the content frame, tagged with the placeholder
        // tag. Closing it clicks the close-tagged view inside.
        fun interstitial() = (0 until content.childCount).map(content::getChildAt).firstOrNull { it.tag == StandInAd.PLACEHOLDER_TAG }
        fun closeInterstitial() = click(interstitial()!!.findViewWithTag(StandInAd.CLOSE_TAG))
        val tabs = emote.mViewBinding.tabLayout
        waitUntil { tabs.tabCount == 3 && interstitial() != null }
        closeInterstitial() // the bottom tab's own
        waitUntil { emote.mViewBinding.adContainer.findViewWithTag<View>(StandInAd.PLACEHOLDER_TAG) != null }
        // Selects tabs 1, 2, 0, 1, 2, 0 in turn (n % 3 for n from 1 to 6). It keeps the selections
        // that brought an interstitial and closes each one so the next can be detected.
        val shownAt = (1..6).filter { n ->
            tabs.getTabAt(n % 3)!!.select()
            pass()
            (interstitial() != null).also { if (it) closeInterstitial() }
        }
        // every third selection, the first page's own selection at the start counted
        assertEquals(listOf(2, 5), shownAt)
    }

    @Test
    fun saveAllWritesEveryImageOfThePackIntoTheGallery() {
        registerGallery()
        grantStorage()
        // Fetches the pack straight from FontApi through Koin, so the test knows its asset URLs
        // independently of the page.
        val pack = runBlocking {
            KoinJavaComponent.get<FontApi>(FontApi::class.java).getResourceList(CategoryReq("", 12, 1, 20, 1, null)).items.first()
        }
        EmoteClassifyListFragment.start(app, Bundle().apply {
            putParcelable("intent_emote_classify_model", pack)
            putString("intent_emote_classify_title", "搞笑")
        })
        val page = nextPage<EmoteClassifyListFragment>()
        // Four thumbnails are bound. The second opens the detail page for asset 1.
        waitUntil { page.mViewBinding.recyclerView.childCount == 4 }
        click(page.mViewBinding.recyclerView.getChildAt(1))
        assertEquals(pack.asset!![1].url, nextStarted()!!.getStringExtra("intent_emote_item_url"))
        click(page.requireView(), "全部保存")
        // Each pack image is saved as the MD5 of its URL plus .jpg, so the expected names follow
        // from the asset list.
        val names = pack.asset!!.map { StringUtils.strToMd5(it.url) + ".jpg" }.toSet()
        // Waits for both the toast and every expected file being non-empty, since the writes
        // finish asynchronously.
        waitUntil { toast() == "已保存到相册" && gallery().filterValues { it.length() > 0 }.keys == names }
        assertTrue(gallery().values.all { it.parentFile!!.name == "Pictures" })
        ShadowToast.reset()
        click(page.requireView(), "全部保存") // all of them are in the gallery already: none is saved again
        // A real second plus pass lets any save finish. No toast afterwards shows nothing was
        // written.
        Thread.sleep(1000)
        pass()
        assertNull(toast())
    }

    @Test
    fun singleSaveReachesTheGalleryAndShareSendsTheImage() {
        registerGallery()
        grantStorage()
        // Without ad placements loaded, the maker button stays hidden and download saves with no
        // unlock step.
        EmoteDetailFragment.start(app, Bundle().apply { putString("intent_emote_item_url", "$server/img/e3.png") })
        val page = nextPage<EmoteDetailFragment>()
        assertEquals("offline: no maker", View.GONE, page.mViewBinding.btnCreateEmote.visibility)
        click(page.mViewBinding.btnDownload)
        waitUntil { toast() == "已保存至相册" }
        // A single save keeps the URL's own file name, unlike the pack save's MD5 names, and its
        // bytes match what the server served.
        val file = File(Config.getPhotoExtractStorageDirectory() + "e3.png")
        assertArrayEquals(served("img/e3.png"), file.readBytes())
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.absolutePath))
        assertEquals(file, gallery()["e3.png"])

        // The action bar's right image opens ShareDialog. Its WeChat row starts a chooser wrapping
        // a SEND intent aimed at the WeChat share activity.
        click(page.mViewBinding.actionBar.binding.viewActionBarRightImg)
        waitUntil { page.childFragmentManager.fragments.any { it is ShareDialog } }
        click(page.childFragmentManager.fragments.filterIsInstance<ShareDialog>().single().requireView().findViewById<View>(R.id.layout_share_wechat)!!)
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", send.component!!.className)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The image is shared through the app's own provider authority. Reading it back through
        // the content resolver gives the served bytes.
        assertEquals("com.sollalia.font.app.provider", uri.authority)
        assertArrayEquals(served("img/e3.png"), app.contentResolver.openInputStream(uri)!!.readBytes())
    }

    @Test
    fun onlineTheSaveWaitsForTheUnlockAndMakeOpensTheMaker() {
        registerGallery()
        grantStorage()
        loadAdPlacements()
        EmoteDetailFragment.start(app, Bundle().apply { putString("intent_emote_item_url", "$server/img/e2.png") })
        val page = nextPage<EmoteDetailFragment>()
        // Closes the ads shown when the page opens before download is clicked.
        closeAds(page.requireActivity())
        click(page.mViewBinding.btnDownload)
        // With placements loaded, download first shows UnlockDialog. Its rating unlock is hidden,
        // which leaves the video.
        val unlock = page.childFragmentManager.fragments.filterIsInstance<UnlockDialog>().single().requireView()
        assertEquals(View.GONE, unlock.findViewById<View>(R.id.btn_rating_unlock)!!.visibility)
        click(unlock.findViewById<View>(R.id.btn_look_video)!!)
        // Four seconds let the reward video run before its close is clicked. The save toast comes
        // after that.
        pass(4000)
        closeAds(page.requireActivity())
        waitUntil { toast() == "已保存至相册" }
        assertTrue(gallery().containsKey("e2.png"))

        val make = page.mViewBinding.btnCreateEmote
        // With ads loaded, the maker button is shown and opens NewEmoteFragment.
        assertEquals(View.VISIBLE, make.visibility)
        click(make)
        assertEquals(NewEmoteFragment::class.java.name, screen(nextStarted()))
    }
}
