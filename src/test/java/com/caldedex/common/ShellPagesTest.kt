package com.caldedex.common

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.caldedex.advertising.StoreAdvertisingPlugin
import com.caldedex.base.arch.fragment.FragmentContainActivity
import com.caldedex.common.module.mine.feedback.FeedbackFragment
import com.caldedex.common.module.web.WebPageFragment
import com.caldedex.common.module.web.WebPageJNI
import com.caldedex.common.net.Url
import com.caldedex.permission.CaldeDexPermissionKtx
import com.caldedex.permission.CommonDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = ShellTestApp::class)
class ShellPagesTest : ShellTest() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openStarted(): FragmentContainActivity =
        Robolectric.buildActivity(FragmentContainActivity::class.java, nextStarted()).setup().get()

    @Test
    fun feedbackChecksTypeContentAndEmailThenStoresIt() {
        FeedbackFragment.start(app)
        val page = openStarted()
        val submit = { page.click(R.id.btn_submit); idle(); ShadowToast.getTextOfLatestToast() }

        assertEquals("请选择问题类型", submit())
        page.dialogView<TextView>(R.id.tv_ques_03).performClick()
        idle()
        assertEquals("功能使用", page.findViewById<TextView>(R.id.tv_type_desc)!!.text.toString())

        assertEquals("请输入你要反馈的内容或问题~", submit())
        page.findViewById<EditText>(R.id.edit_feedback_cont)!!.setText("字体下载后无法应用")
        assertEquals("请输入邮箱地址~", submit())
        page.findViewById<EditText>(R.id.edit_phone)!!.setText("user@")
        assertEquals("请输入正确的邮箱地址~", submit())
        page.findViewById<EditText>(R.id.edit_phone)!!.setText("user@example.com")
        page.click(R.id.btn_submit)
        waitUntil { page.isFinishing }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        val stored = AppServer.shared().records("feedback").last()
        assertEquals("字体下载后无法应用", stored["content"])
        assertEquals("3", stored["type"].toString())
        assertEquals("user@example.com", stored["contacts"])
    }

    @Test
    fun webPageBridgeSavesAnImageAskedForFromTheJavaBridgeThread() {
        WebPageFragment.start(app, "${Url.API_SCHEMA}://${Url.API_DOMAIN}/links/user.html", "用户协议")
        val page = openStarted()
        val webView = page.findViewById<android.webkit.WebView>(R.id.webview)!!
        val bridge = shadowOf(webView).getJavascriptInterface("android") as WebPageJNI

        var error: Throwable? = null
        Thread { runCatching { bridge.saveImageToGallery("${Url.API_SCHEMA}://${Url.API_DOMAIN}/img/avatar.png") }.onFailure { error = it } }
            .apply { start(); join() }
        assertNull(error)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("图片已保存至相册", ShadowToast.getTextOfLatestToast())
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
    }

    private var failed = 0
    private var granted = 0

    /** Asks for the camera through the helper, in a fragment, and answers as the system would. */
    private fun askCamera(answer: Int) {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        host.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        val camera = listOf(Manifest.permission.CAMERA)
        CaldeDexPermissionKtx.requestPermissionsWithDescription(fragment, camera, "拍照需要相机权限", "请开启相机权限", { failed++ }) { granted++ }
        idle()
        val request = shadowOf(host).lastRequestedPermission
        assertEquals(camera, request.requestedPermissions.toList())
        assertTrue("the description shows while asking", fragment.childFragmentManager.fragments.any { it is CommonDialog })
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        } else {
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        }
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(answer))
        idle()
        assertTrue("the description is gone", fragment.childFragmentManager.fragments.none { it is CommonDialog })
    }

    @Test
    fun permissionHelperReportsADenial() {
        askCamera(PackageManager.PERMISSION_DENIED)
        assertEquals("请开启相机权限", ShadowToast.getTextOfLatestToast())
        assertEquals(1 to 0, failed to granted)
    }

    @Test
    fun permissionHelperReportsAGrant() {
        askCamera(PackageManager.PERMISSION_GRANTED)
        assertEquals(0 to 1, failed to granted)
    }

    @Test
    fun updateCheckShowsTheDialogAndHandsTheDownloadToTheInstaller() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MainScope().launch { CaldeDexLib.checkAppUpdate(host) }
        waitUntil { ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(R.id.updateTitle) != null } }
        val dialog = ShadowDialog.getShownDialogs().last { it.findViewById<TextView>(R.id.updateTitle) != null }
        assertEquals("发现新版本（2）", dialog.findViewById<TextView>(R.id.updateTitle)!!.text.toString())

        dialog.findViewById<TextView>(R.id.updateConfirm)!!.performClick()
        val install = nextStarted()
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("${app.packageName}.provider", install.data?.authority)
    }

    @Test
    fun storeAdvertisingUploadsTheActivationOnlyAfterConsent() {
        assertThrows(Throwable::class.java) { CaldeDexLib.registerStoreAdvertisingPlugin(StoreAdvertisingPlugin()) }
        agree()
        loadAdOptions()
        CaldeDexLib.registerStoreAdvertisingPlugin(StoreAdvertisingPlugin())
        val uploads = AppServer.shared().records("adActive")
        val before = uploads.size
        call { CaldeDexLib.storeAdvertisingUserActiveUpload() }
        waitUntil { AppServer.shared().records("adActive").size > before }
        val upload = AppServer.shared().records("adActive").last()
        assertEquals("ACTIVE", upload["cvType"])
        assertEquals("VIVO", upload["adChannel"])
        assertEquals("shell-test", upload["appKey"])
    }
}
