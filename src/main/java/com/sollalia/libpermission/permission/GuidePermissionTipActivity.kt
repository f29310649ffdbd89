/*
 * Shows a full-screen guide telling the user where to switch on one permission in the phone's
 * settings. The guide depends on an integer flag from the launching intent and on the device brand
 * or OS. The flag picks a permission group, and brand checks inside each group pick which ViewStub
 * to inflate and how to fill its texts. Key phrases are highlighted through SpanBuilder color
 * ranges given as character offsets. Every screen shares the base layout's tv_know button, which
 * closes the activity.
 */
package com.sollalia.libpermission.permission

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.sollalia.libpermission.R
import com.sollalia.libpermission.permission.utils.AppUtils
import com.sollalia.libpermission.permission.utils.PhoneBrandUtil
import com.sollalia.libpermission.permission.utils.PhoneOSUtil
import com.sollalia.libpermission.permission.utils.SpanBuilder

import org.jetbrains.anko.startActivity

/**
 * Holds no state beyond its views; everything is decided once in onCreate from the intent extra.
 */
class GuidePermissionTipActivity : AppCompatActivity() {

    companion object {

        /**
         * Opens the guide for one flag value; the flag is read back under the same "tipsFlag" key
         * in onCreate.
         */
        fun startActivity(context: Activity, tipsFlag: Int) {
            // The extra key here must stay identical to the key passed to getIntExtra, or every
            // launch falls back to the default 0 and shows only the base layout.
            context.startActivity<GuidePermissionTipActivity>(
                "tipsFlag" to tipsFlag
            )
        }
    }

