/*
 * Builds an ordered list of permission links for this device and shows one row per link with its
 * current state. The links run as a chain when the user taps or when auto-set is on. Each link
 * gets its position and its next link, and only the first is handed the activity as its result
 * listener here. Each reported result updates the row at that position, so the links list and the
 * LinearLayout's children must stay in the same order. The activity returns RESULT_OK only when
 * the brand-level check passes after the last link or after a required link fails.
 */
package com.sollalia.libpermission.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.sollalia.libpermission.LibPermissionApi
import com.sollalia.libpermission.R
import com.sollalia.libpermission.module.view.BaseActivity
import com.sollalia.libpermission.permission.utils.AbstractPermissionUtil
import com.sollalia.libpermission.permission.utils.AutoLaunchPermissionUtil
import com.sollalia.libpermission.permission.utils.BackgroundPopupPermissionUtil
import com.sollalia.libpermission.permission.utils.FloatWindowPermissionUtil
import com.sollalia.libpermission.permission.utils.GuideTips
import com.sollalia.libpermission.permission.utils.IgnoringBatteryOptimizationsPermissionUtil
import com.sollalia.libpermission.permission.utils.LockScreenShowPermissionUtil
import com.sollalia.libpermission.permission.utils.NotificationListenerServicePermissionUtil
import com.sollalia.libpermission.permission.utils.PermissionResult
import com.sollalia.libpermission.permission.utils.PhoneBrandUtil
import com.sollalia.libpermission.permission.utils.PhoneOSUtil
import com.sollalia.libpermission.permission.utils.SettingPermissionUtils
import com.sollalia.libpermission.permission.utils.UsageAccessSettingsPermissionUtil

/**
 * One-tap permission guide: lists the permissions this brand needs and walks them as one chain of
 * AbstractPermissionUtil links. Once the brand's required set is granted it returns RESULT_OK
 * under request code 19999.
 */
class PermissionGuideActivity : BaseActivity(), PermissionResult {

    companion object {
        /**
         * Callers match on this code in onActivityResult, and both start overloads use it.
         */
        const val REQUEST_CODE = 19999

        /**
         * The result comes back to the fragment's own onActivityResult.
         * skin: the skin also needs usage access (checkSkinPermission).
         */
        fun startActivityForResult(fragment: Fragment, typeFlag: Int, description: String, skin: Boolean = false) {
            fragment.startActivityForResult(intent(fragment.requireContext(), typeFlag, description, skin), REQUEST_CODE)
        }

        fun startActivityForResult(activity: Activity, typeFlag: Int, description: String, skin: Boolean = false) {
            activity.startActivityForResult(intent(activity, typeFlag, description, skin), REQUEST_CODE)
        }

        /**
         * These extra keys must match the ones read in initExtra. The skin flag travels under
         * "flag".
         */
        private fun intent(context: Context, typeFlag: Int, description: String, skin: Boolean) =
            Intent(context, PermissionGuideActivity::class.java)
                .putExtra("typeFlag", typeFlag)
                .putExtra("description", description)
                .putExtra("flag", skin)
    }

    private var description = ""
    private var skin = false
    /**
     * Filled once in initView. A link's index here is also its position and the index of its row.
     */
    private val links = arrayListOf<AbstractPermissionUtil>()

    override fun layoutResId() = R.layout.activity_permission_guide

    override fun initExtra(intent: Intent) {
        description = intent.getStringExtra("description") ?: ""
        skin = intent.getBooleanExtra("flag", false)
    }

    override fun initTitle() {
        titleBar("一键开启权限")
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_description).text = "为保证【$description】正常使用需开启以下权限"
        // The order and the brand rules of SettingPermissionUtils
        val vivoOrMi = PhoneBrandUtil.isVIVO() || PhoneBrandUtil.isMI()
        links.add(FloatWindowPermissionUtil("悬浮窗权限"))
        if (skin) links.add(UsageAccessSettingsPermissionUtil())
        links.add(NotificationListenerServicePermissionUtil())
        links.add(AutoLaunchPermissionUtil("自启动权限"))
        links.add(IgnoringBatteryOptimizationsPermissionUtil())
        if (vivoOrMi) links.add(LockScreenShowPermissionUtil())
        // && binds tighter than ||, so this link is added for vivoOrMi, or for Huawei running
        // Harmony. Example: a Huawei phone without Harmony gets neither this link nor the
        // lock-screen one.
        if (vivoOrMi || PhoneBrandUtil.isHuawei() && PhoneOSUtil.isHarmonyOs()) links.add(BackgroundPopupPermissionUtil())
        val list = findViewById<LinearLayout>(R.id.ll_permission_list)
        links.forEachIndexed { position, link ->
            link.position = position
            // getOrNull gives the last link a null next. Example: with four links, link 3 gets
            // next = null.
            link.next = links.getOrNull(position + 1)
            val row = layoutInflater.inflate(R.layout.item_permission_guide, list, false)
            row.findViewById<TextView>(R.id.tv_guide_name).text = link.permissionShowName
            list.addView(row)
            // The first state shown comes from each link's own check, before any request runs.
            showState(position, link.checkPermission(this))
        }
    }

    override fun initListener() {
        findViewById<View>(R.id.tv_open).setOnClickListener { startChain() }
    }

    override fun initData() {
        // With auto-set on, the chain starts without waiting for a tap.
        if (LibPermissionApi.PERMISSION_AUTO_SET) startChain()
    }

    private fun startChain() {
        // Each start resets the guide-tip count to the full number of links.
        GuideTips.setGuideTipsCount(links.size)
        // first() would throw on an empty list. initView always adds at least four links, so it
        // has something to return.
        links.first().result = this
        links.first().start(this)
    }

    /**
     * position works as the child index because rows are added in link order.
     */
    private fun showState(position: Int, isOpen: Boolean) {
        findViewById<LinearLayout>(R.id.ll_permission_list).getChildAt(position)
            .findViewById<TextView>(R.id.tv_guide_state).text = if (isOpen) "已开启" else "未开启"
    }

    override fun permissionResult(isOpen: Boolean, isLastOne: Boolean, position: Int) {
        // The next link's float has the same tag, so this one must go first.
        GuideTips.dismissGuideTips()
        showState(position, isOpen)
        // This reads as isLastOne || (!isOpen && mustPermission). If the brand check still fails,
        // the activity stays open and the user can tap again.
        if (isLastOne || !isOpen && links[position].mustPermission) {
            // skin picks the check that includes usage access, matching the extra link added in
            // initView.
            val granted = if (skin) SettingPermissionUtils.checkSkinPermission(this)
            else SettingPermissionUtils.checkLockScreenPermission(this)
            if (granted) {
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A tip may still be showing if the user leaves mid-chain, so it is dismissed here as
        // well.
        GuideTips.dismissGuideTips()
    }
}
