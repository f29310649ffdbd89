package com.sollalia.font.app.module.emote

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.caldedex.base.util.IntentStarter
import com.caldedex.common.net.Url
import com.sollalia.font.app.Kit
import com.sollalia.font.app.Kit.app
import com.sollalia.font.app.Kit.page
import com.sollalia.font.app.MyApplication
import com.sollalia.font.app.R
import com.sollalia.font.app.data.bean.CategoryReq
import com.sollalia.font.app.data.bean.EmoteResourceModel
import com.sollalia.font.app.data.net.FontApi
import com.sollalia.font.app.module.dialog.ShareDialog
import com.sollalia.font.app.utils.Config
import com.sollalia.font.app.utils.StringUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.shadows.ShadowMediaScannerConnection
import server.AppServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = MyApplication::class)
class EmoteScreensTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppServer.startShared()
        }
    }

    @After
    fun after() = stopKoin()

    private fun served(path: String) = File("stubs/server/files/$path").readBytes()

    private fun gallery(): Map<String, File> = app.contentResolver
        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(1) to File(c.getString(3)) else null }.toMap()
        }

    @Test
    fun emoteTabsAndPacksComeFromTheServerWithLoadMore() {
        IntentStarter.create(app).startFragment(EmoteFragment::class.java)
        val emote = Kit.launchNext().get().page<EmoteFragment>()
        val tabs = emote.mViewBinding.tabLayout
        Kit.waitFor("tabs") { tabs.tabCount == 3 }
        assertEquals(listOf("热门", "搞笑", "可爱"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        val hot = emote.childFragmentManager.fragments.filterIsInstance<EmoteListFragment>()
            .first { it.arguments!!.getInt("intent_emote_type_id") == 11 }
        val list = hot.mRecyclerView
        Kit.waitFor("first page") { hot.mViewModel.dataList.size == 20 && list.childCount > 0 }
        list.smoothScrollToPosition(19)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Kit.waitFor("second page") { hot.mViewModel.dataList.size == 22 }

        val row = list.getChildAt(0)
        assertEquals("热门", Kit.texts(row).first())
        val strip = row.findViewById<RecyclerView>(R.id.item_classify_rv)
        assertEquals(4, strip.adapter!!.itemCount)
        strip.getChildAt(0).performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(EmoteDetailFragment::class.java.name, Kit.startedName(detail))
        assertEquals("${Url.API_SCHEMA}://${Url.API_DOMAIN}/img/e2.png", detail.getStringExtra("intent_emote_item_url"))
        row.performClick()
        val pack = shadowOf(app).nextStartedActivity
        assertEquals(EmoteClassifyListFragment::class.java.name, Kit.startedName(pack))
        assertEquals(1101, pack.getParcelableExtra<EmoteResourceModel>("intent_emote_classify_model")!!.id)
    }

    @Test
    fun saveAllWritesEveryImageOfThePackIntoTheGallery() {
        Kit.registerGallery()
        Kit.grantStorage()
        val pack = runBlocking {
            KoinJavaComponent.get<FontApi>(FontApi::class.java).getResourceList(CategoryReq("", 12, 1, 20, 1, null)).items.first()
        }
        EmoteClassifyListFragment.start(app, Bundle().apply {
            putParcelable("intent_emote_classify_model", pack)
            putString("intent_emote_classify_title", "搞笑")
        })
        val page = Kit.launchNext().get().page<EmoteClassifyListFragment>()
        Kit.waitFor("grid") { page.mViewBinding.recyclerView.childCount == 4 }
        Kit.click(page.requireView(), "全部保存")
        val names = pack.asset!!.map { StringUtils.strToMd5(it.url) + ".jpg" }.toSet()
        Kit.waitFor("saved") { Kit.toast() == "已保存到相册" && gallery().filter { it.value.length() > 0 }.keys == names }
        assertTrue(gallery().values.all { it.parentFile!!.name == "Pictures" })
    }

    @Test
    fun singleSaveReachesTheGalleryAndShareSendsTheImage() {
        Kit.registerGallery()
        Kit.grantStorage()
        EmoteDetailFragment.start(app, Bundle().apply { putString("intent_emote_item_url", "${Url.API_SCHEMA}://${Url.API_DOMAIN}/img/e3.png") })
        val page = Kit.launchNext().get().page<EmoteDetailFragment>()
        page.mViewBinding.btnDownload.performClick()
        Kit.waitFor("saved") { Kit.toast() == "已保存至相册" }
        val file = File(Config.getPhotoExtractStorageDirectory() + "e3.png")
        assertArrayEquals(served("img/e3.png"), file.readBytes())
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.absolutePath))
        assertEquals(file, gallery()["e3.png"])

        page.mViewBinding.actionBar.binding.viewActionBarRightImg.performClick()
        Kit.waitFor("share dialog") { page.childFragmentManager.fragments.any { it is ShareDialog } }
        page.childFragmentManager.fragments.filterIsInstance<ShareDialog>().single()
            .requireView().findViewById<android.view.View>(R.id.layout_share_wechat).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", send.component!!.className)
        val uri = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.sollalia.font.app.provider", uri.authority)
        assertArrayEquals(served("img/e3.png"), app.contentResolver.openInputStream(uri)!!.readBytes())
    }
}
