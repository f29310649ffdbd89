/*
 * Shows one interstitial ad per show call for a page. A cached ad is shown at once; otherwise the
 * ad is loaded and shown from the load callback, but only if the page is at least started. The
 * caller's callbacks report ready, failure and close. Failures, clicks, shows and closes also go
 * to the library-wide callback when one is set. A lifecycle observer detaches the listener on
 * destroy, and preLoad warms the cache for a placement so that a later show finds the ad ready.
 */
package com.caldedex.topon.module.interstitial

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.caldedex.topon.TopOnGlobalCallBack
import com.caldedex.topon.TopOnLib
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import timber.log.Timber

/**
 * 插屏广告帮助：有缓存时立即展示，否则加载完成后展示；事件同时交给全局回调。
 * 生命周期结束后不再回调
 */
class InterstitialAdHelper(
    private val mActivity: Activity,
    private val mLifecycleOwner: LifecycleOwner
) {
    /**
     * Holds only the latest show call's ad, and only its listener is cleared on destroy.
     */
    private var mInterstitial: ATInterstitial? = null

    init {
        // Registered from init, so the helper must be built on the main thread, as the lifecycle
        // requires for addObserver.
        mLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                mInterstitial?.setAdListener(null)
                mInterstitial = null
            }
        })
    }

    /**
     * @param onLoaded 广告就绪、即将展示
     * @param onFailed 加载失败
     * @param onClose 广告关闭
     */
    fun show(placementId: String, onLoaded: () -> Unit, onFailed: (AdError?) -> Unit, onClose: () -> Unit) {
        val interstitial = ATInterstitial(mActivity, placementId)
        mInterstitial = interstitial
        interstitial.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
                Timber.d("onInterstitialAdLoaded")
                // STARTED covers both started and resumed, so an ad that loads while the page is
                // only created or is stopped is not shown.
                if (mLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    onLoaded()
                    interstitial.show(mActivity)
                } else {
                    // The page has left the screen: the ad is kept for a later show.
                    onFailed(null)
                }
            }

            override fun onInterstitialAdLoadFail(adError: AdError?) {
                Timber.d("onInterstitialAdLoadFail, ${adError?.fullErrorInfo}")
                onFailed(adError)
                // Only load failures reach the global adError. A load that finishes off screen
                // goes to onFailed with null and is not reported globally.
                TopOnLib.globalCallBack?.adError(TopOnGlobalCallBack.AdType.INTERSTITIAL, adError)
            }

            override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
                TopOnLib.globalCallBack?.adClick(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
            }

            override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
                TopOnLib.globalCallBack?.adShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
            }

            override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
                // The caller's onClose runs before the global close event.
                onClose()
                TopOnLib.globalCallBack?.adClose(TopOnGlobalCallBack.AdType.INTERSTITIAL, adInfo)
            }
        })
        // With a cached ad, onLoaded and show run synchronously inside this call and no load
        // starts. The listener set above still receives the show, click and close events.
        if (interstitial.isAdReady) {
            onLoaded()
            interstitial.show(mActivity)
        } else {
            interstitial.load()
        }
    }

    companion object {
        /**
         * 预加载，之后同一广告位的展示可直接使用缓存
         */
        fun preLoad(activity: Activity, placementId: String) {
            // This instance gets no listener and is dropped after load, so nothing here observes
            // the result. show later checks isAdReady on a new instance for the same placement.
            ATInterstitial(activity, placementId).load()
        }
    }
}
