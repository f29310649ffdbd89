/*
 * Drives the common shell's screens end to end under Robolectric against the shared test server:
 * pages opened from the Mine tab, the web page's script bridge, the permission helper, the update
 * dialog, consent, QQ sign-in and the one-time start. Each test builds real activities and clicks
 * views through AppTestSupport's click, which advances the main looper. Results are read from
 * toasts, started intents, shadow state or the server's stored records. Intents the app starts are
 * queued in the application shadow, so a test takes each one with nextStarted before launching its
 * activity.
 */
package com.caldedex.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.caldedex.base.arch.fragment.FragmentContainActivity
import com.caldedex.base.util.IntentStarter
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.module.web.WebPageJNI
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.caldedex.common.net.Url
import com.caldedex.common.util.ChannelUtil
import com.caldedex.permission.CaldeDexPermissionKtx
import com.caldedex.permission.CommonDialog
import com.sollalia.font.app.AppTestSupport
import com.sollalia.font.app.module.splash.SplashActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.util.UUID

/** The common shell's pages as the app opens them (consent, QQ login, feedback and web page from Mine), its update check, its permission helper, its start from another first screen and a recreated page. */
@RunWith(RobolectricTestRunner::class)
class ShellPagesTest : AppTestSupport() {

    /** Taps a row of the Mine tab and starts the page it asks for. */
    private fun openFromMine(row: Int): FragmentContainActivity {
        // Mine's rows start their pages through an intent. nextStarted takes that intent and
        // launch builds the container activity from it; the extra 100 ms lets the fragment's
        // posted setup run.
        click(openMine().second.view(row))
        return launch(FragmentContainActivity::class.java, nextStarted()!!).also { pass(100) }
    }

    @Test
    fun feedbackChecksTypeContentAndEmailThenStoresIt() {
        val page = openFromMine(R.id.item_feedback)
        // Each submit waits the default 1000 ms so the throttled button takes the next click, then
        // returns the newest toast. The checks fire in the order type, content, email, email
        // format, so each assertion below fills in exactly one more field.
        val submit = { click(page.view(R.id.btn_submit)); pass(); ShadowToast.getTextOfLatestToast() }

        assertEquals("请选择问题类型", submit())
        // The type list opens as a dialog fragment; picking its third entry shows its label on the
        // page and is stored as type 3.
        click(page.dialogView<TextView>(R.id.tv_ques_03))
        assertEquals("功能使用", page.view<TextView>(R.id.tv_type_desc).text.toString())

        assertEquals("请输入你要反馈的内容或问题~", submit())
        page.view<EditText>(R.id.edit_feedback_cont).setText("字体下载后无法应用")
        assertEquals("请输入邮箱地址~", submit())
        // An address with nothing after the @ passes the empty check but fails the format check.
        page.view<EditText>(R.id.edit_phone).setText("user@")
        assertEquals("请输入正确的邮箱地址~", submit())
        page.view<EditText>(R.id.edit_phone).setText("user@example.com")
        // The valid submit is clicked directly rather than through submit, because the page
        // finishes and the toast shows only after the server answers.
        click(page.view(R.id.btn_submit))
        waitUntil { page.isFinishing }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // The server keeps every feedback post, so last() is this test's. The type is compared as
        // text because the stored value may not be a string.
        val stored = AppServer.shared().records("feedback").last()
        assertEquals("字体下载后无法应用", stored["content"])
        assertEquals("3", stored["type"].toString())
        assertEquals("user@example.com", stored["contacts"])
    }

    @Test
    fun webPageBridgeSavesAnImageAskedForFromTheJavaBridgeThread() {
        val page = openFromMine(R.id.item_user_agreement)
        val webView = page.view<WebView>(R.id.webview)
        assertEquals(ChannelUtil.userUrl, shadowOf(webView).lastLoadedUrl)
        // The page registers its bridge under the script name android, and the shadow returns that
        // very object, so it can be called as a page script would.
        val bridge = shadowOf(webView).getJavascriptInterface("android") as WebPageJNI

        var error: Throwable? = null
        // WebView calls bridge methods on its own background thread, so the call runs on a new
        // thread. An exception there is captured into error, and join makes it visible before the
        // assertion.
        Thread { runCatching { bridge.saveImageToGallery("${Url.API_SCHEMA}://${Url.API_DOMAIN}/img/avatar.png") }.onFailure { error = it } }
            .apply { start(); join() }
        assertNull(error)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("图片已保存至相册", ShadowToast.getTextOfLatestToast())
        // single() also proves the save wrote exactly one row into the images table.
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
    }

