/*
 * Creates banner ads inside containers supplied by the caller and forwards their events to the
 * global callback as BANNER. Each show call builds a new ATBannerView, sizes it, adds it to the
 * container, starts loading it and records it in a list. Clicking a banner removes and destroys
 * that banner immediately. When the lifecycle owner reaches ON_DESTROY, release detaches and
 * destroys every banner still in the list.
 */
package com.caldedex.topon.module.banner

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.app.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.caldedex.topon.TopOnGlobalCallBack
import com.caldedex.topon.TopOnLib
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError

import timber.log.Timber

class BannerAdHelper(
    private val mActivity: Activity,
    private val mLifecycleOwner: LifecycleOwner
) {
    /**
     * Uses the activity both for creating views and as the lifecycle that triggers release.
     */
    constructor(mActivity: ComponentActivity) : this(mActivity, mActivity)

    /**
     * Holds the banners created by show that have been neither clicked nor released; release and
     * the click handler both depend on it.
     */
    private val mBannerViewList = mutableListOf<ATBannerView>()

    init {
        // The observer is registered at construction, so every banner shown later is covered; all
        // events other than ON_DESTROY are ignored.
        mLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    release()
                }
                else -> Unit
            }
        })
    }

    fun show(
        adContainer: FrameLayout,
        placementId: String,
        height: Int? = null,
        width: Int? = null,
        simpleATBannerListener: SimpleATBannerListener? = null
    ) {
        val bannerView = ATBannerView(mActivity)
        // With no width given, the banner spans the full screen width in pixels.
        val wWidth = if (width != null) {
            width
        } else {
            mActivity.resources.displayMetrics.widthPixels
        }

        // With no height, the height is the width divided by 5 using integer division. For
        // example, a width of 1080 gives a height of 216, and a width of 1082 gives 216 as well.
        bannerView.setLocalExtra(mapOf<String, Any?>(
            "key_width" to wWidth,
            "key_height" to (height ?: (wWidth / 5))
        ))
        bannerView.setPlacementId(placementId)

        // It will return the information of the ad source.
        bannerView.setAdSourceStatusListener(object : ATAdSourceStatusListener {
            override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {
                TopOnLib.globalCallBack?.adLoad(
                    TopOnGlobalCallBack.AdType.BANNER,
                    adInfo
                )
            }

            override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?) {
            }

            override fun onAdSourceAttempt(adInfo: ATAdInfo?) {
            }

            override fun onAdSourceLoadFail(adInfo: ATAdInfo?, adError: AdError?) {
            }

            override fun onAdSourceBiddingFail(adInfo: ATAdInfo?, adError: AdError?) {
            }

            override fun onAdSourceBiddingFilled(adInfo: ATAdInfo?) {
            }
        })
        bannerView.setBannerAdListener(object : ATBannerListener {
            override fun onBannerLoaded() {
                Timber.d("onBannerLoaded")
            }

            // A failed banner stays in the container and the list until release.
            override fun onBannerFailed(adError: AdError?) {
                Timber.d("onBannerFailed, adError: ${adError?.fullErrorInfo}")
                TopOnLib.globalCallBack?.adError(
                    TopOnGlobalCallBack.AdType.BANNER,
                    adError
                )
            }

            override fun onBannerClicked(adInfo: ATAdInfo?) {
                Timber.d("onBannerClicked, adInfo: $adInfo")
                // When the ad is clicked, remove the banner from the container, stop tracking it and
                // destroy it, as release no longer reaches it.
                bannerView.let { banner ->
                    adContainer.removeView(banner)
                    // Dropping the banner from the list prevents release from destroying it a
                    // second time.
                    mBannerViewList.remove(banner)
                    banner.destroy()
                }
                TopOnLib.globalCallBack?.adClick(
                    TopOnGlobalCallBack.AdType.BANNER,
                    adInfo
                )
            }

            override fun onBannerShow(adInfo: ATAdInfo?) {
                Timber.d("onBannerShow, adInfo: $adInfo")
                TopOnLib.globalCallBack?.adShow(
                    TopOnGlobalCallBack.AdType.BANNER,
                    adInfo
                )
            }

            override fun onBannerClose(adInfo: ATAdInfo?) {
                Timber.d("onBannerClose, adInfo: $adInfo")
                TopOnLib.globalCallBack?.adClose(
                    TopOnGlobalCallBack.AdType.BANNER,
                    adInfo
                )
            }

            // Auto-refresh results are only logged and never reach the global callback.
            override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {
                Timber.d("onBannerAutoRefreshed, adInfo: $adInfo")
            }

            override fun onBannerAutoRefreshFail(adError: AdError?) {
                Timber.d("onBannerAutoRefreshFail, adError: ${adError?.fullErrorInfo}")
            }
        })
        bannerView.let {
            adContainer.addView(it)
            it.loadAd()
        }
        // Recording the banner lets release reach it on ON_DESTROY.
        bannerView.let { mBannerViewList.add(it) }
    }

    private fun release() {
        for (bannerView in mBannerViewList) {
            // The parent is cast to ViewGroup so the banner can be detached from whatever
            // container holds it before it is destroyed.
            bannerView.parent?.let { (it as ViewGroup).removeView(bannerView) }
            bannerView.destroy()
        }
        // Clearing the list leaves the helper holding no references to destroyed views.
        mBannerViewList.clear()
    }
}
