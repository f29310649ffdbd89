/*
 * Runs the launch screen on top of CaldeDexSplashActivity, supplying its layout, the interstitial
 * and reward ads to preload, and which splash ad type and placement to use. On a cold launch up to
 * two splash ads are shown in turn. While the first is showing, the second placement is preloaded
 * when the ad options allow it. When the first closes, mSecondSplashAdShowed flips so later calls
 * pick the second splash, and afterAgreePolicy is called; after the second close MainActivity
 * starts. On a hot launch the choice comes from stored eCPM values and closing just finishes,
 * while a progress bar creeps forward at random intervals.
 */
package com.sollalia.font.app.module.splash

import android.os.Bundle
import android.widget.SeekBar

import androidx.lifecycle.lifecycleScope

import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.module.CaldeDexSplashActivity
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.topon.TopOnGlobalCallBack
import com.caldedex.topon.module.splash.SplashAdHelper
import com.anythink.core.api.ATAdInfo
import com.sollalia.font.app.R
import com.sollalia.font.app.module.main.MainActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.random.Random

import timber.log.Timber

class SplashActivity : CaldeDexSplashActivity() {

    /**
     * Set on the first cold-launch close; from then on getAdType and getPlacementId return the
     * second splash.
     */
    private var mSecondSplashAdShowed = false

    /**
     * Each ad type preloads one ad code that is shared by all of the listed scene names. Built when
     * read, so the codes are the ones the ad options have set by then.
     */
    private val mPreLoadAdConfigList get() = ArrayList<PreLoadAdConfig>().apply {
        // 插屏广告
        add(PreLoadAdConfig(CaldeDexAdConstants.AD_INTERSTITIAL_CODE, TopOnGlobalCallBack.AdType.INTERSTITIAL, arrayOf(
            "home_interstitial_ad", //首页插屏广告
            "emote_interstitial_ad",//表情页面插屏广告
            "wallpager_interstitial_ad",//壁纸页面插屏广告
            "mine_interstitial_ad",//我的页面页面插屏广告
            "emote_classify_interstitial_ad",//表情分类页插屏广告
            "emote_detail_interstitial_ad",//表情详情页广告
            "new_emote_interstitial_ad",//最新表情页插屏广告
            "search_page_interstitial_ad",//搜索页面插屏广告
            "search_result_interstitial_ad",//搜索结果页面插屏广告
            "typeface_detail_interstitial_ad",//字体详情页面插屏广告
            "emote_type_switch_interstitial_ad",//表情切换页面插屏广告
            "wallpager_detail_interstital_ad",//壁纸详情页面插屏广告
        )))
        // 激励视频广告
        add(PreLoadAdConfig(CaldeDexAdConstants.AD_REWARD_CODE, TopOnGlobalCallBack.AdType.REWARD, arrayOf(
            "download_typeface_reward_ad", //下载字体激励广告
            "download_photo_reward_ad", //下载图片激励广告
        )))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        //进度条
        val progress = findViewById<SeekBar>(R.id.progress_loading)
        lifecycleScope.launch {
            delay(Random.nextLong(500, 3000))
            // Each step adds 5 to 9 and waits 500 to 2999 ms; the loop never exits on its own and
            // stops only when lifecycleScope is cancelled as the activity is destroyed.
            while (true) {
                progress.progress += Random.nextInt(5, 10)
                delay(Random.nextLong(500, 3000))
            }
        }
    }

    override fun getPreLoadAdConfigList(): MutableList<PreLoadAdConfig> = mPreLoadAdConfigList

    //获取启动界面的布局文件ID
    override fun getLayoutId(): Int = R.layout.activity_splash

    //广告类型
    override fun getAdType() : TopOnGlobalCallBack.AdType {
        // This decision must match getPlacementId step for step, so the returned type always
        // agrees with the placement being loaded.
        var adType : TopOnGlobalCallBack.AdType  = TopOnGlobalCallBack.AdType.SPLASH_1
        //非热启动
        if (!isHotLaunch()){
            //没有展示过第二次开屏广告
            if (!mSecondSplashAdShowed){
                adType = TopOnGlobalCallBack.AdType.SPLASH_1

            }else{
                adType = TopOnGlobalCallBack.AdType.SPLASH_2
            }
        }else{
            //热启动
            val splash1Ecpm = CaldeDexSpHelper.getSplashEcpm(this, "sp_ecpm_splash_1")
            val splash2Ecpm = CaldeDexSpHelper.getSplashEcpm(this, "sp_ecpm_splash_2")
            //第一个开屏大于第二个开屏广告ecpm时 优先展示第一个开屏广告
            if (splash1Ecpm > 0 && splash2Ecpm > 0 && splash1Ecpm > splash2Ecpm){
                adType = TopOnGlobalCallBack.AdType.SPLASH_1
            }else{
                adType = TopOnGlobalCallBack.AdType.SPLASH_2
            }
        }
        return adType
    }

    override fun getPlacementId(): String {
        var placementId = CaldeDexAdConstants.AD_SPLASH_CODE_1
        //非热启动
        if (!isHotLaunch()){
            //没有展示过第二次开屏广告
            if (!mSecondSplashAdShowed){
                placementId = CaldeDexAdConstants.AD_SPLASH_CODE_1
            }else{
                placementId = CaldeDexAdConstants.AD_SPLASH_CODE_2
            }
        }else{
            //热启动
            val splash1Ecpm = CaldeDexSpHelper.getSplashEcpm(this, "sp_ecpm_splash_1")
            val splash2Ecpm = CaldeDexSpHelper.getSplashEcpm(this, "sp_ecpm_splash_2")
            //第一个开屏大于第二个开屏广告ecpm时 优先展示第一个开屏广告
            if (splash1Ecpm > 0 && splash2Ecpm > 0 && splash1Ecpm > splash2Ecpm){
                placementId = CaldeDexAdConstants.AD_SPLASH_CODE_1
            }else{
                placementId = CaldeDexAdConstants.AD_SPLASH_CODE_2
            }
        }
        return placementId
    }

    override fun onSplashShow(adInfo: ATAdInfo?) {
        super.onSplashShow(adInfo)
        /**非热启动情况：展示第二次开屏广告 */
        if (!isHotLaunch()){
            val isShow = AdOptionUtil.adIsShow(TopOnGlobalCallBack.AdType.SPLASH_2,"second_splash_ad")

            // The preload happens only while the first splash is showing on a cold launch; once
            // the second has been chosen, or options disable it, this only logs.
            if (isShow
                && !mSecondSplashAdShowed){
                //预加载第二个开屏广告
                SplashAdHelper.preLoad(application, CaldeDexAdConstants.AD_SPLASH_CODE_2, 10000)

            }else{
                Timber.e("stop progress")
            }
        }
    }

    /**
     * Counts splash closes on cold launches only; hot launches never touch it.
     */
    private var splashAdTimes = 0

    // 开屏广告关闭：冷启动时展示两次后进入主页
    override fun onSplashClosed() {
        //非热启动
        if (!isHotLaunch()){
            //判断广告播放次数
            splashAdTimes++;
            // The first close gives 1, so the activity stays and afterAgreePolicy is called for
            // the second splash; the second close gives 2, which opens MainActivity and falls
            // through to finish.
            if (splashAdTimes < 2){
                mSecondSplashAdShowed = true
                afterAgreePolicy()
                return
            }else{
                MainActivity.start(this);
            }
        }

        // Reached after the second cold-launch close and on every hot-launch close.
        finish()
    }
}
