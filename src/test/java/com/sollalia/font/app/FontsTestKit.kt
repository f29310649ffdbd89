package com.sollalia.font.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.anythink.core.api.StandInAd
import com.caldedex.base.arch.fragment.FragmentContainActivity
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.data.bean.BaseReq
import com.caldedex.common.data.bean.LoginReq
import com.caldedex.common.data.bean.PayOrderReq
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.net.CaldeDexRetrofitServiceProvider
import com.caldedex.common.net.Url
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.topon.TopOnGlobalCallBack.AdType
import kotlinx.coroutines.runBlocking
import mediastore.MediaStoreProvider
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** What the font and emote screen tests share: starting screens, waiting, reading views, the server. */
object Kit {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and the worker threads (network, coroutines) run until [done]. */
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(400) {
            idle()
            if (done()) return
            Thread.sleep(25)
        }
        idle()
        assertTrue("timed out: $what", done())
    }

    /** Starts the screen the app started last, as the system would. */
    fun launchNext(): ActivityController<FragmentContainActivity> {
        val intent = shadowOf(app).nextStartedActivity
        assertTrue("no FragmentContainActivity started: $intent", intent?.component?.className == FragmentContainActivity::class.java.name)
        return Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup()
            .also { controllers[it.get()] = it; idle() }
    }

    private val controllers = HashMap<Activity, ActivityController<*>>()

    fun controllerOf(activity: Activity): ActivityController<*> = controllers[activity]!!

    /** Clicks the first view under [root] that shows [text]. */
    fun click(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!.performClick()
        idle()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> FragmentActivity.page(): T = supportFragmentManager.fragments.first() as T

    fun startedName(intent: Intent?): String? =
        intent?.getStringExtra("INTENT_FRAGMENT_NAME") ?: intent?.component?.className

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun grantStorage() = shadowOf(app).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun dialog(fragment: Fragment, tag: String): DialogFragment? =
        fragment.childFragmentManager.findFragmentByTag(tag) as? DialogFragment

    fun registerGallery(): MediaStoreProvider =
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)

    /** The test's own call for the ad options the start would load (app online, switches on). */
    fun loadAdOptions() = runBlocking {
        AdOptionUtil.mAdOptionInfo = CaldeDexRetrofitServiceProvider().getMainApi().getInfos(BaseReq(appKey = "test"))
        AdOptionUtil.mAdOptionInfo!!.adConfig?.forEach {
            when (it.adType) {
                AdType.REWARD -> CaldeDexAdConstants.AD_REWARD_CODE = it.adLocationCode.toString()
                AdType.INTERSTITIAL -> CaldeDexAdConstants.AD_INTERSTITIAL_CODE = it.adLocationCode.toString()
                else -> {}
            }
        }
    }

    /** Closes every stand-in ad shown on the activity. */
    fun closeAds(activity: FragmentActivity) {
        while (true) {
            val close = activity.window.decorView.findViewWithTag<View>(StandInAd.CLOSE_TAG) ?: break
            close.performClick()
            idle()
        }
    }

    /** The test's own sign-in: binds a WeChat identity on the server and keeps the user. */
    fun login(id: String) = runBlocking {
        val user = CaldeDexRetrofitServiceProvider().getMainApi().userLogin(LoginReq(appKey = "test", bindWay = "WECHAT", unionid = "u-$id", openId = "o-$id"))
        CaldeDexSpHelper.setUser(app, user)
    }

    /** The test's own payment: orders the first good, reports it paid to the server, reloads the user. */
    fun payVip() = runBlocking {
        val api = CaldeDexRetrofitServiceProvider().getMainApi()
        val good = api.getProductInfos(BaseReq(appKey = "test")).first()
        val order = api.weChatPay(PayOrderReq(goodsId = good.id))
        val conn = URL("${Url.API_SCHEMA}://${Url.API_DOMAIN}/pay/notify?orderId=${order.prepayId}").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        assertTrue(conn.responseCode == 200)
        CaldeDexLib.queryUserInfo(app)
        assertTrue(CaldeDexLib.userIsVip(app))
    }
}
