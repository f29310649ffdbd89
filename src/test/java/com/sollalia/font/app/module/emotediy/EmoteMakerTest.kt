package com.sollalia.font.app.module.emotediy

import android.content.Intent
import android.provider.MediaStore
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.sollalia.font.app.Kit
import com.sollalia.font.app.Kit.app
import com.sollalia.font.app.Kit.page
import com.sollalia.font.app.MyApplication
import com.sollalia.font.app.R
import com.sollalia.font.app.module.dialog.ShareDialog
import com.sollalia.font.app.module.dialog.TwoBtnDialog
import com.sollalia.font.app.module.mine.vip.VipFragment
import com.sollalia.font.app.utils.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import server.AppServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = MyApplication::class)
class EmoteMakerTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppServer.startShared()
        }
    }

    @After
    fun after() = stopKoin()

    @Test
    fun makerRefusesEmptyTextSendsToLoginThenVipAndSavesForAVip() {
        Kit.registerGallery()
        Kit.grantStorage()
        NewEmoteFragment.start(app)
        val activity = Kit.launchNext().get()
        val page = activity.page<NewEmoteFragment>()
        val b = page.mViewBinding
        val save = b.actionBar.binding.viewActionBarRightText

        save.performClick()
        assertEquals("请先编辑文字信息~", Kit.toast())

        Kit.waitFor("templates") { b.recyclerView.childCount == 12 }
        b.recyclerView.getChildAt(0).performClick()
        Kit.idle()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)

        Kit.click(b.root, "文字")
        assertEquals(1, b.stickerView.stickerCount)
        b.editContent.setText("一二三四五六七八九十一二三四五六七八九十")
        assertEquals("最多支持18个汉字~", Kit.toast())
        assertEquals(18, page.mViewModel.oContent.value!!.length)
        b.editContent.setText("你好")

        save.performClick()
        assertEquals(WeChatLoginActivity::class.java.name, Kit.startedName(shadowOf(app).nextStartedActivity))
        Kit.login("maker")
        save.performClick()
        assertEquals(VipFragment::class.java.name, Kit.startedName(shadowOf(app).nextStartedActivity))
        Kit.payVip()
        save.performClick()
        Kit.idle()
        val saved = File(Config.getPhotoExtractStorageDirectory()).listFiles()!!.single { it.name.startsWith("emote_") }
        assertTrue(saved.length() > 0)
        assertTrue(app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(3) else null }.toList() }.contains(saved.absolutePath))

        val ask = page.childFragmentManager.fragments.filterIsInstance<TwoBtnDialog>().single()
        ask.requireView().findViewById<android.view.View>(R.id.tv_sure).performClick()
        Kit.idle()
        page.childFragmentManager.fragments.filterIsInstance<ShareDialog>().single()
            .requireView().findViewById<android.view.View>(R.id.layout_share_qq).performClick()
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.tencent.mobileqq.activity.JumpActivity", send.component!!.className)
    }
}
