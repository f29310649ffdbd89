/*
 * Hosts the bottom-tab home screen. On creation it makes the status bar translucent, builds the
 * tabs once and starts the call service in the background. A tab click may show an interstitial ad
 * for that tab, depending on per-tab flags kept in the companion object and on remote ad switches.
 * Back must be pressed twice within two seconds to leave.
 */
package com.sollalia.font.app.module.main

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.caldedex.base.ktx.toast
import com.caldedex.base.util.IntentStarter
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.topon.TopOnGlobalCallBack
import com.caldedex.topon.module.interstitial.InterstitialAdHelper
import com.sollalia.font.app.databinding.ActivityMainBinding
import com.sollalia.font.app.module.base.MYBaseActivity
import com.sollalia.font.app.widget.tab.HomeTabBuild
import com.sollalia.lib.skin.common.SpHelper
import com.sollalia.lib.skin.utils.CallPhoneUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : MYBaseActivity<ActivityMainBinding, MainViewModel>(), MainViewModel.ViewModelAction {

    /**
     * Time in ms of the last back press that did not exit; it is 0 until the first press.
     */
    private var mPreClickTime: Long = 0

    override val mViewModel: MainViewModel by viewModel()

    private var mHomeTabBuild: HomeTabBuild? = null

    val mInterstitialAdHelper by lazy { InterstitialAdHelper(this, this) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        mViewBinding.lifecycleOwner = this
        // Gives the view model this activity as its ViewModelAction, which MainViewModel.changeTab
        // needs to be set before any event arrives.
        mViewModel.setViewModelAction(this)

        initTab()

        startCallService()
    }

    private fun initTab() {
        // Keeps a second call from building the tabs again over the same tab host.
        if (mHomeTabBuild == null) {
            HomeTabBuild(mViewBinding.tabhost, supportFragmentManager, this).apply {
                buildTab()
                setOnTabClickListener(::onTabClick)
                mHomeTabBuild = this
            }
        }
    }

    private fun onTabClick(view: View, position: Int) {
        // Each tab tries an ad when that tab's flag is still set or the switches allow it. The
        // flags start true, so the first click on a tab tries an ad even with the switches off.
        // The callback then clears the flag, so later clicks depend on the switches alone.
        when (position) {
            0 -> {
                if (homeAdStatus || showAdSwitch("inters_ad_change_bottom_tab")) {
                    showInterstitialAd(this@MainActivity, "home_interstitial_ad") {
                        homeAdStatus = false
                    }
                }
            }
            1 -> {
                if (emoteAdStatus || showAdSwitch("inters_ad_change_bottom_tab")) {
                    showInterstitialAd(this@MainActivity, "emote_interstitial_ad") {
                        emoteAdStatus = false
                    }
                }
            }
            2 -> {
                if (wallpagerAdStatus || showAdSwitch("inters_ad_change_bottom_tab")) {
                    showInterstitialAd(this@MainActivity, "wallpager_interstitial_ad") {
                        wallpagerAdStatus = false
                    }
                }
            }
            3 -> {
                if (skinAdStatus || showAdSwitch("inters_ad_change_bottom_tab")) {
                    showInterstitialAd(this@MainActivity, "skin_interstital_ad") {
                        skinAdStatus = false
                    }
                }
            }
            4 -> {
                if (mineAdStatus || showAdSwitch("inters_ad_change_bottom_tab")) {
                    showInterstitialAd(this@MainActivity, "mine_interstitial_ad") {
                        mineAdStatus = false
                    }
                }
            }
        }
    }

    private fun startCallService() {
        GlobalScope.launch {
            // On the very first launch the call service is started only after a 30 s delay
            if (!SpHelper.get(this@MainActivity, "firstOpen")) {
                SpHelper.set(this@MainActivity, "firstOpen", true)
                delay(30000L)
            }
            CallPhoneUtils.startService(this@MainActivity)
        }
    }

    private fun showAdSwitch(actionSwitcher: String): Boolean {
        // True only when the bottom-tab switch and the given switch both allow an interstitial.
        return AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, "inters_ad_change_bottom_tab") &&
                AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.INTERSTITIAL, actionSwitcher)
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: a first press at 10000 ms is stored. A press at 11500 ms (gap 1500) exits,
        // while one at 12500 ms (gap 2500) only restarts the window and shows the toast again.
        if (currentTime - mPreClickTime < 2000L) {
            super.onBackPressed()
        } else {
            mPreClickTime = currentTime
            toast("再点击一次返回桌面")
        }
    }

    companion object {
        /**
         * These flags live in the companion object, so they are shared by every MainActivity
         * instance. The setters below let other code re-arm a tab's ad.
         */
        private var homeAdStatus = true
        private var emoteAdStatus = true
        private var wallpagerAdStatus = true
        private var skinAdStatus = true
        private var mineAdStatus = true
        fun setHomeAdStatus(status: Boolean) {
            homeAdStatus = status
        }

        fun setEmoteAdStatus(status: Boolean) {
            emoteAdStatus = status
        }

        fun setWallpagerAdStatus(status: Boolean) {
            wallpagerAdStatus = status
        }

        fun setSkinAdStatus(status: Boolean) {
            skinAdStatus = status
        }

        fun setMineAdStatus(status: Boolean) {
            mineAdStatus = status
        }

        fun start(context: Any) {
            // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity and finishes the
            // activities above it, instead of stacking a new one.
            IntentStarter.create(context).withFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).startActivity(MainActivity::class.java)
        }
    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

}
