/*
 * Base splash screen that inflates its layout, builds a SplashAdHelper in onCreate and starts it
 * on the splashAdContainer view. Subclasses supply the placement, ad type, skip info and close
 * handling; timeout, no-ad, dismiss and a not-resumed load all end in onSplashClosed.
 */
package com.caldedex.topon.module.splash

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import com.caldedex.topon.R
import com.caldedex.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashSkipInfo

abstract class TopOnSplashAdActivity : FragmentActivity() {

    // 广告加载超时
    private var mAdIsTimeout: Boolean = false

    // 开屏控制器
    private var mSplashAdHelper: SplashAdHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        showSplashAd()
    }

    open fun showSplashAd() {
        mSplashAdHelper = SplashAdHelper(
            mActivity = this,
            mLifecycleOwner = this,
            mDefaultConfig = getDefaultConfig(),
            mPlacementId = getPlacementId(),
            mAdType = getAdType(),
            mScenarioId = null,
            mTimeout = getTimeout(),
            mATSplashAdListener = object : SimpleATSplashAdListener {
                override fun onAdLoaded(isTimeout: Boolean) {
                    super.onAdLoaded(isTimeout)
                }

                override fun onAdLoadTimeout() {
                    super.onAdLoadTimeout()
                    // Recording the timeout keeps a later no-ad error from calling onSplashClosed
                    // a second time.
                    mAdIsTimeout = true
                    onSplashClosed()
                }

                override fun onNoAdError(adError: AdError?) {
                    super.onNoAdError(adError)
                    // A no-ad error closes the screen only when no timeout has already done so.
                    if (!mAdIsTimeout) {
                        onSplashClosed()
                    }
                }

                override fun onAdShow(adInfo: ATAdInfo?) {
                    super.onAdShow(adInfo)
                    onSplashShow(adInfo)
                }

                override fun onAdClick(adInfo: ATAdInfo?) {
                    super.onAdClick(adInfo)
                }

                override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
                    super.onAdDismiss(adInfo, extraInfo)
                    onSplashClosed()
                }
            },
            mSkipInfo = mSkipInfo
        )
        // Any layout from getLayoutId must contain a ViewGroup with this id, because show() takes
        // a non-null container.
        val adContainer = findViewById<ViewGroup>(R.id.splashAdContainer)
        mSplashAdHelper!!.show(adContainer, isNeedLoadNext())
    }

    @LayoutRes
    open fun getLayoutId(): Int = R.layout.activity_topon_splash

    abstract fun getPlacementId(): String

    open fun getDefaultConfig(): String = ""

    open fun getTimeout(): Int = 5000

    abstract fun getAdType(): TopOnGlobalCallBack.AdType

    /**
     * Read once while showSplashAd runs in onCreate; null makes the helper use the show overload
     * without skip info.
     */
    abstract val mSkipInfo: ATSplashSkipInfo?

    abstract fun onSplashClosed()

    open fun onSplashShow(adInfo: ATAdInfo?) {}

    /**
     * Returning true makes the helper load one more ad for the cache after the first one is shown
     * or fails.
     */
    open fun isNeedLoadNext(): Boolean = false
}