    @Test
    fun permissionHelperShowsWhyWhileAskingAndReportsADenialThenAGrant() {
        val camera = listOf(Manifest.permission.CAMERA)
        var failed = 0
        var granted = 0
        fun ask(answer: Int) {
            // Each round gets a fresh host activity and headless fragment, so the second request
            // is not affected by the first one's dialog or result.
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = Fragment()
            host.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
            CaldeDexPermissionKtx.requestPermissionsWithDescription(fragment, camera, "拍照需要相机权限", "请开启相机权限", { failed++ }) { granted++ }
            pass()
            val request = shadowOf(host).lastRequestedPermission
            assertEquals(camera, request.requestedPermissions.toList())
            // The description dialog is a child of the requesting fragment and must be up while
            // the system request is pending.
            assertTrue("the description shows while asking", fragment.childFragmentManager.fragments.any { it is CommonDialog })
            // For a grant, the application shadow must also hold the permission, since the helper
            // may check it again; for a denial, the rationale flag is set before the answer is
            // delivered.
            if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            else shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
            // The answer is delivered through the host as the system would, echoing the request's
            // code so the helper matches it to its own request.
            host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(answer))
            pass()
            assertTrue("the description is gone", fragment.childFragmentManager.fragments.none { it is CommonDialog })
        }
        ask(PackageManager.PERMISSION_DENIED)
        assertEquals("请开启相机权限", ShadowToast.getTextOfLatestToast())
        // After the denial the failure callback ran once and the grant callback not at all; the
        // grant round then adds one to granted only.
        assertEquals(1 to 0, failed to granted)
        ask(PackageManager.PERMISSION_GRANTED)
        assertEquals(1 to 1, failed to granted)
    }

    @Test
    fun updateCheckShowsTheDialogAndHandsTheDownloadToTheInstaller() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The check suspends while it asks the server, so it runs in a main-thread coroutine, and
        // waitUntil keeps the looper turning until its dialog appears.
        MainScope().launch { CaldeDexLib.checkAppUpdate(host) }
        waitUntil { ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(R.id.updateTitle) != null } }
        // Other dialogs may be showing, so the update dialog is picked out by its title view.
        val dialog = ShadowDialog.getShownDialogs().last { it.findViewById<TextView>(R.id.updateTitle) != null }
        assertEquals("发现新版本（2）", dialog.findViewById<TextView>(R.id.updateTitle)!!.text.toString())

        dialog.findViewById<TextView>(R.id.updateConfirm)!!.performClick()
        var install: Intent? = null
        // Confirming downloads the package first and the install intent appears only after that,
        // so the queue is polled.
        waitUntil { install = nextStarted(); install != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The package is handed over as a content URI from the app's FileProvider, whose authority
        // is the package name plus .provider.
        assertEquals("${app.packageName}.provider", install!!.data?.authority)
    }

    @Test
    fun decliningThePolicyLeavesWithoutConsent() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A first run shows the consent dialog on the splash; declining must close the app and
        // leave no agreement stored.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_disagree)!!.performClick()
        assertTrue(splash.isFinishing)
        assertFalse(CaldeDexSpHelper.isAgreement(app))
    }

    @Test
    fun withTheAgreementTickedQqSignsInAtOnce() {
        // a QQ user of its own: the server stand-in keeps its users
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString())
        // Tapping the user area on Mine while signed out opens the login screen.
        click(openMine().second.view(R.id.layout_user))
        val login = launch(WeChatLoginActivity::class.java, nextStarted()!!)
        // The agreement box is ticked first, so the QQ button signs in without asking for consent
        // again.
        click(login.view(R.id.iv_checkbox))
        click(login.view(R.id.qqLogin))
        waitUntil { login.isFinishing }
        // The login screen reports success to its caller with RESULT_OK before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        val user = CaldeDexLib.getUserInfo(app)!!
        assertEquals("QQ", user.bindWay)
        assertTrue(user.nickname!!.startsWith("QQ用户"))
    }

    @Test
    fun aFirstScreenOtherThanTheSplashRunsTheStartOnceForAllScreens() {
        // As after the system restored the process: the start runs, and the signature check refuses.
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        pass()
        // Exactly one dialog fragment on the first screen shows that the start ran there.
        assertEquals(1, first.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().size)
        val next = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        pass()
        // A second screen in the same process finds the start already done and gets no dialog of
        // its own.
        assertTrue("no second start", next.supportFragmentManager.fragments.none { it is DialogFragment })
    }

    @Test
    fun aRecreatedFragmentPageAnswersWithTheFragmentOnScreen() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup() // the first screen takes the start
        IntentStarter.create(app).startFragment(Fragment::class.java)
        // recreate destroys the container and builds it again, so the fragment manager restores
        // the fragment instead of the intent creating it.
        val page = nextScreen().recreate().get()
        val shown = page.supportFragmentManager.findFragmentById(com.caldedex.base.R.id.appRoot)
        assertNotNull(shown)
        // getCurrFragment must return the restored instance in the root container, not a new or
        // stale one.
        assertSame(shown, page.getCurrFragment())
    }
}
