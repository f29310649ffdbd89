/*
 * Shows one rewarded video per show call for a page, following the interstitial flow: a cached ad
 * plays at once, otherwise it plays from the load callback when the page is at least started. A
 * flag local to each call records whether the reward arrived, and onClose reports it. Play start,
 * play end, reward, failure and close also reach the library-wide callback. A destroy observer
 * detaches the listener, and preLoad fills the cache for a placement.
 */
package com.caldedex.topon.module.reward

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.caldedex.topon.TopOnGlobalCallBack
import com.caldedex.topon.TopOnLib
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import timber.log.Timber

/**
 * 激励视频广告帮助：有缓存时立即展示，否则加载完成后展示；关闭时告知是否已获得奖励。
 * 事件同时交给全局回调，生命周期结束后不再回调
 */
class RewardAdHelper(
    private val mActivity: Activity,
    private val mLifecycleOwner: LifecycleOwner
) {
    /**
     * Holds only the ad of the latest show call; the destroy handler detaches and clears only this
     * one.
     */
    private var mRewardVideoAd: ATRewardVideoAd? = null

    init {
        mLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                mRewardVideoAd?.setAdListener(null)
                mRewardVideoAd = null
            }
        })
    }

    /**
     * @param onLoaded 广告就绪、即将展示
     * @param onFailed 加载失败
     * @param onClose 广告关闭，参数为是否已获得奖励
     */
    fun show(placementId: String, onLoaded: () -> Unit, onFailed: (AdError?) -> Unit, onClose: (Boolean) -> Unit) {
        val rewardVideoAd = ATRewardVideoAd(mActivity, placementId)
        mRewardVideoAd = rewardVideoAd
        // Local to one show call and captured by its listener, so each call tracks its own reward.
        // It stays false if the user closes before onReward.
        var rewarded = false
        rewardVideoAd.setAdListener(object : ATRewardVideoListener {
            override fun onRewardedVideoAdLoaded() {
                Timber.d("onRewardedVideoAdLoaded")
                // STARTED or RESUMED lets the ad play; below that, the caller gets onFailed(null)
                // and nothing goes to the global callback.
                if (mLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    onLoaded()
                    rewardVideoAd.show(mActivity)
                } else {
                    // The page has left the screen: the ad is kept for a later show.
                    onFailed(null)
                }
            }

            override fun onRewardedVideoAdFailed(adError: AdError?) {
                Timber.d("onRewardedVideoAdFailed, ${adError?.fullErrorInfo}")
                onFailed(adError)
                TopOnLib.globalCallBack?.adError(TopOnGlobalCallBack.AdType.REWARD, adError)
            }

            override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
                // Play start doubles as the show event, so the global callback gets adShow and
                // then adVideoStart.
                TopOnLib.globalCallBack?.adShow(TopOnGlobalCallBack.AdType.REWARD, adInfo)
                TopOnLib.globalCallBack?.adVideoStart(TopOnGlobalCallBack.AdType.REWARD, adInfo)
            }

            override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
                TopOnLib.globalCallBack?.adVideoEnd(TopOnGlobalCallBack.AdType.REWARD, adInfo, true)
            }

            // Only a reward received before the close callback makes onClose see true; the global
            // adReward fires either way.
            override fun onReward(adInfo: ATAdInfo?) {
                rewarded = true
                TopOnLib.globalCallBack?.adReward(adInfo)
            }

            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                // For example, watch, reward, then close gives onClose(true), while closing before
                // the reward gives onClose(false).
                onClose(rewarded)
                TopOnLib.globalCallBack?.adClose(TopOnGlobalCallBack.AdType.REWARD, adInfo)
            }
        })
        // A cached ad plays synchronously inside show with no load; otherwise the load callback
        // above decides whether it plays.
        if (rewardVideoAd.isAdReady) {
            onLoaded()
            rewardVideoAd.show(mActivity)
        } else {
            rewardVideoAd.load()
        }
    }

    companion object {
        /**
         * 预加载，之后同一广告位的展示可直接使用缓存
         */
        fun preLoad(activity: Activity, placementId: String) {
            // No listener is attached, so load results are not seen here; a later show on the same
            // placement checks isAdReady.
            ATRewardVideoAd(activity, placementId).load()
        }
    }
}