    /**
     * Inflates at most one ViewStub per launch, chosen by flag and brand; views inside a stub
     * exist only after its inflate call, so each lookup of a stub child comes after the matching
     * inflate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base layout supplies the close button and the stubs; the per-case content lives
        // inside the stubs.
        setContentView(R.layout.activity_guide_permission_tip_flow_window)
        // The close button works on every screen, including flags with no matching case.
        findViewById<TextView>(R.id.tv_know).setOnClickListener {
            finish()
        }
        // No else branch: a missing extra (default 0) or an unknown value leaves only the base
        // layout with its close button.
        when (intent.getIntExtra("tipsFlag", 0)) {

            // Flag 1 guides the overlay permission.
            1 -> {
                // MI devices below Android 10 reuse the lock-screen stub layout and retitle it as
                // the overlay switch; all others use the dedicated overlay stub.
                if (PhoneBrandUtil.isMI() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                    findViewById<ViewStub>(R.id.viewstub_lock_screen_show_vivo).inflate()

                    // Offsets count characters of this string: index 2 is the opening bracket 【
                    // and index 8 is the closing 】, so 2..9 spans the bracketed name if
                    // SpanBuilder's end is exclusive.
                    findViewById<TextView>(R.id.tv_lock_screen_show_title_vivo).text =
                        SpanBuilder("找到【显示悬浮窗】并开启。").color(this, 2, 9, R.color.main_color)
                            .build()
                    findViewById<TextView>(R.id.tv_app_name_vivo).text = "显示悬浮窗"
                    // Replaces the layout's switch picture with a check icon and pads it by 40
                    // pixels on each side.
                    findViewById<ImageView>(R.id.iv_switch_lock_screen).setPadding(40, 40, 40, 40)
                    findViewById<ImageView>(R.id.iv_switch_lock_screen).setImageResource(R.drawable.ic_baseline_check_circle_24)
                } else {
                    // This stub has its own close icon, wired to finish like tv_know.
                    findViewById<ViewStub>(R.id.viewstub_flow_window).inflate()
                    findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                        finish()
                    }

                    // Shows the app version so the guide looks like the real settings page.
                    findViewById<TextView>(R.id.tv_app_version).text =
                        "版本" + AppUtils.getVersionName(this)

                    // Reached by Huawei devices and by MI devices on Android 10 and later; only
                    // the brand-specific wording differs between these branches.
                    if (PhoneBrandUtil.isHuawei() || PhoneBrandUtil.isMI()) {
                        findViewById<TextView>(R.id.tv_permission_title).text = "显示在其他应用的上层"
                        findViewById<TextView>(R.id.tv_permission_name).text = "在其他应用的上层显示"
                        findViewById<TextView>(R.id.tv_4).text = "2.开启“显示在其他应用的上层”"
                    } else if (PhoneBrandUtil.isVIVO()) {
                        findViewById<TextView>(R.id.tv_permission_title).text = "显示在其他应用的上层"
                        findViewById<TextView>(R.id.tv_permission_name).text = "允许显示在其他应用的上层"
                        findViewById<TextView>(R.id.tv_4).text = "2.开启“允许显示在其他应用的上层”"
                    } else if (PhoneBrandUtil.isSamsung()) {
                        findViewById<TextView>(R.id.tv_permission_title).text = "显示在顶部"
                    }
                }
            }
            // Flag 2 guides notification access; the same stub is used for every brand, and only
            // the title changes for Samsung and OPPO.
            2 -> {

                findViewById<ViewStub>(R.id.viewstub_notification_listener_service)
                    .inflate()

                // Offsets 7..14 cover the bracketed 【通知使用权】: index 7 is 【 and index 13 is 】.
                findViewById<TextView>(R.id.tv_notification_title).text =
                    SpanBuilder("该设置需要开启【通知使用权】，以避免设置失效，该权限不会被用于获取其他信息，请放心开启。").color(
                        this,
                        7,
                        14,
                        R.color.main_color
                    )
                        .build()


                val appName = ""


                findViewById<TextView>(R.id.tv_notification_content).text =
                    SpanBuilder("找到【$appName】并开启。").color(this, 2, 4, R.color.main_color)
                        .build()

                // Any other brand keeps the layout's default permission title.
                if (PhoneBrandUtil.isSamsung()) {
                    findViewById<TextView>(R.id.tv_permission_title_notification).text =
                        "通知访问"
                } else if (PhoneBrandUtil.isOPPO()) {
                    findViewById<TextView>(R.id.tv_permission_title_notification).text =
                        "设备和应用通知"
                }
            }
            // Flag 3 guides auto-start. The branches are checked in order OPPO, Samsung, vivo,
            // HarmonyOS, MI, then the fallback, so a device matching an earlier check never
            // reaches a later one.
            3 -> {
                if (PhoneBrandUtil.isOPPO()) {

                    findViewById<ViewStub>(R.id.viewstub_auto_launch_oppo).inflate()

                    // 4..10 spans 【耗电管理】 after the "1、找到" prefix; the second step's 2..6 spans
                    // 【开启】.
                    findViewById<TextView>(R.id.tv_auto_launch_title_oppo).text = SpanBuilder(
                        "1、找到【耗电管理】，点击进入"
                    ).color(
                        this,
                        4,
                        10,
                        R.color.main_color
                    ).build()
                    findViewById<TextView>(R.id.tv_auto_launch_title_oppo2).text = SpanBuilder(
                        "2、【开启】允许应用自启动、允许应用关联启动、允许完全后台行为"
                    ).color(
                        this,
                        2,
                        6,
                        R.color.main_color
                    ).build()
                } else if (PhoneBrandUtil.isSamsung()) {

                    // Samsung gets its own stub; the MI branch below inflates the same stub and
                    // retitles it.
                    findViewById<ViewStub>(R.id.viewstub_auto_launch_samsung).inflate()

                    val appName = ""
                    // The second color range is counted from the end of the text, so it stays on
                    // 【开启】 whatever the length of appName. For example, length-7 lands on 【 and
                    // length-3 on 状, which follows 】.
                    findViewById<TextView>(R.id.tv_auto_launch_title_samsung).text = SpanBuilder(
                        "找到【自动运行应用程序】，点击进入，找到【${appName}】并保证该按钮为【开启】状态。"
                    ).color(
                        this,
                        2,
                        12,
                        R.color.main_color
                    ).color(
                        this, "找到【自动运行应用程序】，点击进入，找到【${appName}】并保证该按钮为【开启】状态。".length - 7,
                        "找到【自动运行应用程序】，点击进入，找到【${appName}】并保证该按钮为【开启】状态。".length - 3,
                        R.color.main_color
                    )
                        .build()
                } else if (PhoneBrandUtil.isVIVO()) {

                    // vivo shows two steps, one for auto-start and one for associated launch, both
                    // ending with the same end-counted 【开启】 highlight.
                    findViewById<ViewStub>(R.id.viewstub_auto_launch_vivo).inflate()

                    val appName = ""
                    // The end-counted offsets are the same trick as in the Samsung branch: the
                    // last seven characters are 【开启】状态。, so the span begins at 【.
                    findViewById<TextView>(R.id.tv_auto_launch_title_vivo).text = SpanBuilder(
                        "找到【${appName}】并保证该按钮为【开启】状态。"
                    ).color(
                        this,
                        "找到【${appName}】并保证该按钮为【开启】状态。".length - 7,
                        "找到【${appName}】并保证该按钮为【开启】状态。".length - 3,
                        R.color.main_color
                    )
                        .build()
                    findViewById<TextView>(R.id.tv_auto_launch_title_vivo2).text = SpanBuilder(
                        "点击【关联启动】，找到【${appName}】并保证该按钮为【开启】状态。"
                    ).color(
                        this,
                        2,
                        8,
                        R.color.main_color
                    ).color(
                        this,
                        "点击【关联启动】，找到【${appName}】并保证该按钮为【开启】状态。".length - 7,
                        "点击【关联启动】，找到【${appName}】并保证该按钮为【开启】状态。".length - 3,
                        R.color.main_color
                    )
                        .build()

                } else if (PhoneOSUtil.isHarmonyOs()) {

                    // HarmonyOS asks the user to switch the app's automatic management to 【关闭】 and
                    // then enable the options in the dialog that follows.
                    findViewById<ViewStub>(R.id.viewstub_auto_launch_harmony).inflate()

                    findViewById<TextView>(R.id.tv_auto_launch_title_harmony).text = SpanBuilder(
                        "点击【应用启动管理】"
                    ).color(
                        this,
                        2,
                        10,
                        R.color.main_color
                    ).build()
                    // The end-counted range here lands on 【关闭】, which has the same length as 【开启】,
                    // so the same -7 and -3 offsets apply.
                    findViewById<TextView>(R.id.tv_auto_launch_title3_harmony).text = SpanBuilder(
                        "找到【${""}】并保证该按钮为【关闭】状态。"
                    ).color(
                        this,
                        "找到【${""}】并保证该按钮为【关闭】状态。".length - 7,
                        "找到【${""}】并保证该按钮为【关闭】状态。".length - 3,
                        R.color.main_color
                    )
                        .build()
                    // Two fixed ranges: index 12 is the 【 before 开启 and 15 its 】, and index 25 is
                    // the 【 before 确定 and 28 its 】, so 12..16 and 25..29 cover both bracketed
                    // words.
                    findViewById<TextView>(R.id.tv_auto_launch_title2_harmony).text =
                        SpanBuilder(
                            "点击关闭后会弹出弹窗，需【开启】以下三个权限后点击【确定】。"
                        ).color(
                            this,
                            12,
                            16,
                            R.color.main_color
                        ).color(
                            this,
                            25,
                            29,
                            R.color.main_color
                        )
                            .build()
                } else if (PhoneBrandUtil.isMI()) {
                    // MI reuses the Samsung auto-start stub, which is why the title view is
                    // overwritten just below.
                    findViewById<ViewStub>(R.id.viewstub_auto_launch_samsung).inflate()

                    val appName = ""
                    findViewById<TextView>(R.id.tv_auto_launch_title_samsung).text = SpanBuilder(
                        "找到【$appName】并保证该按钮为【开启】状态。"
                    ).color(this, 2, 4, R.color.main_color)
                        .color(
                            this,
                            "找到【$appName】并保证该按钮为【开启】状态。".length - 7,
                            "找到【$appName】并保证该按钮为【开启】状态。".length - 3,
                            R.color.main_color
                        )
                        .build()
                    findViewById<TextView>(R.id.tv_permission_title_auto_launch_samsung).text =
                        "自启动管理"

                } else {

                    // Fallback for every other device: one instruction that also tells the user
                    // they may skip.
                    findViewById<ViewStub>(R.id.viewstub_auto_launch_other).inflate()

                    val appName = ""
                    findViewById<TextView>(R.id.tv_auto_launch_title_other).text = SpanBuilder(
                        "找到【$appName】并开启【自启动】,如未找到该权限，可自行在【设置】页面打开该权限，或跳过"
                    ).color(this, 2, 4, R.color.main_color)
                        .color(this, 7, 12, R.color.main_color)
                        .build()
                }
            }
            // Flag 4 guides showing on the lock screen; only vivo and MI have a guide, and every
            // other device closes at once.
            4 -> {
                // MI devices reach this check only for flag 4, so it cannot clash with the flag-1
                // MI branch that inflates the same stub.
                if (PhoneBrandUtil.isVIVO() || PhoneBrandUtil.isMI()) {
                    findViewById<ViewStub>(R.id.viewstub_lock_screen_show_vivo).inflate()

                    findViewById<TextView>(R.id.tv_lock_screen_show_title_vivo).text =
                        SpanBuilder("找到【锁屏显示】并开启。").color(this, 2, 8, R.color.main_color)
                            .build()

                } else
                    finish()
            }
            // Flag 5 guides opening screens from the background. vivo and MI reuse the lock-screen
            // stub with new texts, Huawei on HarmonyOS gets its own stub, and every other device
            // closes.
            5 -> {
                if (PhoneBrandUtil.isVIVO() || PhoneBrandUtil.isMI()) {
                    findViewById<ViewStub>(R.id.viewstub_lock_screen_show_vivo).inflate()

                    findViewById<TextView>(R.id.tv_app_name_vivo).text =
                        "后台弹出界面"
                    findViewById<TextView>(R.id.tv_lock_screen_show_title_vivo).text =
                        SpanBuilder("找到【后台弹出界面】并开启。").color(this, 2, 10, R.color.main_color)
                            .build()
                } else if (PhoneBrandUtil.isHuawei() && PhoneOSUtil.isHarmonyOs()) {

                    // The IDs below are looked up in the activity's whole view tree after
                    // inflation, so they must exist in the HarmonyOS background-popup stub for
                    // these calls to find them.
                    findViewById<ViewStub>(R.id.viewstub_background_popup_harmony).inflate()
                    findViewById<TextView>(R.id.tv_app_version_harmony).text =
                        "版本" + AppUtils.getVersionName(this)
                    findViewById<TextView>(R.id.tv_auto_launch_title_oppo).text = SpanBuilder(
                        "1、找到【权限】，点击进入"
                    ).color(
                        this,
                        4,
                        8,
                        R.color.main_color
                    ).build()
                    findViewById<TextView>(R.id.tv_auto_launch_title_oppo2).text = SpanBuilder(
                        "2、找到【后台弹窗】，点击进入，选择【允许】"
                    ).color(
                        this,
                        4,
                        10,
                        R.color.main_color
                    ).color(
                        this,
                        18,
                        22,
                        R.color.main_color
                    ).build()
                } else
                    finish()
            }
            // Flag 6 guides turning off battery optimization on MI only; 3..8 spans 【无限制】 after
            // the "设置为" prefix. Every other device closes.
            6 -> {
                if (PhoneBrandUtil.isMI()) {
                    findViewById<ViewStub>(R.id.viewstub_ignoring_battery_optimizations_mi).inflate()

                    findViewById<TextView>(R.id.tv_lock_screen_show_title_mi).text =
                        SpanBuilder("设置为【无限制】").color(this, 3, 8, R.color.main_color)
                            .build()
                } else
                    finish()
            }
            // Flag 7 guides accessibility; Samsung and vivo/OPPO have separate stubs, and 4..23 on
            // the Samsung first step covers the whole bracketed phrase after "1、找到".
            7 -> {
                if (PhoneBrandUtil.isSamsung()) {
                    findViewById<ViewStub>(R.id.viewstub_accessibility_samsung).inflate()
                    findViewById<TextView>(R.id.tv_accessibility_des_samsung).text =
                        SpanBuilder("一键开启权限需开启【无障碍权限】，开启后${""}可帮助您自动开其视频铃声所需权限。该权限不会被用于其他用途，请放心开启")
                            .color(this, 9, 16, R.color.main_color).build()
                    findViewById<TextView>(R.id.tv_accessibility_samsung).text =
                        SpanBuilder("1、找到【已安装的应用程序（或已安装的服务）】，点击进入")
                            .color(this, 4, 23, R.color.main_color).build()
                    findViewById<TextView>(R.id.tv_accessibility_samsung2).text =
                        SpanBuilder("2、找到【${""}】并开启。")
                            .color(this, 4, 6, R.color.main_color).build()
                } else if (PhoneBrandUtil.isVIVO() || PhoneBrandUtil.isOPPO()){
                    findViewById<ViewStub>(R.id.viewstub_accessibility_vivo).inflate()
                    findViewById<TextView>(R.id.tv_accessibility_des_vivo).text =
                        SpanBuilder("一键开启权限需开启【无障碍权限】，开启后${""}可帮助您自动其视频铃声所需权限。该权限不会被用于其他用途，请放心开启")
                            .color(this, 9, 16, R.color.main_color).build()
                    findViewById<TextView>(R.id.tv_accessibility_samsung).text =
                        SpanBuilder("1、找到【${""}】，点击进入，并开启")
                            .color(this, 4, 6, R.color.main_color).build()
                }
            }
            // Flag 8 inflates the usage-access stub as it is, with no texts set in code and no
            // brand check.
            8 -> {
                findViewById<ViewStub>(R.id.viewstub_usage_access_settings).inflate()
            }
        }

    }
}
