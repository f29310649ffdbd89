/*
 * Puts the splash ad behind privacy-policy consent. Once consent and the remote ad switches allow
 * it, the ad is shown with a custom countdown skip button, and on cold launches reward and
 * interstitial ads are preloaded. showSplashAd is the entry point. Without stored agreement it
 * shows the policy dialog first; a hot launch goes straight to the base splash. Otherwise
 * afterAgreePolicy runs the application's post-consent work and then picks realShowSplashAd or
 * onSplashClosed. Subclasses supply the preload list.
 */
package com.caldedex.common.module

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import com.caldedex.base.util.IntentStarter
import com.caldedex.common.CaldeDexApplication
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.module.policy.PrivacyPolicyDialog
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.topon.R
import com.caldedex.topon.TopOnGlobalCallBack.AdType
import com.caldedex.topon.module.interstitial.InterstitialAdHelper
import com.caldedex.topon.module.reward.RewardAdHelper
import com.caldedex.topon.module.splash.TopOnSplashAdActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.splashad.api.ATSplashSkipAdListener
import com.anythink.splashad.api.ATSplashSkipInfo
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import timber.log.Timber

abstract class CaldeDexSplashActivity : TopOnSplashAdActivity() {
    /**
     * True only when the activity was started through hotLaunch; it skips preloading and the
     * post-consent setup.
     */
    private var mIsHotLaunch = false

    /**
     * Lazy, so findViewById runs only after the layout exists. With spaceVer 10dp and spaceHor 4dp
     * the button is 60dp wide, 32dp tall and 40dp from the top. FrameLayout params are used only
     * for a FrameLayout container, since END gravity needs them.
     */
    private val mSkipView by lazy {
        QMUIRoundButton(this).apply {
            val spaceVer = QMUIDisplayHelper.dp2px(this@CaldeDexSplashActivity, 10)
            val spaceHor = QMUIDisplayHelper.dp2px(this@CaldeDexSplashActivity, 4)
            val height = spaceVer * 3.2
            val params: ViewGroup.MarginLayoutParams = if (this@CaldeDexSplashActivity.findViewById<View>(R.id.splashAdContainer) is FrameLayout) {
                FrameLayout.LayoutParams(spaceVer * 6, height.toInt()).apply {
                    topMargin = spaceHor * 10
                    leftMargin = spaceVer
                    rightMargin = spaceVer
                    gravity = Gravity.END
                }
            } else {
                ViewGroup.MarginLayoutParams(spaceVer * 6, height.toInt()).apply {
                    topMargin = spaceHor * 10
                    leftMargin = spaceVer
                    rightMargin = spaceVer
                }
            }
            layoutParams = params
            gravity = Gravity.CENTER
            setBgData(ColorStateList.valueOf(Color.parseColor("#30000000")))
            (background as QMUIRoundButtonDrawable).apply {
                setIsRadiusAdjustBounds(true)
            }
            textSize = 10f
            setTextColor(Color.WHITE)
            text = "跳过 5"
        }
    }

    private val skipInfo by lazy {
        ATSplashSkipInfo(mSkipView, object : ATSplashSkipAdListener {
            override fun onAdTick(duration: Long, remainder: Long) {
                Timber.d("onAdTick, duration: $duration, remainder: $remainder")
                if (remainder > 0) {
                    // remainder is in milliseconds and is truncated, so 4999 shows 4. At zero or
                    // below the button is hidden instead.
                    mSkipView.text = "跳过 ${(remainder / 1000).toInt()}"
                } else {
                    mSkipView.visibility = View.GONE
                }
            }

            override fun isSupportCustomSkipView(isSupport: Boolean) {
                Timber.d("isSupportCustomSkipView, isSupport: $isSupport")
                if (isSupport) {
                    // The button is added only when the SDK reports support for custom skip views.
                    // Otherwise ticks still update a view that is never attached.
                    findViewById<ViewGroup>(R.id.splashAdContainer).addView(mSkipView)
                }
            }

        })
    }

    /**
     * The first read creates both the skip button and its listener.
     */
    override val mSkipInfo: ATSplashSkipInfo?
        get() = skipInfo

