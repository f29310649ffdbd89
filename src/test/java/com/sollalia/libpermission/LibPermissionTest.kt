/*
 * Drives the permission library end to end under Robolectric, from the skin detail's set button
 * through the step-by-step permission guide, the tip pages, the status checks and the permission
 * fix screen. Each test fakes system state through shadows (overlay, usage stats, battery,
 * app-ops, brand), clicks real views, feeds results back as the settings pages would, and reads
 * the row labels, started intents and result codes. The main looper is paused, so delayed work
 * runs only when a test calls idle with enough time. Shadows reset between tests, but Koin and the
 * cached user do not, hence the setUp and tearDown steps.
 */
package com.sollalia.libpermission

import android.app.Activity
import android.app.AlertDialog
import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.caldedex.base.arch.fragment.FragmentContainActivity
import com.caldedex.common.CaldeDexApplication
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.lzf.easyfloat.EasyFloat
import com.sollalia.lib.skin.data.bean.WallpagerModel
import com.sollalia.lib.skin.data.bean.WallpagerResourceModel
import com.sollalia.lib.skin.module.skin.detail.SkinDetailFragment
import com.sollalia.libpermission.module.adapter.PermissionFixAdapter
import com.sollalia.libpermission.module.model.PermissionFixModel
import com.sollalia.libpermission.module.model.PermissionFixType
import com.sollalia.libpermission.module.view.PermissionFixActivity
import com.sollalia.libpermission.permission.GuidePermissionTipActivity
import com.sollalia.libpermission.permission.PermissionGuideActivity
import com.sollalia.libpermission.permission.constant.LibPermissionCache
import com.sollalia.libpermission.permission.utils.AutoLaunchPermissionUtil
import com.sollalia.libpermission.permission.utils.RequestPermissionResult
import com.sollalia.libpermission.permission.utils.SettingPermissionUtils
import com.sollalia.libpermission.permission.utils.UsageAccessSettingsPermissionUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import server.AppServer
import java.time.Duration

/** The permission library in the app (MyApplication: SkinLib.init sets MMKV and the fix screen's delegate). */
@RunWith(RobolectricTestRunner::class)
class LibPermissionTest {
    /**
     * The Robolectric application, used both for system services to shadow and as the context from
     * which detail and login pages are started.
     */
    private val app: CaldeDexApplication = ApplicationProvider.getApplicationContext()

    /**
     * Runs before every test so each case starts with the shared server up and no logged-in user;
     * the login-page assertion at the end of the first test relies on that.
     */
    @Before
    fun setUp() {
        AppServer.startShared()
        CaldeDexSpHelper.logout(app) // the user cached by an earlier test; a new process has none
    }

    @After
    fun tearDown() {
        // Koin's global context would survive into the next test, whose new application start
        // would then fail because Koin is already started.
        stopKoin()
    }

    /**
     * Advances the paused main looper by ms and runs what falls due; 0 runs only tasks already
     * due, while the 300 and 100 ms calls let delayed posts such as the step float and the tip
     * pages appear.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * One usage record for this package makes usage queries non-empty, which statusChecks shows is
     * what flips the usage-access check to true; the timestamps only need first before last.
     */
    private fun grantUsageAccess() = shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(
        UsageStatsManager.INTERVAL_BEST,
        UsageStatsBuilder.newBuilder().setPackageName(app.packageName).setFirstTimeStamp(1).setLastTimeStamp(2).build()
    )

