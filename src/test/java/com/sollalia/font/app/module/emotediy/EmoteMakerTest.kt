/*
 * Tests the emote maker and the DIY hub that leads to it, on a fixed 360 by 720 dp screen. The
 * maker test follows one page through refusing empty text, picking a photo, and adding and styling
 * text. It then passes the save gate, which sends a guest to login and a non-member to the VIP
 * page. Once the user is a VIP, save writes an emote_ file to the gallery and offers sharing.
 * login and payVip change stored state between clicks on the same page, so each save reads the
 * gate again.
 */
package com.sollalia.font.app.module.emotediy

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.sollalia.font.app.FontsTestSupport
import com.sollalia.font.app.R
import com.sollalia.font.app.module.dialog.ShareDialog
import com.sollalia.font.app.module.dialog.TwoBtnDialog
import com.sollalia.font.app.module.mine.vip.VipFragment
import com.sollalia.font.app.utils.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import java.io.File

@RunWith(RobolectricTestRunner::class)
@RoboConfig(qualifiers = "w360dp-h720dp")
class EmoteMakerTest : FontsTestSupport() {

    @Test
    fun makerRefusesEmptyTextSendsToLoginThenVipAndSavesForAVip() {
        registerGallery()
        grantStorage()
        NewEmoteFragment.start(app)
        val page = nextPage<NewEmoteFragment>()
        val b = page.mViewBinding
        val save = b.actionBar.binding.viewActionBarRightText

        // Saving before any text is entered stops at a toast.
        click(save)
        assertEquals("请先编辑文字信息~", toast())

        // The template list has 12 items. Item 0 asks for a gallery image with GET_CONTENT, and
        // item 2 puts a bundled template into the preview.
        waitUntil { b.recyclerView.adapter!!.itemCount == 12 && b.recyclerView.childCount > 0 }
        click(b.recyclerView.getChildAt(0))
        val pick = shadowOf(page.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("image/*", pick.type)
        click(b.recyclerView.getChildAt(2))
        val template = b.ivShowPhoto.drawable
        assertEquals(R.mipmap.emote_temp_img0, shadowOf(template).createdFromResId)
        // The pick result delivers a served image file. The wait ends once the preview drawable
        // differs from the template.
        shadowOf(page.requireActivity()).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File("stubs/server/files/img/e1.png").absoluteFile)))
        waitUntil { b.ivShowPhoto.drawable.let { it != null && it !== template } }

        // Tapping the text button adds exactly one sticker.
        click(b.root, "文字")
        assertEquals(1, b.stickerView.stickerCount)
        // Twenty characters are cut back to 18 with a toast, so the content never passes the
        // limit.
        b.editContent.setText("一二三四五六七八九十一二三四五六七八九十")
        assertEquals("最多支持18个汉字~", toast())
        assertEquals(18, page.mViewModel.oContent.value!!.length)
        b.editContent.setText("你好")
        // The second style and colour rows set the view model's font asset path and colour string.
        click(b.styleRecycleView.getChildAt(1))
        assertEquals("fonts/font_03.ttf", page.mViewModel.mCurrentTextTypeFace)
        click(b.colorRecycleView.getChildAt(1))
        assertEquals("#333333", page.mViewModel.mCurrentTextColor)

        // The save gate checks login first, then membership. Each target page starts while the
        // maker stays open behind it.
        click(save)
        assertEquals(WeChatLoginActivity::class.java.name, screen(nextStarted()))
        login()
        click(save)
        assertEquals(VipFragment::class.java.name, screen(nextStarted()))
        payVip()
        click(save)
        // The saved file is the only name in the photo directory beginning with emote_. It is
        // listed in the gallery under the same name.
        val saved = File(Config.getPhotoExtractStorageDirectory()).listFiles()!!.single { it.name.startsWith("emote_") }
        assertTrue(saved.length() > 0)
        assertEquals(saved, gallery()[saved.name])

        // After saving, a two-button dialog offers to share. Confirming opens ShareDialog, and its
        // QQ row sends to QQ's jump activity.
        click(page.childFragmentManager.fragments.filterIsInstance<TwoBtnDialog>().single().requireView().findViewById<View>(R.id.tv_sure)!!)
        click(page.childFragmentManager.fragments.filterIsInstance<ShareDialog>().single().requireView().findViewById<View>(R.id.layout_share_qq)!!)
        val send = nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.tencent.mobileqq.activity.JumpActivity", send.component!!.className)
    }

    @Test
    fun diyHubOpensTheMakerAndTheGifPage() {
        val hub = openFragment(EmoteDIYFragment::class.java)
        // Hub buttons are found by their text. The GIF entry opens a page whose back button
        // finishes it.
        click(hub.requireView(), "制作表情包")
        assertEquals(NewEmoteFragment::class.java.name, screen(nextStarted()))
        click(hub.requireView(), "制作动图")
        val gif = nextPage<NewGifEmoteFragment>()
        assertEquals("动图制作", gif.mViewBinding.actionBar.binding.tvCenterTitle.text.toString())
        click(gif.mViewBinding.actionBar.binding.viewActionBarImgBack)
        assertTrue(gif.requireActivity().isFinishing)
    }
}
