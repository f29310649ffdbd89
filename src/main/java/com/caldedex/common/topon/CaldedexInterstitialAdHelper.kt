package com.caldedex.common.topon

import androidx.core.app.ComponentActivity
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.topon.TopOnGlobalCallBack
import com.caldedex.topon.module.interstitial.InterstitialAdHelper

/**
 * 按开关展示插屏广告：[actionSwitcher]对应的插屏开关打开时，开始加载调用[onLoad]，
 * 加载失败调用[onFailed]；无论是否展示、是否失败，最后都调用show的onClose，调用方的后续操作在其中进行
 */
class CaldedexInterstitialAdHelper(
    private val activity: ComponentActivity,
    private val placementId: String,
    private val actionSwitcher: String,
    private val onLoad: () -> Unit,
    private val onFailed: () -> Unit
) {
    /**
     * @param isShowLoading 加载期间是否调用onLoad（由调用方显示加载框）
     */
    fun show(onClose: () -> Unit, isShowLoading: Boolean = true) {
        if (!AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, actionSwitcher)) {
            onClose()
            return
        }
        if (isShowLoading) {
            onLoad()
        }
        InterstitialAdHelper(activity, activity).show(
            placementId,
            onLoaded = {},
            onFailed = {
                onFailed()
                onClose()
            },
            onClose = onClose
        )
    }
}