    /**
     * Sets whether this package counts as exempt from battery optimisation, the state the battery
     * row and the skin check read.
     */
    private fun setIgnoringBattery(granted: Boolean) =
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, granted)

    /**
     * A bare FragmentActivity taken through create, start and resume, so the utilities can start
     * pages from it and the shadow records them.
     */
    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Reads the status label of the guide row at position; rows follow the order of the chain, so
     * position is also the link's index.
     */
    private fun state(guide: Activity, position: Int): CharSequence =
        guide.requireViewById<LinearLayout>(R.id.ll_permission_list).getChildAt(position)
            .requireViewById<TextView>(R.id.tv_guide_state).text

    /** The skin detail's "设置" with WeChat chosen: the guide it starts for its result, and the detail's screen. */
    private fun guideFromSkinDetail(): Triple<FragmentActivity, IntentForResult, ActivityController<PermissionGuideActivity>> {
        // The detail is started from the application context, so its intent is taken from the
        // application's queue rather than from an activity.
        SkinDetailFragment.start(app, WallpagerResourceModel(id = 1, asset = listOf(WallpagerModel(id = 1, url = "http://127.0.0.1/w.png"))), false)
        val screen = Robolectric.buildActivity(FragmentContainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The checkbox must be ticked before the set button, since the guide's description and
        // rows depend on the skin chosen.
        screen.requireViewById<View>(com.sollalia.lib.skin.R.id.cb_vx_skin).performClick()
        screen.requireViewById<View>(com.sollalia.lib.skin.R.id.btn_set).performClick()
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(PermissionGuideActivity::class.java.name, started.intent.component!!.className)
        // Clears the application queue so the login-page check later sees only launches made after
        // this point.
        shadowOf(app).clearNextStartedActivities()
        // The guide is built from the very intent the detail started, so it gets the extras the
        // detail passed.
        return Triple(screen, started, Robolectric.buildActivity(PermissionGuideActivity::class.java, started.intent).setup())
    }

    @Test
    fun guideFromTheSkinDetailWalksTheChainAndReturnsOkToTheDetail() {
        // With overlay already granted, row 0 turns on as soon as the chain starts and the first
        // page asked for is usage access.
        ShadowSettings.setCanDrawOverlays(true)
        val (screen, started, controller) = guideFromSkinDetail()
        val guide = controller.get()
        assertEquals("为保证【微信/QQ皮肤】正常使用需开启以下权限", guide.requireViewById<TextView>(R.id.tv_description).text.toString())
        // other brand, skin: overlay, usage access, notification access, auto-start, battery
        assertEquals(5, guide.requireViewById<LinearLayout>(R.id.ll_permission_list).childCount)
        // Row 1 is usage access, not yet granted.
        assertEquals("未开启", state(guide, 1))

        guide.requireViewById<View>(R.id.tv_open).performClick()
        idle()
        assertEquals("已开启", state(guide, 0))
        // usage access (required) granted in the system page
        val usage = shadowOf(guide).nextStartedActivityForResult
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, usage.intent.action)
        // Lets the delayed tip page launch before the queue is cleared, so the next request read
        // is the following link's.
        idle(300)
        shadowOf(guide).clearNextStartedActivities()
        // The grant is made before the result arrives and the result is a cancel, as system
        // settings pages return; the row turns on only because the guide reads the real state
        // again.
        grantUsageAccess()
        shadowOf(guide).receiveResult(usage.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals("已开启", state(guide, 1))
        // notification access is asked for, with the step float (dot 3 of 5) and the tip page over it
        val notification = shadowOf(guide).nextStartedActivityForResult
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, notification.intent.action)
        idle(300)
        // The float is looked up by its tag; it has one dot per row, and the third dot (index 2)
        // is selected for the third link.
        val dots = EasyFloat.getFloatView("other_permission_guide")!!.requireViewById<ViewGroup>(R.id.ll_content)
        assertEquals(5, dots.childCount)
        assertTrue(dots.getChildAt(2).isSelected)
        // Drains the started-activity queue until a tip page with flag 2 turns up; the sequence
        // ends at the first null, so a missing page fails the assertion.
        assertTrue(generateSequence { shadowOf(guide).nextStartedActivity }.any { it.getIntExtra("tipsFlag", 0) == 2 })

        // denied (optional): the chain goes on to auto-start, which the user says is not on yet
        shadowOf(guide).receiveResult(notification.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals("未开启", state(guide, 2))
        // The float goes away once its step is over, whatever the outcome.
        assertNull(EasyFloat.getFloatView("other_permission_guide"))
        val autoStart = shadowOf(guide).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, autoStart.intent.action)
        shadowOf(guide).receiveResult(autoStart.intent, Activity.RESULT_CANCELED, null)
        idle()
        // Auto-start cannot be read from the system, so a dialog asks the user; the negative
        // button leaves row 3 off, and the chain still goes on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick() // 还没有
        idle()
        assertEquals("未开启", state(guide, 3))
        // Optional links left off do not finish the guide.
        assertFalse(guide.isFinishing)

        // battery optimisation (required) granted: the last link, all required ones held
        val battery = shadowOf(guide).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.intent.action)
        // Granted before the result, as with usage access, so the re-check sees it.
        setIgnoringBattery(true)
        shadowOf(guide).receiveResult(battery.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals("已开启", state(guide, 4))
        assertTrue(guide.isFinishing)

        // The detail takes the result (19999, OK) and goes on to the user check: no user, so the login page.
        controller.pause().stop().destroy()
        // Feeds the guide's result code and data to the detail under the intent it was started
        // with, so the detail matches it to its request.
        shadowOf(screen).receiveResult(started.intent, shadowOf(guide).resultCode, shadowOf(guide).resultIntent)
        assertEquals(WeChatLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun deniedOverlayStopsTheChainWithoutResult() {
        // Overlay is left ungranted this time, so the first link asks for it.
        val guide = guideFromSkinDetail().third.get()
        guide.requireViewById<View>(R.id.tv_open).performClick()
        idle()
        val overlay = shadowOf(guide).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.action)
        idle(300)
        // The overlay page comes with the tip page of flag 1 over it.
        assertEquals(1, shadowOf(guide).nextStartedActivity.getIntExtra("tipsFlag", 0))
        shadowOf(guide).clearNextStartedActivities()
        shadowOf(guide).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null)
        // Overlay is required: a cancel without a grant leaves row 0 off, starts nothing further,
        // and keeps the guide open with no result.
        idle(300)
        assertEquals("未开启", state(guide, 0))
        assertNull(shadowOf(guide).nextStartedActivity)
        assertFalse(guide.isFinishing)
    }

    @Test
    fun miChainAsksLockScreenAndBackgroundPopupInTheVendorsEditorAndReturnsOk() {
        // The brand appends two vendor-only rows, giving seven in place of five.
        ShadowBuild.setBrand("Xiaomi")
        ShadowSettings.setCanDrawOverlays(true)
        grantUsageAccess()
        setIgnoringBattery(true)
        // Marks auto-start as confirmed; with overlay, usage access and battery also held, the
        // first request is notification access and the one after it is the lock-screen step.
        LibPermissionCache.mmkv.encode(LibPermissionCache.AUTO_PERMISSION, true)
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // Ignored mode for this op is what leaves row 5 off.
        appOps.setMode(10020, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED) // MIUI's show-when-locked op
        val host = host()
        SettingPermissionUtils.guideSkinPermission(host, 1, "微信/QQ皮肤")
        val started = shadowOf(host).nextStartedActivityForResult
        // The request code under which the detail expects the guide's result.
        assertEquals(19999, started.requestCode)
        val guide = Robolectric.buildActivity(PermissionGuideActivity::class.java, started.intent).setup().get()
        assertEquals(7, guide.requireViewById<LinearLayout>(R.id.ll_permission_list).childCount)
        assertEquals("未开启", state(guide, 5))

        guide.requireViewById<View>(R.id.tv_open).performClick()
        idle()
        // Notification access is optional, so this cancel without a grant lets the chain go on.
        shadowOf(guide).receiveResult(shadowOf(guide).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null) // notification access
        idle()
        // lock-screen show is asked for in MIUI's permission editor
        val lock = shadowOf(guide).nextStartedActivityForResult
        // The lock-screen step opens the vendor's security-center component, not a standard
        // settings action.
        assertEquals("com.miui.securitycenter", lock.intent.component!!.packageName)
        // Allowing the op before the result turns row 5 on when the guide checks again.
        appOps.setMode(10020, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(guide).receiveResult(lock.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals("已开启", state(guide, 5))
        // background popup: the same editor, then the user confirms it is on
        val popup = shadowOf(guide).nextStartedActivityForResult
        assertEquals("com.miui.securitycenter", popup.intent.component!!.packageName)
        shadowOf(guide).receiveResult(popup.intent, Activity.RESULT_CANCELED, null)
        idle()
        // The popup state cannot be read either, so the positive button confirms it and completes
        // the last link.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick() // 已开启
        idle()
        assertEquals("已开启", state(guide, 6))
        assertTrue(guide.isFinishing)
        // With every required row held, the guide finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(guide).resultCode)
    }

    @Test
    fun statusChecks() {
        val activity = host()
        setIgnoringBattery(true)
        // Battery is granted first so that each later step turns on exactly one more of the skin
        // check's requirements.
        assertFalse(SettingPermissionUtils.checkLockScreenPermission(activity))
        assertFalse(SettingPermissionUtils.checkSkinPermission(activity))
        ShadowSettings.setCanDrawOverlays(true)
        assertFalse(UsageAccessSettingsPermissionUtil.checkPermission(activity))
        // On this brand the lock-screen check follows the overlay grant alone.
        assertTrue(SettingPermissionUtils.checkLockScreenPermission(activity))
        assertFalse(SettingPermissionUtils.checkSkinPermission(activity))
        grantUsageAccess()
        assertTrue(UsageAccessSettingsPermissionUtil.checkPermission(activity))
        assertTrue(SettingPermissionUtils.checkSkinPermission(activity))
        // Revoking battery alone turns the skin check false again, so every part is required.
        setIgnoringBattery(false)
        assertFalse(SettingPermissionUtils.checkSkinPermission(activity))
        // vivo also needs the lock-screen state, which only the vendor can report
        setIgnoringBattery(true)
        ShadowBuild.setBrand("vivo")
        // With every standard permission held, the vivo brand still fails, since its lock-screen
        // state cannot be read here.
        assertFalse(SettingPermissionUtils.checkSkinPermission(activity))
    }

    /**
     * The page is built from the intent its own starter writes, so the flag extra is read exactly
     * as startActivity stores it.
     */
    private fun tipPage(flag: Int): GuidePermissionTipActivity {
        val activity = host()
        GuidePermissionTipActivity.startActivity(activity, flag)
        val intent = shadowOf(activity).nextStartedActivity
        return Robolectric.buildActivity(GuidePermissionTipActivity::class.java, intent).setup().get()
    }

    @Test
    fun tipPageShowsTheFlagsInstructions() {
        val overlay = tipPage(1)
        // The version label is prefixed text plus the build's version name.
        assertEquals("版本1.0", overlay.requireViewById<TextView>(R.id.tv_app_version).text.toString())
        overlay.requireViewById<View>(R.id.iv_close).performClick()
        assertTrue(overlay.isFinishing)

        ShadowBuild.setBrand("Xiaomi")
        val autoStart = tipPage(3)
        // Flag 3 is the auto-start tip; the brand selects which title view and text it fills.
        assertEquals("自启动管理", autoStart.requireViewById<TextView>(R.id.tv_permission_title_auto_launch_samsung).text)
        assertTrue(autoStart.requireViewById<TextView>(R.id.tv_auto_launch_title_samsung).text.endsWith("【开启】状态。"))
        autoStart.requireViewById<View>(R.id.tv_know).performClick()
        assertTrue(autoStart.isFinishing)

        ShadowBuild.setBrand("oppo")
        // Flag 4 is the lock-screen tip; on other brands the page finishes at once with nothing to
        // show.
        assertTrue(tipPage(4).isFinishing) // no lock-screen tip outside vivo / MI
    }

    /**
     * Collects the text under each ForegroundColorSpan, in the order getSpans returns them, to see
     * which parts were coloured.
     */
    private fun highlights(page: Activity, id: Int): List<String> {
        val text = page.requireViewById<TextView>(id).text as Spanned
        return text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
    }

    @Test
    fun tipPageHighlightsTheBracketedTerms() {
        ShadowBuild.setBrand("google")
        // Every bracketed run is coloured, even an empty pair, so this text yields two highlights.
        assertEquals(listOf("【】", "【自启动】"), highlights(tipPage(3), R.id.tv_auto_launch_title_other))
        ShadowBuild.setBrand("samsung")
        assertEquals(listOf("【无障碍权限】"), highlights(tipPage(7), R.id.tv_accessibility_des_samsung))
        ShadowBuild.setBrand("vivo")
        assertEquals(listOf("【无障碍权限】"), highlights(tipPage(7), R.id.tv_accessibility_des_vivo))
    }

    /** A new-task launch would hand back a cancel at once, before the user has been to the page. */
    @Test
    fun autoStartPagesOpenInTheAppsTaskForTheirResult() {
        // Runs once for a stock brand and once for a vendor brand; the brand is passed as the
        // assertion message to name the failing case.
        for (brand in listOf("google", "Xiaomi")) {
            ShadowBuild.setBrand(brand)
            val host = host()
            AutoLaunchPermissionUtil.requestPermission(host, object : RequestPermissionResult {
                override fun permissionResult(isOpen: Boolean) {}
            })
            idle()
            val page = shadowOf(host).nextStartedActivityForResult.intent
            // A zero result of the mask means FLAG_ACTIVITY_NEW_TASK is not set.
            assertEquals(brand, 0, page.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    @Test
    fun checkButtonTakesTapsAgainWhenItsViewIsReusedForAnUnreadableRow() {
        ShadowSettings.setCanDrawOverlays(true)
        val host = host()
        // checkTv is registered for child clicks, the path through which the fix screen reacts to
        // a tap on the label.
        val adapter = PermissionFixAdapter().apply { addChildClickViewIds(R.id.checkTv) }
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(list)
        adapter.setNewInstance(mutableListOf(PermissionFixModel("悬浮窗", "", PermissionFixType.FLOAT)))
        idle()
        val check = list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<TextView>(R.id.checkTv)
        // A granted overlay row shows as on and takes no taps.
        assertFalse(check.isClickable)
        // Replacing the data with one row of the same layout rebinds the same holder, which
        // assertSame proves; an auto-start row cannot be read, so it shows the check label and
        // must be clickable again, meaning binding sets clickability both ways.
        adapter.setNewInstance(mutableListOf(PermissionFixModel("自启动", "", PermissionFixType.AUTO_LAUNCH)))
        idle()
        val reused = list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<TextView>(R.id.checkTv)
        assertSame(check, reused)
        assertEquals("去检查", reused.text)
        assertTrue(reused.isClickable)
    }

    @Test
    fun fixScreenListsTheEntriesSkinLibGivesIt() {
        ShadowSettings.setCanDrawOverlays(true)
        val host = host()
        PermissionFixActivity.startActivity(host)
        val fix = Robolectric.buildActivity(PermissionFixActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        assertEquals("权限修复", fix.requireViewById<TextView>(R.id.title).text)
        val back = fix.requireViewById<LinearLayout>(R.id.leftLayout).getChildAt(0)
        // The back view has 10 dp of left padding, rounded by adding 0.5 and truncating: at
        // density 1.0, 10.5 becomes 10 px; at 2.0, 20.5 becomes 20.
        assertEquals((10 * app.resources.displayMetrics.density + 0.5f).toInt(), back.paddingLeft)

        val list1 = fix.requireViewById<RecyclerView>(R.id.recycler1)
        fun row(list: RecyclerView, i: Int, id: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.requireViewById<TextView>(id)
        // overlay, notification access, system settings, battery; then auto-start (lock screen and popup are vivo / MI only)
        assertEquals(4, list1.adapter!!.itemCount)
        assertEquals("悬浮窗权限(显示在其他应用上层)", row(list1, 0, R.id.titleTv).text)
        assertEquals("已开启", row(list1, 0, R.id.checkTv).text)
        assertFalse(row(list1, 0, R.id.checkTv).isClickable)
        assertEquals("去开启", row(list1, 1, R.id.checkTv).text)
        val list2 = fix.requireViewById<RecyclerView>(R.id.recycler2)
        assertEquals(1, list2.adapter!!.itemCount)
        assertEquals("去检查", row(list2, 0, R.id.checkTv).text)

        // Tapping an off row opens the settings page directly, not for a result, and after 100 ms
        // the tip page with flag 2 follows.
        row(list1, 1, R.id.checkTv).performClick()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(fix).nextStartedActivity.action)
        idle(100)
        assertEquals(2, shadowOf(fix).nextStartedActivity.getIntExtra("tipsFlag", 0))
    }
}
