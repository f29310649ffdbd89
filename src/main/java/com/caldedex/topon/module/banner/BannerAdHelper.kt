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

/**
 * Creates a new banner view on each show call and destroys every tracked banner when the lifecycle
 * owner reaches ON_DESTROY.
 */
class BannerAdHelper(
    private val mActivity: Activity,
    private val mLifecycleOwner: LifecycleOwner
) {
    /**
     * A ComponentActivity serves as both the view context and the lifecycle owner.
     */
    constructor(mActivity: ComponentActivity) : this(mActivity, mActivity)

    private val mBannerViewList = mutableListOf<ATBannerView>()

    init {
        mLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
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
        // The width defaults to the full screen width in pixels.
        val wWidth = if (width != null) {
            width
        } else {
            mActivity.resources.displayMetrics.widthPixels
        }

        // The height defaults to a fifth of the width. For example, a width of 1080 gives a height
        // of 216, and integer division drops any remainder.
        bannerView.setLocalExtra(mapOf<String, Any?>(
            "key_width" to wWidth,
            "key_height" to (height ?: (wWidth / 5))
        ))
        bannerView.setPlacementId(placementId)

        // It will return the information of the ad source.
        bannerView.setAdSourceStatusListener(object : ATAdSourceStatusListener {
            // Only a filled ad source reaches the global callback, as adLoad. Bidding results,
            // attempts and source failures are ignored.
            override fun onAdSourceLoadFilled(p0: ATAdInfo?) {
                TopOnLib.globalCallBack?.adLoad(
                    TopOnGlobalCallBack.AdType.BANNER,
                    p0
                )
            }

            override fun onAdSourceBiddingAttempt(p0: ATAdInfo?) {
            }

            override fun onAdSourceAttempt(p0: ATAdInfo?) {
            }

            override fun onAdSourceLoadFail(p0: ATAdInfo?, p1: AdError?) {
            }

            override fun onAdSourceBiddingFail(p0: ATAdInfo?, p1: AdError?) {
            }

            override fun onAdSourceBiddingFilled(p0: ATAdInfo?) {
            }
        })
        bannerView.setBannerAdListener(object : ATBannerListener {
            override fun onBannerLoaded() {
                Timber.d("onBannerLoaded")
            }

            // Only the initial load failure is forwarded as adError. Auto-refresh failures below
            // are only logged.
            override fun onBannerFailed(p0: AdError?) {
                Timber.d("onBannerFailed, p0: ${p0?.fullErrorInfo}")
                TopOnLib.globalCallBack?.adError(
                    TopOnGlobalCallBack.AdType.BANNER,
                    p0
                )
            }

            override fun onBannerClicked(p0: ATAdInfo?) {
                Timber.d("onBannerClicked, p0: $p0")
                // When the ad is clicked, remove the banner from the container, stop tracking it and
                // destroy it, as release no longer reaches it.
                bannerView?.let { banner ->
                    adContainer.removeView(banner)
                    mBannerViewList.remove(banner)
                    banner.destroy()
                }
                TopOnLib.globalCallBack?.adClick(
                    TopOnGlobalCallBack.AdType.BANNER,
                    p0
                )
            }

            override fun onBannerShow(p0: ATAdInfo?) {
                Timber.d("onBannerShow, p0: $p0")
                TopOnLib.globalCallBack?.adShow(
                    TopOnGlobalCallBack.AdType.BANNER,
                    p0
                )
            }

            override fun onBannerClose(p0: ATAdInfo?) {
                Timber.d("onBannerClose, p0: $p0")
                TopOnLib.globalCallBack?.adClose(
                    TopOnGlobalCallBack.AdType.BANNER,
                    p0
                )
            }

            override fun onBannerAutoRefreshed(p0: ATAdInfo?) {
                Timber.d("onBannerAutoRefreshed, p0: $p0")
            }

            override fun onBannerAutoRefreshFail(p0: AdError?) {
                Timber.d("onBannerAutoRefreshFail, p0: ${p0?.fullErrorInfo}")
            }
        })
        // The view is attached before loading and then tracked, so release can later detach and
        // destroy it.
        bannerView?.let {
            adContainer.addView(it)
            it.loadAd()
        }
        bannerView?.let { mBannerViewList.add(it) }
    }

    private fun release() {
        for (bannerView in mBannerViewList) {
            // The parent may be null if the view was already removed from its container. In that
            // case only destroy runs.
            bannerView.parent?.let { (it as ViewGroup).removeView(bannerView) }
            bannerView.destroy()
        }
        // Clearing the list makes a repeated release a no-op.
        mBannerViewList.clear()
    }
}
