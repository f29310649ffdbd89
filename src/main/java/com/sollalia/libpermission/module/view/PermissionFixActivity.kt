/*
 * Screen that shows permission fix entries from LibPermissionApi's delegate in two RecyclerViews.
 * initData sends type-1 entries to the first list and the rest to the second, after brand and OS
 * filtering. Tapping a row's checkTv view asks that entry's permission type to request its
 * permission. The first list is redrawn on every resume.
 */
package com.sollalia.libpermission.module.view

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollalia.libpermission.LibPermissionApi
import com.sollalia.libpermission.R
import com.sollalia.libpermission.module.adapter.PermissionFixAdapter
import com.sollalia.libpermission.module.model.PermissionFixModel
import com.sollalia.libpermission.module.model.PermissionFixType
import com.sollalia.libpermission.permission.utils.PhoneBrandUtil
import com.sollalia.libpermission.permission.utils.PhoneOSUtil

class PermissionFixActivity : BaseActivity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    PermissionFixActivity::class.java
                )
            )
        }
    }

    /**
     * Both adapters are created lazily on first use in initView and shared with initListener and
     * initData, which the template calls in that order.
     */
    private val permissionFixAdapter1: PermissionFixAdapter by lazy { PermissionFixAdapter() }

    private val permissionFixAdapter2: PermissionFixAdapter by lazy { PermissionFixAdapter() }

    private var pageName = "权限修复"

    override fun layoutResId(): Int {
        return R.layout.activity_permission_fix
    }

    override fun initTitle() {
        super.initTitle()
        // Builds the title bar into the root before the template calls setContentView, so the page
        // content can be placed below it.
        titleBar(pageName)
    }

    override fun initView() {
        super.initView()
        findViewById<RecyclerView>(R.id.recycler1).layoutManager = LinearLayoutManager(activity)
        findViewById<RecyclerView>(R.id.recycler1).adapter = permissionFixAdapter1

        findViewById<RecyclerView>(R.id.recycler2).layoutManager = LinearLayoutManager(activity)
        findViewById<RecyclerView>(R.id.recycler2).adapter = permissionFixAdapter2
    }

    override fun initListener() {
        super.initListener()
        permissionFixAdapter1.addChildClickViewIds(R.id.checkTv)
        // position indexes the adapter's current data, so the clicked row's own entry requests its
        // permission with this activity.
        permissionFixAdapter1.setOnItemChildClickListener { adapter, view, position ->
            permissionFixAdapter1.getItem(position).permissionFixType.requestPermission(activity)
        }

        permissionFixAdapter2.addChildClickViewIds(R.id.checkTv)
        permissionFixAdapter2.setOnItemChildClickListener { adapter, view, position ->
            permissionFixAdapter2.getItem(position).permissionFixType.requestPermission(activity)
        }
    }

    override fun initData() {
        super.initData()
        val checkableModels = arrayListOf<PermissionFixModel>()
        val otherModels = arrayListOf<PermissionFixModel>()

        val isHuaweiHarmony = PhoneBrandUtil.isHuawei() && PhoneOSUtil.isHarmonyOs()
        val isVivoOrMi = PhoneBrandUtil.isVIVO() || PhoneBrandUtil.isMI()

        // If the delegate or its data is null, both lists stay empty.
        LibPermissionApi.libPermissionDelegate?.permissionFixData()?.forEach {
            // Example: an entry with type 1 goes to the first list on any device, while a
            // LOCK_SCREEN entry with another type on a device that is neither VIVO nor MI lands in
            // neither list.
            if (it.permissionFixType.type == 1) {
                checkableModels.add(it)
            } else {
                // LOCK_SCREEN is listed only on VIVO or MI; BACKGROUND_POPUP also on Huawei with
                // HarmonyOS; every other type always.
                if (it.permissionFixType == PermissionFixType.LOCK_SCREEN) {
                    if (isVivoOrMi) {
                        otherModels.add(it)
                    }
                } else if (it.permissionFixType == PermissionFixType.BACKGROUND_POPUP) {
                    if (isVivoOrMi || isHuaweiHarmony) {
                        otherModels.add(it)
                    }
                } else {
                    otherModels.add(it)
                }
            }
        }

        // setNewInstance replaces each adapter's data with the freshly built list.
        permissionFixAdapter1.setNewInstance(checkableModels)
        permissionFixAdapter2.setNewInstance(otherModels)
    }

    override fun onResume() {
        super.onResume()
        // Only the first list is redrawn on resume, for example after returning from a permission
        // request; this also runs right after onCreate, and the second list keeps its bound rows.
        permissionFixAdapter1.notifyDataSetChanged()
    }
}
