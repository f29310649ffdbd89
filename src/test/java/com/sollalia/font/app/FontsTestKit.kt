/*
 * Extra setup and helpers for the font and emote screen tests, on top of AppTestSupport. Two
 * @Before steps pause frame callbacks and give each test one temporary external storage. The other
 * helpers either read what the app produced (toasts, started screens, gallery rows, server files)
 * or set up state through the same APIs the app uses, such as ad placements and a paid membership.
 */
package com.sollalia.font.app

import android.Manifest
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.StandInAd
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.data.bean.BaseReq
import com.caldedex.common.data.bean.PayOrderReq
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.net.MainApi
import com.caldedex.common.net.Url
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.topon.TopOnGlobalCallBack.AdType
import kotlinx.coroutines.runBlocking
import mediastore.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** What the font and emote screen tests add to AppTestSupport. */
abstract class FontsTestSupport : AppTestSupport() {
    /** Frames come only as the clock moves: the progress dialog's endless spin would never let the main thread idle. */
    @Before
    fun frameOnClock() = ShadowChoreographer.setPaused(true)

    /** One external storage, as on a device: its public folders (the gallery's Pictures) and its root are the same. */
    @Before
    fun oneExternalStorage() {
        // Each test gets a fresh temporary folder, so files saved by one test never show up in
        // another.
        val storage = RuntimeEnvironment.getTempDirectory().create("storage")
        ShadowEnvironment.setExternalStorageDirectory(storage)
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
    }

    /** The screen (fragment name or activity) an intent asks for. */
    fun screen(intent: Intent?): String? = intent?.getStringExtra("INTENT_FRAGMENT_NAME") ?: intent?.component?.className

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Reads the file the test server serves at path, relative to the working directory.
     */
    fun served(path: String) = File("stubs/server/files/$path").readBytes()

    fun grantStorage() = shadowOf(app).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** The gallery stand-in, and the names and files of the pictures in it. */
    fun registerGallery() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    /**
     * Each row is read by column position into a name-to-file map. use closes the cursor, and a
     * repeated name keeps its last file.
     */
    fun gallery(): Map<String, File> = app.contentResolver
        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(1) to File(c.getString(3)) else null }.toMap()
        }

    /** Clicks the view under [root] that shows [text]. */
    fun click(root: View, text: String) {
        // The search is depth first, and the first TextView whose whole text equals text wins;
        // when find returns null, click fails with a null error.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        click(find(root)!!)
    }

    /** The ad options as the app loads them, with the reward, interstitial and banner placements. */
    fun loadAdPlacements() {
        // Placements are copied for reward, interstitial and banner only. Other types are ignored,
        // and a missing adConfig leaves the codes as the @Before step reset them.
        loadAdOptions()
        AdOptionUtil.mAdOptionInfo!!.adConfig?.forEach {
            if (it.adType == AdType.REWARD) CaldeDexAdConstants.AD_REWARD_CODE = it.adLocationCode.toString()
            if (it.adType == AdType.INTERSTITIAL) CaldeDexAdConstants.AD_INTERSTITIAL_CODE = it.adLocationCode.toString()
            if (it.adType == AdType.BANNER) CaldeDexAdConstants.AD_BANNER_CODE = it.adLocationCode.toString()
        }
    }

    /** Closes the stand-in ads shown over the activity. */
    fun closeAds(activity: FragmentActivity) {
        // Up to three ads are closed; when no close view is left, the non-local return ends
        // closeAds early.
        repeat(3) { click(activity.window.decorView.findViewWithTag<View>(StandInAd.CLOSE_TAG) ?: return) }
    }

    /** The test's own payment: orders the first good for the signed-in user and reports it paid. */
    fun payVip() = runBlocking {
        val api = KoinJavaComponent.get<MainApi>(MainApi::class.java)
        // The order is placed for the first product the server lists.
        val order = api.weChatPay(PayOrderReq(goodsId = api.getProductInfos(BaseReq()).first().id))
        // The server's notify endpoint marks the order paid, keyed by the order's prepay id.
        val paid = URL("${Url.API_SCHEMA}://${Url.API_DOMAIN}/pay/notify?orderId=${order.prepayId}").openConnection() as HttpURLConnection
        paid.requestMethod = "POST"
        assertEquals(200, paid.responseCode)
        // The user info is fetched again so the app's stored user reflects the payment before the
        // membership check.
        CaldeDexLib.queryUserInfo(app)
        assertTrue(CaldeDexLib.userIsVip(app))
    }
}
