/*
 * Wraps one splash ad load-and-show flow for an activity and forwards its events to an optional
 * screen listener and to the library-wide global callback. show() shows a ready ad at once, or
 * starts a load that onAdLoaded later shows if the lifecycle owner is resumed. When show() is
 * asked for it, one extra load follows to refill the cache, and mNeedShowAd marks that load's
 * result as not to be shown. ON_DESTROY from the lifecycle owner detaches the SDK listeners.
 */
package com.caldedex.topon.module.splash

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.caldedex.topon.TopOnGlobalCallBack
import com.caldedex.topon.TopOnLib
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.anythink.splashad.api.ATSplashSkipInfo
import timber.log.Timber

/**
 * 开屏广告帮助
 */
class SplashAdHelper(
    private val mActivity: Activity,
    private val mLifecycleOwner: LifecycleOwner,
    mDefaultConfig: String,
    mPlacementId: String,
    mAdType: TopOnGlobalCallBack.AdType,
    mScenarioId: String? = null,
    mTimeout: Int = 5000,
    mATSplashAdListener: SimpleATSplashAdListener? = null,
    private val mSkipInfo: ATSplashSkipInfo? = null,
) {

    /**
     * Container from the latest show() call, also used by the deferred show in onAdLoaded and
     * emptied on dismiss; it stays null until show() runs.
     */
    private var mAdContainer: ViewGroup? = null

    /**
     * Whether one cache load is still owed; loadNext consumes it, so each show() call adds at most
     * one extra load.
     */
    private var mNeedLoadNext: Boolean = false

    /**
     * True while the pending load is meant to be displayed; loadNext sets it false so a cache
     * load's result is kept, not shown.
     */
    private var mNeedShowAd: Boolean = true

    init {
        // This block runs before mSplashAd is created, but release() only touches mSplashAd at
        // ON_DESTROY, when every property is set.
        mLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    release()
                }
                else -> Unit
            }
        })
    }

    /**
     * Translates SDK events into calls on the screen listener and the global callback, and decides
     * when a finished load is shown.
     */
    private val mAtSplashAdListener = object : ATSplashAdListener {
        override fun onAdLoaded(isTimeout: Boolean) {
            Timber.d("onAdLoaded, isTimeout: $isTimeout")
            // 超时，不做处理。
            if (isTimeout) {
                return
            }
            // isTimeout == false
            if (mLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (mSplashAd.isAdReady && mNeedShowAd) {
                    if (mSkipInfo != null) {
                        mSplashAd.show(mActivity, mAdContainer, mSkipInfo)
                    } else {
                        mSplashAd.show(mActivity, mAdContainer)
                    }
                }
                mATSplashAdListener?.onAdLoaded(false)
            } else if (mNeedShowAd) {
                // Only a load meant for showing closes the screen; a cache load leaves it alone.
                mATSplashAdListener?.onAdDismiss(null, null)
            }
            // After a display load this starts the owed cache load; after a cache load the flag is
            // already cleared, so nothing more loads.
            loadNext()
        }

        override fun onAdLoadTimeout() {
            Timber.d("onAdLoadTimeout")
            mATSplashAdListener?.onAdLoadTimeout()
        }

        override fun onNoAdError(adError: AdError?) {
            Timber.d("onNoAdError, adError: ${adError?.fullErrorInfo}")
            // A failed load also starts the cache load if one was requested. Only the failure of a
            // load meant for showing reaches the screen; a failed cache load leaves the shown ad.
            val needShowAd = mNeedShowAd
            loadNext()
            if (needShowAd) mATSplashAdListener?.onNoAdError(adError)
            // The global callback is told of every failure, including failed cache loads that the
            // screen never hears about.
            TopOnLib.globalCallBack?.adError(mAdType, adError)
        }

        override fun onAdShow(adInfo: ATAdInfo?) {
            Timber.d("onAdShow, adInfo: $adInfo")
            mATSplashAdListener?.onAdShow(adInfo)
            TopOnLib.globalCallBack?.adShow(mAdType, adInfo)
        }

        override fun onAdClick(adInfo: ATAdInfo?) {
            Timber.d("onAdClick, adInfo: $adInfo")
            mATSplashAdListener?.onAdClick(adInfo)
            TopOnLib.globalCallBack?.adClick(mAdType, adInfo)
        }

        override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
            Timber.d("onAdDismiss, adInfo: $adInfo, extraInfo: $extraInfo")
            // Clears the finished ad's views so the container can be reused by a later show().
            mAdContainer?.removeAllViews()
            mATSplashAdListener?.onAdDismiss(adInfo, extraInfo)
            TopOnLib.globalCallBack?.adClose(mAdType, adInfo)
        }
    }

    /**
     * 加载开屏广告。
     */
    private val mSplashAd: ATSplashAd = ATSplashAd(
        mActivity, mPlacementId, mAtSplashAdListener, mTimeout, mDefaultConfig
    ).apply {
        // Of the source events, only a filled source is reported, as adLoad to the global
        // callback; the others are ignored.
        setAdSourceStatusListener(object : ATAdSourceStatusListener {
            override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?) {
            }

            override fun onAdSourceBiddingFilled(adInfo: ATAdInfo?) {
            }

            override fun onAdSourceBiddingFail(adInfo: ATAdInfo?, adError: AdError?) {
            }

            override fun onAdSourceAttempt(adInfo: ATAdInfo?) {
            }

            override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {
                TopOnLib.globalCallBack?.adLoad(mAdType, adInfo)
            }

            override fun onAdSourceLoadFail(adInfo: ATAdInfo?, adError: AdError?) {
            }
        })
    }

    init {
        // Runs after mSplashAd exists and passes the scenario id as given, null when none was
        // supplied.
        ATSplashAd.entryAdScenario(mPlacementId, mScenarioId)
    }

    /**
     * 展示广告。
     * @param adContainer 广告容器。
     * @param needLoadNext 是否需要加载下一个广告，用于缓存。
     * @param width 容器宽度像素px。
     * @param height 容器高度像素px。
     */
    fun show(adContainer: ViewGroup, needLoadNext: Boolean = false, width: Int? = null, height: Int? = null) {
        mAdContainer = adContainer

        // Without an explicit width, the display's width in pixels is used.
        val myWidth = width ?: mActivity.resources.displayMetrics.widthPixels
        // Without an explicit height, the real display height is used, which includes system bars,
        // so the ad can span the full screen.
        val myHeight = height ?: (mActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let { windowManager ->
            val point = Point()
            windowManager.defaultDisplay.getRealSize(point)
            point.y
        }

        // 设置广告宽高。
        mSplashAd.setLocalExtra(
            mapOf(
                "key_width" to myWidth,
                "key_height" to myHeight
            )
        )

        // Set before branching so that loadNext sees it on either path.
        mNeedLoadNext = needLoadNext

        // Example: show(c, true) with nothing cached calls loadAd with mNeedShowAd true;
        // onAdLoaded shows the ad, and loadNext loads once more with mNeedShowAd false, so that
        // result waits for the next show().
        if (mSplashAd.isAdReady) {
            if (mSkipInfo != null) {
                mSplashAd.show(mActivity, adContainer, mSkipInfo)
            } else {
                mSplashAd.show(mActivity, adContainer)
            }
            loadNext()
        } else {
            mSplashAd.loadAd()
            // Marks this load for display, undoing a false left by an earlier cache load.
            mNeedShowAd = true
        }
    }

    /**
     * Does nothing unless show() asked for a cache load, and resets both flags so a single request
     * triggers only one extra load.
     */
    private fun loadNext() {
        if (mNeedLoadNext) {
            mNeedLoadNext = false
            mNeedShowAd = false
            mSplashAd.loadAd()
        }
    }

    private fun release() {
        // Detaches every listener so SDK callbacks after destroy no longer reach this helper or
        // the destroyed activity.
        mSplashAd.setAdListener(null)
        mSplashAd.setAdDownloadListener(null)
        mSplashAd.setAdSourceStatusListener(null)
    }

    companion object {
        /**
         * 预加载。
         */
        fun preLoad(app: Application, placementId: String, timeout: Int) {
            // Loads for the placement with no listener and no status listener, so neither the
            // caller nor the global callback hears the result.
            ATSplashAd(
                app, placementId, null, timeout, ""
            ).loadAd()
        }
    }

}
