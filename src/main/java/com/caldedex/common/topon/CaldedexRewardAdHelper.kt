package com.caldedex.common.topon

import androidx.core.app.ComponentActivity
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.topon.TopOnGlobalCallBack
import com.caldedex.topon.module.reward.RewardAdHelper

/**
 * 按开关展示激励视频广告：[actionSwitcher]对应的激励开关打开时，开始加载调用[onLoad]，
 * 加载失败调用[onFailed]；最后调用show的onClose，参数为是否获得奖励（开关关闭、无需看广告时为true）
 */
class CaldedexRewardAdHelper(
    private val activity: ComponentActivity,
    private val placementId: String,
    private val actionSwitcher: String,
    private val onLoad: () -> Unit,
    private val onFailed: () -> Unit
) {
    fun show(onClose: (Boolean) -> Unit) {
        if (!AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.REWARD, actionSwitcher)) {
            onClose(true)
            return
        }
        onLoad()
        RewardAdHelper(activity, activity).show(
            placementId,
            onLoaded = {},
            onFailed = {
                onFailed()
                onClose(false)
            },
            onClose = onClose
        )
    }
}