    companion object {
        /**
         * Starts the given subclass with hot_launch set, so it shows the splash directly without
         * repeating consent follow-up or preloading.
         */
        fun hotLaunch(activity: Activity, splashActivityClass: Class<out CaldeDexSplashActivity>) {
            IntentStarter.create(activity)
                .withData("hot_launch", true)
                .startActivity(splashActivityClass)
        }
    }

    fun isHotLaunch(): Boolean {
        return mIsHotLaunch
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so the flag is already set for anything the base class
        // starts during creation.
        mIsHotLaunch = intent.getBooleanExtra("hot_launch", false)
        super.onCreate(savedInstanceState)
    }

    open fun afterAgreePolicy() {
        Timber.e("afterAgreePolicy=>CaldeDexSplashActivity")
        (application as CaldeDexApplication).afterAgreePolicy {
            // Warn-user info is uploaded only when the app is online and the user is flagged.
            if (AdOptionUtil.appIsOnline() && AdOptionUtil.isWarnUser()) {
                Timber.e("afterAgreePolicy=>warnuser status：${AdOptionUtil.isWarnUser()}")
                (application as CaldeDexApplication).uploadWarnUserInfo()
            }
            // 首先判断是否展示加载广告的页面
            if (AdOptionUtil.adIsShow(AdType.SPLASH_1, "splash_ad")) {
                // The ad shows only when the "splash_ad" switch is on for SPLASH_1. Otherwise
                // onSplashClosed continues as if the ad had ended.
                realShowSplashAd()
            } else {
                // 这里走splash应该没有广告的情况发生
                onSplashClosed()
            }
        }
    }

    /**
     * 如果是冷启动，下面的广告在页面展示后，预加载
     */
    @CallSuper
    override fun onSplashShow(adInfo: ATAdInfo?) {
        // 如果是热启动，则不预加载广告
        if (!mIsHotLaunch) {
            preLoadAd()
        }
    }

    /**
     * 预加载所有需要预加载的广告
     */
    open fun preLoadAd() {
        // A null list preloads nothing. Configs whose type is neither REWARD nor INTERSTITIAL are
        // skipped even when their switches are on.
        getPreLoadAdConfigList()?.forEach {
            if (isNeedPreLoadAd(it.adType, it.adSwitcherArr)) {
                if (it.adType == AdType.REWARD) {
                    RewardAdHelper.preLoad(this@CaldeDexSplashActivity, it.placementId)
                } else if (it.adType == AdType.INTERSTITIAL) {
                    InterstitialAdHelper.preLoad(this@CaldeDexSplashActivity, it.placementId)
                }
            }
        }

    }

    /**
     * 根据AdSwitcherArr中的开关来决定是哪个广告是否需要预加载
     */
    protected fun isNeedPreLoadAd(adType: AdType, switcherList: Array<String>?): Boolean {
        // Returns true at the first switch that is on, and false for a null or empty array. For
        // ["a","b"] with only "b" on, it returns true after two checks.
        switcherList?.run {
            this.forEach {
                // adType is the preload config's own type, under which its switches are set.
                if (AdOptionUtil.adIsShow(adType, it)) {
                    return true
                }
            }
        }
        return false
    }

    protected abstract fun getPreLoadAdConfigList(): List<PreLoadAdConfig>?

    data class PreLoadAdConfig(val placementId: String,
                               val adType: AdType,
                               val adSwitcherArr: Array<String>)

    /**
     * 获取超时时间
     */
    override fun getTimeout(): Int {
        // Ten seconds, in milliseconds.
        return 10 * 1000
    }

    protected fun realShowSplashAd() {
        // Calls the base implementation directly so the consent checks in the override below are
        // not run again.
        super.showSplashAd()
    }

    override fun showSplashAd() {
        // Agreement is saved before afterAgreePolicy runs, so later launches skip the dialog.
        if (!CaldeDexSpHelper.isAgreement(this)) {
            PrivacyPolicyDialog(this) {
                CaldeDexSpHelper.setAgreement(this@CaldeDexSplashActivity)
                afterAgreePolicy()
            }.show()
        } else if (mIsHotLaunch) {
            // 如果已经同意过隐私政策并且是热启动，就展示开屏
            realShowSplashAd()
        } else {
            afterAgreePolicy()
        }
    }


}
