/*
 * Tests the VIP purchase page. openVip opens VipFragment in a container and waits for the three
 * goods to arrive, and every test relies on that before touching the list or the pay buttons.
 * PayTask.payNextOrder and WXAPIFactory.payNextOrder make the next order on their channel succeed.
 * answerWeChatPay returns the WeChat result, and any order not set up this way ends in the failure
 * toast. Leaving the page brings up MemberCountdownDialog, whose buttons either close the page or
 * pay.
 */
package com.sollalia.font.app

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.data.bean.LoginResp
import com.caldedex.common.data.bean.GoodInfo
import com.caldedex.common.data.bean.PayChannel
import com.caldedex.common.module.web.WebPageFragment
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.sollalia.font.app.data.constant.AdConstants
import com.sollalia.font.app.module.dialog.MemberCountdownDialog
import com.sollalia.font.app.module.mine.vip.VipFragment
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The VIP page: goods from the server, paying through the WeChat and Alipay stand-ins, and the countdown offer. */
@RunWith(RobolectricTestRunner::class)
class VipTest : AppTestSupport() {

    /**
     * Waiting for exactly three adapter items means the goods request has come back and been
     * bound.
     */
    private fun openVip(): VipFragment {
        val vip = openFragment(VipFragment::class.java)
        val list = vip.view<RecyclerView>(R.id.priceRecyclerView)
        waitUntil { list.adapter?.itemCount == 3 }
        return vip
    }

    @Test
    fun goodsShowWithTheDefaultSelectedAndAnotherCanBePicked() {
        val vip = openVip()
        val list = vip.view<RecyclerView>(R.id.priceRecyclerView)
        // The server's three goods arrive in this order, and the middle one, priced 68.0, is
        // preselected.
        assertEquals(listOf("月度会员", "年度会员", "永久会员"), vip.mViewModel.mGoodList!!.map { it.name })
        assertEquals("年度会员", vip.mViewModel.oSelectGood.value!!.name)
        assertEquals(68.0, vip.mViewModel.oSelectGood.value!!.realPrice, 0.0)

        // Lets the list lay out so that a view holder exists at position 2 before it is clicked.
        pass()
        click(list.findViewHolderForAdapterPosition(2)!!.itemView)
        assertEquals("永久会员", vip.mViewModel.oSelectGood.value!!.name)
        // Selection is exclusive: choosing position 2 clears the flag on the other two goods.
        assertEquals(listOf(false, false, true), vip.mViewModel.mGoodList!!.map(GoodInfo::selected))

        // Clicking the Alipay row changes the chosen channel in the view model.
        click(vip.view(R.id.layout_alipay))
        assertEquals(PayChannel.ALIPAY, vip.mViewModel.oPayChannel.value)
    }

    @Test
    fun theProtocolLinkOpensTheChannelsServiceAgreement() {
        val protocol = openVip().view<TextView>(R.id.protocol)
        // The agreement link is the text's only ClickableSpan, and its onClick is invoked directly
        // on the TextView.
        assertEquals("支付即同意《会员服务协议》", protocol.text.toString())
        (protocol.text as Spanned).getSpans(0, protocol.length(), ClickableSpan::class.java).single().onClick(protocol)
        val page = nextStarted()!!
        assertEquals(WebPageFragment::class.java.name, page.getStringExtra("INTENT_FRAGMENT_NAME"))
        // The URL is looked up in SERVICE_PROTOCOL under the app's channel name.
        assertEquals(AdConstants.SERVICE_PROTOCOL["vivo"], page.getStringExtra("web_page_url"))
    }

    @Test
    fun payAsksForLoginFirst() {
        val vip = openVip()
        // With no user stored, pay goes to the login page before any order is made.
        click(vip.view(R.id.btn_pay))
        assertEquals(WeChatLoginActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun unpaidPaymentsFailAndTheTestsPaidOneMakesTheUserVip() {
        login()
        val vip = openVip()
        // Each payment resets toasts so the wait sees only this attempt's message. It picks the
        // channel, lets the choice apply, then pays. WeChat also needs its result answered; Alipay
        // does not.
        fun pay(channel: Int, answer: Boolean = false) {
            ShadowToast.reset()
            click(vip.view(channel))
            pass()
            click(vip.view(R.id.btn_pay))
            if (answer) answerWeChatPay()
        }
        // Neither order is set up to succeed, so both channels fail with the same toast and the
        // page stays open.
        pay(R.id.layout_alipay)
        waitUntil { ShadowToast.getTextOfLatestToast() == "购买失败，请稍后再试" }
        pay(R.id.layout_wepay, answer = true)
        waitUntil { ShadowToast.getTextOfLatestToast() == "购买失败，请稍后再试" }
        assertFalse(CaldeDexLib.userIsVip(app))
        assertFalse(vip.requireActivity().isFinishing)

        // Only the next Alipay order succeeds, so this third payment finishes the page and makes
        // the user VIP with the preselected good's member type.
        PayTask.payNextOrder()
        pay(R.id.layout_alipay)
        waitUntil { vip.requireActivity().isFinishing }
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast())
        assertTrue(CaldeDexLib.userIsVip(app))
        assertEquals("YEAR", CaldeDexLib.getUserInfo(app)!!.memberType)
    }

    @Test
    fun payWithAnExpiredSessionClearsTheUserAndOpensLogin() {
        // A stored user with an expired session cookie. The order fails, the user is cleared and
        // login starts in a new task.
        CaldeDexSpHelper.setUser(app, LoginResp(nickname = "stale"))
        CaldeDexSpHelper.setRequestSession(app, "SESSION=expired")
        val vip = openVip()
        click(vip.view(R.id.layout_alipay))
        click(vip.view(R.id.btn_pay))
        waitUntil { ShadowToast.getTextOfLatestToast() == "购买失败，请稍后再试" }
        assertNull(CaldeDexLib.getUserInfo(app))
        val login = nextStarted()!!
        assertEquals(WeChatLoginActivity::class.java.name, login.component!!.className)
        // The flag is tested with a bitwise and, so other flags may be set alongside NEW_TASK.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun leavingShowsTheCountdownOfferWhichClosesThePage() {
        loadAdOptions()
        val vip = openVip()
        click(vip.view(R.id.iv_vip_back))
        // Going back with no purchase shows the countdown offer instead of leaving. Its text
        // includes the preselected good's 68.0 price.
        val offer = vip.childFragmentManager.fragments.filterIsInstance<MemberCountdownDialog>().single()
        assertTrue(texts(offer.requireView()).contains("68.0"))
        val time = offer.view<TextView>(R.id.tv_show_time)
        // Closing the offer finishes the page. The time label is read now and again two seconds
        // later to show that its countdown stopped.
        click(offer.view(R.id.iv_dialog_close))
        assertTrue(vip.requireActivity().isFinishing)
        val left = time.text.toString()
        pass(2000)
        assertEquals("the countdown stops with the offer", left, time.text.toString())
    }

    @Test
    fun theCountdownOfferPaysWithWeChat() {
        loadAdOptions()
        login()
        val vip = openVip()
        // onBackKeyPress reaches the same offer as the back icon.
        vip.onBackKeyPress()
        pass()
        val offer = vip.childFragmentManager.fragments.filterIsInstance<MemberCountdownDialog>().single()
        // Sets up the next WeChat order to succeed before the offer's open button pays;
        // answerWeChatPay then returns its result.
        WXAPIFactory.payNextOrder()
        click(offer.view(R.id.iv_open_vip))
        answerWeChatPay()
        waitUntil { vip.requireActivity().isFinishing }
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast())
        assertTrue(CaldeDexLib.userIsVip(app))
    }
}
