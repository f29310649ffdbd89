package com.caldedex.common

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.caldedex.alipay.AliPayPlugin
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.data.bean.LoginReq
import com.caldedex.common.data.bean.LoginResp
import com.caldedex.common.data.bean.PayChannel
import com.caldedex.common.data.event.UserLoginEvent
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.caldedex.wechatloginpay.WeChatLoginPayPlugin
import com.caldedex.wechatloginpay.WechatUtil
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ShellTestApp::class)
class LoginAndPayTest : ShellTest() {
    private var loginEvents = 0

    @Subscribe
    fun onLogin(event: UserLoginEvent) {
        loginEvents++
    }

    /** WeChat answers by starting the app's entry activity, which hands the answer to WechatUtil. */
    private fun answerAtEntry(entry: String) {
        val answer = nextStarted()
        assertTrue(answer.component!!.className.endsWith(".wxapi.$entry"))
        WechatUtil.create(Robolectric.buildActivity(Activity::class.java, answer).create().get())
    }

    private fun pay(channel: PayChannel, goodId: Long, entry: String? = null): Triple<Boolean, Int?, String?> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Triple<Boolean, Int?, String?>? = null
        CaldeDexLib.pay(host, channel, goodId, 18.0, "wx_shell_test", "ali_shell_test") { ok, code, msg ->
            result = Triple(ok, code, msg)
        }
        entry?.let { answerAtEntry(it) }
        waitUntil { result != null }
        return result!!
    }

    private fun signIn(openId: String) {
        CaldeDexSpHelper.setUser(app, call { api.userLogin(LoginReq(openId = openId, bindWay = "WECHAT")) })
    }

    @Test
    fun loginAsksForTheAgreementFirstThenBindsTheWeChatUser() {
        CaldeDexLib.registerWeChatLoginPayPlugin(WeChatLoginPayPlugin(), "wx_shell_test", "secret")
        EventBus.getDefault().register(this)
        try {
            val login = Robolectric.buildActivity(WeChatLoginActivity::class.java).setup().get()
            login.click(R.id.wechatLogin)
            val agree = login.dialogView<android.view.View>(R.id.tv_agree)
            assertNull("not ticked: no sign-in yet", shadowOf(app).peekNextStartedActivity())

            agree.performClick()
            answerAtEntry("WXEntryActivity")
            waitUntil { login.isFinishing }

            assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
            assertEquals(1, loginEvents)
            val user = CaldeDexLib.getUserInfo(app)!!
            assertEquals("WECHAT", user.bindWay)
            assertTrue(user.nickname!!.startsWith("微信用户"))
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }

    @Test
    fun weChatPayIsUnpaidUntilTheTestPaysThenTheUserIsVip() {
        CaldeDexLib.registerWeChatLoginPayPlugin(WeChatLoginPayPlugin(), "wx_shell_test", "secret")
        signIn("pay-wechat")
        assertEquals(Triple(false, 10003, "取消支付"), pay(PayChannel.WEPAY, 1, "WXPayEntryActivity"))
        assertFalse(CaldeDexLib.userIsVip(app))

        WXAPIFactory.payNextOrder()
        assertTrue(pay(PayChannel.WEPAY, 1, "WXPayEntryActivity").first)
        assertTrue(CaldeDexLib.userIsVip(app))
        assertEquals("MONTH", CaldeDexLib.getUserInfo(app)!!.memberType)
    }

    @Test
    fun aliPayIsUnpaidUntilTheTestPaysThenTheUserIsVip() {
        CaldeDexLib.registerAlipayPlugin(AliPayPlugin())
        signIn("pay-alipay")
        assertFalse(pay(PayChannel.ALIPAY, 2).first)
        assertFalse(CaldeDexLib.userIsVip(app))

        PayTask.payNextOrder()
        assertTrue(pay(PayChannel.ALIPAY, 2).first)
        assertEquals("YEAR", CaldeDexLib.getUserInfo(app)!!.memberType)
    }

    @Test
    fun payWithAnExpiredSessionClearsTheUserAndOpensLogin() {
        CaldeDexLib.registerAlipayPlugin(AliPayPlugin())
        CaldeDexSpHelper.setUser(app, LoginResp(nickname = "stale"))
        CaldeDexSpHelper.setRequestSession(app, "SESSION=expired")
        assertEquals(10000, pay(PayChannel.ALIPAY, 2).second)
        assertNull(CaldeDexLib.getUserInfo(app))
        assertEquals(WeChatLoginActivity::class.java.name, nextStarted().component?.className)
    }
}
