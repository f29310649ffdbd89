/*
 * Supplies the fixed share targets as a new two-element list on every call, in display order. The
 * context parameter is not read, so null is accepted.
 */
package com.sollalia.lib.wallpager.module.dialog

import android.content.Context
import com.sollalia.lib.wallpager.data.bean.ShareBean

object ShareDataProvider {

    /**
     * Share targets: each iconName has a drawable icon_share_<iconName>, and packName/className
     * name the target app's image-share activity.
     */
    fun getShareConfig(context: Context?): List<ShareBean> {
        return listOf(
            ShareBean("wechat", "微信", "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"),
            ShareBean("qq", "QQ", "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
        )
    }
}
