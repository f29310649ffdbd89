/*
 * Sets up the app process and the behaviour that spans every screen: the dependency container,
 * logging, ad and analytics SDKs, screen-density adaptation, and a lifecycle callback that shows a
 * splash ad again when the app returns to the foreground. onCreate starts Koin and then runs init,
 * which does the work allowed before the privacy agreement. afterAgreePolicy does the work that
 * needs consent: it checks the signature, restores the session, starts the SDKs, and fetches the
 * ad configuration in the background before calling back on the main thread. The lifecycle object
 * shares the background timestamp, the hot-splash enable flag and the splash-shown flag with these
 * methods. Ad callbacks store and report eCPM values, and on the test channel they show error
 * dialogs.
 */
package com.caldedex.common

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.caldedex.base.arch.BaseActivityLIfeCycle
import com.caldedex.base.arch.BaseApplication
import com.caldedex.base.ktx.spGetBoolean
import com.caldedex.base.ktx.spPutApply
import com.caldedex.base.util.DevicesIdUtils
import com.caldedex.base.util.IntentStarter
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.data.bean.BaseReq
import com.caldedex.common.data.bean.WarnUserReq
import com.caldedex.common.data.constants.CaldeDexAdConstants
import com.caldedex.common.data.event.ResponseExceptionEvent
import com.caldedex.common.databinding.CaldedexDialogResponseExceptionBinding
import com.caldedex.common.di.CaldeDexModule
import com.caldedex.common.dialog.bindDialog
import com.caldedex.common.module.CaldeDexSplashActivity
import com.caldedex.common.net.MainApi
import com.caldedex.common.net.NetConfig
import com.caldedex.common.util.AdOptionUtil
import com.caldedex.common.util.AppSearcherUtils
import com.caldedex.common.util.SignCheck
import com.caldedex.topon.TopOnGlobalCallBack
import com.caldedex.topon.TopOnGlobalCallBack.AdType
import com.caldedex.topon.TopOnGlobalCallBack.AdType.BANNER
import com.caldedex.topon.TopOnGlobalCallBack.AdType.INTERSTITIAL
import com.caldedex.topon.TopOnGlobalCallBack.AdType.NATIVE
import com.caldedex.topon.TopOnGlobalCallBack.AdType.REWARD
import com.caldedex.topon.TopOnGlobalCallBack.AdType.SPLASH_1
import com.caldedex.topon.TopOnGlobalCallBack.AdType.SPLASH_2
import com.caldedex.topon.TopOnGlobalCallBack.AdType.SWITCH
import com.caldedex.topon.TopOnLib
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.ss.android.downloadlib.activity.JumpKllkActivity
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

/**
 * common模块的基础Application，提供了通用常用的依赖库初始化等
 *
 */
abstract class CaldeDexApplication : BaseApplication(), ICaldeDexParamsProvider {


    /**
     * 应用上一次进入后台的时间
     */
    private var mPreHotLaunchTime : Long = 0L

    /**
     * 冷启动后的闪屏页是否显示出来
     */
    private var mSplashActivityShowed = false
    /**
     * 需要记录热启动事件的key列表，由子类按需提供
     */
    open val mHotLaunchEventKeyArray: Array<String>? = null
    /**
     * 各key对应的热启动事件标记，应用回到前台时全部置为true
     */
    private val mHotLaunchEventMap: MutableMap<String, Boolean> by lazy {
        // Runs on first access, which is the first foreground event, so it reads the subclass's
        // overridden key array rather than the superclass's null. A duplicate key collapses into
        // one entry, and a null array gives an empty map.
        mutableMapOf<String, Boolean>().apply {
            mHotLaunchEventKeyArray?.forEach {
                this[it] = false
            }
        }
    }

    /**
     * 网络接口
     *
     */
    protected val mMainApi: MainApi by inject()
    /**
     * 热启动广告的开关，默认开启（true）；
     */
    private var mBgSplashAdEnable : Boolean = true

    /**
     * 不需要进行热启动广告展示的activity列表，在应用回到前台的[onForeground]方法中对其进行过滤
     */
    private val mHotSplashAdBlackList: Array<String> by lazy {
        // Matched against the class name of the activity passed to onForeground, not against
        // getCurrentActivity().
        arrayOf(
            "com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity"
        )
    }

    /**
     * Delegates to the inherited implementation; subclasses can override it to supply their own
     * key.
     */
    override fun getTopOnAppKey(): String = super.getTopOnAppKey()

    /**
     * Passed to SignCheck in afterAgreePolicy, so a wrong value makes the signature check fail and
     * stops every consent-time initialization.
     */
    override fun getSignSHA1Info(): String = super.getSignSHA1Info()

    /**
     * 尝试暂停热启动广告的显示
     *
     */
    public fun pauseBgSplashAd() {
        // Only stops future hot-splash launches in onForeground; a splash that is already showing
        // is not affected.
        mBgSplashAdEnable = false
    }
    /**
     * 尝试继续热启动广告的显示
     *
     */
    public fun resumeBgSplashAd() {
        // Allows hot-splash launches again, although each one still depends on agreement, the
        // remote switch and the interval check.
        mBgSplashAdEnable = true
    }

    /**
     * 获取当前显示着的Activity
     *
     * @return 正在被显示着的Activity实例或可能为null
     */
    public fun getCurrentActivity(): Activity? {
        // Reads the activity tracked by the lifecycle callback. The dialog helpers below fall back
        // to doing nothing when this is null or not a FragmentActivity.
        return mActivityLifeCycle.mCurrActivity
    }

    /**
     * 冷启动后首个显示的Activity不是闪屏页时，是否重新启动应用（回到闪屏页），默认不重启
     */
    open val isNeedReStartWhenKilledBySystem = false

    /**
     * 当前生命周期回调，用于监听显示着的Activity、创建销毁的Activity以及前后台
     *
     */
    private val mActivityLifeCycle = object : BaseActivityLIfeCycle() {
        // A hot splash launches only when all of these hold: the user has agreed, the SPLASH_1
        // "bg_splash_ad" switch is on, the local enable flag is on, the interval has elapsed, and
        // neither the current nor the returning activity is a splash or blacklisted. The event
        // flags are set in every case.
        override fun onForeground(activity: Activity) {
            if (CaldeDexSpHelper.isAgreement(this@CaldeDexApplication)){
                if(AdOptionUtil.adIsShow(SPLASH_1, "bg_splash_ad") && mBgSplashAdEnable) {

                    // The remote number is in seconds and converted to milliseconds. For example,
                    // a value of 30 and a background stay of 45000 ms gives 45000 > 30000, so the
                    // splash shows. A null value becomes 0, so any gap qualifies.
                    if (System.currentTimeMillis() - mPreHotLaunchTime > ((AdOptionUtil.adNumValue(SPLASH_1, "bg_splash_ad")?:0) * 1000)){
                        // Stops a second splash from stacking on top of the cold or hot splash
                        // screen that is already in front.
                        if (getCurrentActivity()?.javaClass?.name != splashActivityClass.name
                            && getCurrentActivity()?.javaClass?.name != hotSplashActivityClass.name
                            && !mHotSplashAdBlackList.contains(activity.javaClass.name)
                        ) {
                            // Starts the hot splash activity on top of the activity that just came
                            // back.
                            CaldeDexSplashActivity.hotLaunch(activity, hotSplashActivityClass)
                            // Sets a scale-in enter animation with no exit animation for the
                            // returning activity.
                            activity.overridePendingTransition(R.anim.scale_in, 0)
                        }
                    }
                }
            }

            // Every tracked key becomes true on each return to the foreground; no code shown here
            // sets one back to false.
            mHotLaunchEventMap.keys.forEach {
                mHotLaunchEventMap[it] = true
            }
        }

        override fun onBackground(activity: Activity) {
            // Saves the moment the app left the foreground; the interval check in onForeground
            // measures from this value.
            mPreHotLaunchTime = System.currentTimeMillis()
        }

        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            // The flag is set when an CaldeDexSplashActivity resumes, or once the first activity
            // that is not one has run the initialization below, so this branch runs only once.
            if (!mSplashActivityShowed) {
                // A splash screen handles its own post-agreement initialization, so only the flag
                // is set here.
                if (activity is CaldeDexSplashActivity) {
                    mSplashActivityShowed = true
                } else {
                    // 首个显示的不是闪屏页（例如进程被系统杀死后恢复），按需重启应用
                    if (isNeedReStartWhenKilledBySystem) {
                        // Relaunches the splash activity in a new task and then kills this
                        // process, so the app starts again from its normal entry point.
                        IntentStarter.create(this@CaldeDexApplication)
                            .withFlag(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .startActivity(splashActivityClass)
                        // 结束当前进程
                        android.os.Process.killProcess(android.os.Process.myPid())
                        // Returns so the AutoSize step never runs for a process that is about to
                        // die.
                        return
                    }
                    // 不重启时补执行同意隐私政策后的初始化
                    afterAgreePolicy { }
                    // Set after the call so later resumes skip this whole branch.
                    mSplashActivityShowed = true
                }
            }

            // 从取消适配的Activity回到需要适配的Activity时，重新进行一次AutoSize适配
            if (!AutoSizeConfig.getInstance().externalAdaptManager.isCancelAdapt(activity.javaClass)) {
                // The flag is only acted on when an adapted activity resumes; an activity that
                // cancels adaptation leaves it set.
                if (mFromAutoSizeCancelActivity) {
                    mFromAutoSizeCancelActivity = false
                    val externalAdaptInfoOfActivity =
                        AutoSizeConfig.getInstance().externalAdaptManager.getExternalAdaptInfoOfActivity(activity.javaClass)
                    if (externalAdaptInfoOfActivity != null) {
                        // Uses the custom adaptation registered for this activity class if there
                        // is one, and otherwise falls back to the global design size.
                        AutoSize.autoConvertDensityOfExternalAdaptInfo(
                            activity,
                            externalAdaptInfoOfActivity
                        )
                    } else {
                        AutoSize.autoConvertDensityOfGlobal(activity)
                    }
                }
            }

        }

        // Set when an activity that cancels AutoSize adaptation stops, and cleared once density is
        // converted again on an adapted activity.
        private var mFromAutoSizeCancelActivity = false

        override fun onActivityStopped(activity: Activity) {
            // For example, when one of the ad SDK stub activities registered in init stops, the
            // next adapted resume converts density again.
            if(AutoSizeConfig.getInstance().externalAdaptManager.isCancelAdapt(activity.javaClass)) {
                mFromAutoSizeCancelActivity = true
            }
        }

    }

    @CallSuper
    override fun onCreate() {
        // The base class runs first; then the companion reference is set and Koin is started
        // before init, so that injected fields such as mMainApi can resolve when first used.
        super.onCreate()
        app = this
        startKoin {
            androidContext(this@CaldeDexApplication)
            // Both modules must be declared here for the inject() delegates in this class and in
            // subclasses to resolve.
            modules(CaldeDexModule.viewModelModule, CaldeDexModule.netModule)
        }
        // Subclasses that override init must call super, as @CallSuper requires, or the lifecycle
        // callback and SDK pre-initialization are skipped.
        init()
    }

    /**
     * 在onCreate中启动Koin之后执行的初始化方法
     *
     */
    @CallSuper
    open fun init() {
        // Read once and reused for the Umeng pre-initialization below.
        val channel = CaldeDexLib.getUmengChannel(this)
        //初始化log
        if (isDebug()) {
            // Only debug builds plant a tree, so Timber calls in release builds have nowhere to
            // log.
            Timber.plant(Timber.DebugTree())
            // 注册eventbus
            EventBus.getDefault().register(this)
        }

        // 注册Activity生命周期回调
        registerActivityLifecycleCallbacks(mActivityLifeCycle)
        //放在application最前面调用
        TopOnLib.initFirst(this)
        // Only pre-initializes Umeng with the app key and channel; the full UMConfigure.init call
        // happens in initUmeng after agreement.
        UMConfigure.preInit(this, getUMengAppKey(), channel)

        // 广告SDK的Activity及闪屏页取消AutoSize适配
        AutoSizeConfig.getInstance().externalAdaptManager
            .addCancelAdaptOfActivity(Stub_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_SingleTask_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_SingleTask_Activity_T::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Activity_T::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity::class.java)
            .addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity::class.java)
            .addCancelAdaptOfActivity(AppPrivacyPolicyActivity::class.java)
            .addCancelAdaptOfActivity(AppDetailInfoActivity::class.java)
            .addCancelAdaptOfActivity(TTDelegateActivity::class.java)
            .addCancelAdaptOfActivity(JumpKllkActivity::class.java)
            .addCancelAdaptOfActivity(DownloadTaskDeleteActivity::class.java)
            .addCancelAdaptOfActivity(JumpUnknownSourceActivity::class.java)
            .addCancelAdaptOfActivity(splashActivityClass)
            .addCancelAdaptOfActivity(hotSplashActivityClass)

    }

    /**
     * 用户同意隐私政策后需要执行的初始化逻辑
     *
     * @param adOptionLoadedCallback 广告配置拉取完毕后在主线程执行的回调
     */
    @CallSuper
    open fun afterAgreePolicy(adOptionLoadedCallback: suspend () -> Unit) {
        //检查签名
        val signCheck = SignCheck(this, getSignSHA1Info())
        // When the check fails, the dialog is shown and the method returns, so the session, SDKs,
        // network fetch and adOptionLoadedCallback are all skipped.
        if (!signCheck.check()) {
            showAppSignErrorDialog()
            return
        }

        //恢复请求session，没有则清除用户信息
        val session = CaldeDexSpHelper.getRequestSession(this)
        if (session != null) {
            // Every later request carries the stored session as its Cookie header.
            NetConfig.COMMON_HEADERS["Cookie"] = session
        } else {
            // Without a stored session, any cached user info is cleared so no request runs as a
            // stale user.
            CaldeDexLib.clearUserInfo(this)
        }
        //初始化友盟
        initUmeng()

        //获取友盟渠道
        val channel = CaldeDexLib.getUmengChannel(this)

        //初始化TopOn
        initTopOn(channel)

        // Runs on Dispatchers.Default inside GlobalScope, so it is not cancelled with any screen
        // and outlives the caller.
        GlobalScope.launch {
            try {
                // The active-user report is sent only on first launch. It runs before the two
                // parallel jobs, and if it throws, the catch below skips both of them.
                if (CaldeDexSpHelper.isFirstLaunch(this@CaldeDexApplication)) {
                    CaldeDexLib.storeAdvertisingUserActiveUpload()
                }
                // Runs in parallel with queryUserInfo below; each has its own runCatching, so a
                // failure in one does not cancel the other.
                val getAdOptionInfo = async {
                    val getInfoResultRun = runCatching {
                        // The request carries the device id, package signature hash, version code
                        // and channel, plus the result of AdOptionUtil.userIsAuditor() as
                        // isSimulator.
                        mMainApi.getInfos(
                            BaseReq(
                                deviceId = DevicesIdUtils.getDeviceId(this@CaldeDexApplication),
                                appKey = this@CaldeDexApplication.getPacketSha(),
                                appSystem = "ANDROID",
                                versionCode = getVersionCode(),
                                channel = channel,
                                isSimulator = AdOptionUtil.userIsAuditor()
                            ))
                    }.onFailure { e ->
                        Timber.e("CaldeDexApplocation getAdOptionInfo error: ${e.message}")
                    }
                    // A failed request stores null here, which replaces any earlier config, and
                    // the loop below is skipped, so the ad codes keep whatever values they already
                    // had.
                    AdOptionUtil.mAdOptionInfo = getInfoResultRun.getOrNull()
                    // Each entry writes its location code into the matching constant; if two
                    // entries share a type, the later one wins.
                    AdOptionUtil.mAdOptionInfo?.adConfig?.forEach {
                        Timber.e("adType:${it.adType}")
                        // The enum cases are matched against the constant slots that the ad
                        // loaders read.
                        when (it.adType) {
                            //开屏
                            SPLASH_1 -> {
                                CaldeDexAdConstants.AD_SPLASH_CODE_1 = it.adLocationCode.toString()
                            }
                            //开屏2
                            SPLASH_2 -> {
                                CaldeDexAdConstants.AD_SPLASH_CODE_2 = it.adLocationCode.toString()
                            }
                            //插屏
                            INTERSTITIAL -> {

                                CaldeDexAdConstants.AD_INTERSTITIAL_CODE = it.adLocationCode.toString()
                            }
                            //横幅
                            BANNER -> {

                                CaldeDexAdConstants.AD_BANNER_CODE = it.adLocationCode.toString()
                            }
                            //激励
                            REWARD -> {

                                CaldeDexAdConstants.AD_REWARD_CODE = it.adLocationCode.toString()
                            }
                            NATIVE ->{
                                CaldeDexAdConstants.AD_NATIVE_CODE = it.adLocationCode.toString()
                            }
                            SWITCH->{
                                // SWITCH entries carry no location code to store.
                                Timber.e("other ad type")
                            }
                            else -> {
                                // Any other type is only logged.
                                Timber.e("不知啥星球来的类型：${it.adType}，赶紧排查吧~")
                            }
                        }
                    }
                    // Logs the resulting code set, including slots that were not set by this
                    // response.
                    Timber.e("******广告配置信息******")
                    Timber.e("开屏广告ID1：${CaldeDexAdConstants.AD_SPLASH_CODE_1}")
                    Timber.e("开屏广告ID2：${CaldeDexAdConstants.AD_SPLASH_CODE_2}")
                    Timber.e("插屏广告ID：${CaldeDexAdConstants.AD_INTERSTITIAL_CODE}")
                    Timber.e("激励广告ID：${CaldeDexAdConstants.AD_REWARD_CODE}")
                    Timber.e("横幅广告ID：${CaldeDexAdConstants.AD_BANNER_CODE}")
                    Timber.e("信息流广告ID：${CaldeDexAdConstants.AD_NATIVE_CODE}")
                }
                //查询用户信息
                val queryUserInfo = async {
                    // User info is refreshed from the server only when some is already cached
                    // locally.
                    runCatching {
                        if (CaldeDexLib.getUserInfo(this@CaldeDexApplication) != null) {
                            CaldeDexLib.queryUserInfo(this@CaldeDexApplication)
                        }
                    }.onFailure { e ->
                        Timber.d("CaldeDexApplocation queryUserInfo error: ${e.message}")
                    }.getOrNull()
                }
                // Waits for both jobs; since each one catches its own errors, the try mainly
                // guards the first-launch upload.
                awaitAll(getAdOptionInfo, queryUserInfo)
            } catch (e: Exception) {
                Timber.e("CaldeDexApplocation afterAgreePolicy error:  ${e.message}")

            }
            // Placed outside the try, so the callback still runs on the main thread after a failed
            // fetch or a caught exception.
            withContext(Dispatchers.Main) {
                adOptionLoadedCallback.invoke()
            }
        }



    }

    /**
     * Stops a second upload from starting while one is running in this process; it is reset to
     * true only when an attempt fails.
     */
    var mIsUploadStatus = true

    /**
     * 风险上报
     */
    fun uploadWarnUserInfo() {
        // Nothing runs unless the user has agreed and AdOptionUtil reports the app as online.
        if (CaldeDexSpHelper.isAgreement(this)&&AdOptionUtil.appIsOnline()) {
            //获取渠道
            val channel = CaldeDexLib.getUmengChannel(this)
            GlobalScope.launch {
                kotlin.runCatching {
                    Timber.e("uploadWarnUserInfo：${spGetBoolean(this@CaldeDexApplication, "sp_user_is_warn", false)}")
                    // Skipped when an upload is already running, when a report was stored before,
                    // or on the "test" channel.
                    if (mIsUploadStatus && !spGetBoolean(this@CaldeDexApplication, "sp_user_is_warn", false) && channel != "test") {
                        // Cleared before the network call, so a second call made during the upload
                        // sees false and skips.
                        mIsUploadStatus = false
                        val recordList: MutableList<String> = AppSearcherUtils.searchRecordAppList(this@CaldeDexApplication)
                        // For example, ["A", "B"] becomes "A,B", and an empty list becomes an
                        // empty string.
                        val recordStr = recordList.joinToString(",")
                        mMainApi.uploadWarnUserInfo(
                            WarnUserReq(
                                deviceId = DevicesIdUtils.getDeviceId(this@CaldeDexApplication),
                                appKey = getPacketSha(),
                                appSystem = "ANDROID",
                                channel = channel,
                                versionCode = getVersionCode(),
                                sameAppNames = "",
                                screenRecordAppNames = recordStr
                            )
                        )
                        // Stored only after an upload that went through, so a skipped call never
                        // marks the report as sent.
                        spPutApply(this@CaldeDexApplication, "sp_user_is_warn", true)
                    }
                }.onFailure {
                    // Any thrown error, including a network failure, re-enables a later attempt;
                    // the preference flag stays false.
                    Timber.e("uploadWarnUserInfo failure：${it.message}")
                    mIsUploadStatus = true
                }.onSuccess {
                    // Also fires when the guard skipped the upload, since the block then completes
                    // normally.
                    Timber.e("uploadWarnUserInfo success：${it}")

                }
            }

        }
    }

    /**
     * TopOn回调上报
     * @param adInfo
     * @param adType
     */
    private fun storeAdvertisingUploadEcpm(adInfo: ATAdInfo?,adType: TopOnGlobalCallBack.AdType) {
        // A null adInfo sends nothing.
        adInfo?.let {
            GlobalScope.launch {
                runCatching {
                    Timber.e("storeAdvertisingUploadEcpm: ${it.ecpm}")
                    Timber.e("storeAdvertisingUploadPlacementId: ${it.placementId}")
                    Timber.e("storeAdvertisingUploadAdType: $adType")
                    // The eCPM is sent as its string form along with the placement id and ad type.
                    CaldeDexLib.storeAdvertisingAdEcpmUpload(it.ecpm.toString(), it.placementId, adType)
                }.onFailure {
                    Timber.d("storeAdvertisingCollectAdIncome error: ${it.message}")
                }
            }
        }
    }



    /**
     * 初始化topon全局监听事件回调
     *
     * @param channel 友盟渠道
     */
    open fun initTopOn(channel: String) {
        // Full TopOn setup with the app id and key from the params provider, the debug flag and
        // the Umeng channel.
        TopOnLib.init(this, getTopOnAppId(), getTopOnAppKey(), isDebug(), channel)
        // Replaces the global ad listener; adError and adShow are the only callbacks that do more
        // than log.
        TopOnLib.setTopOnGlobalCallBack(object : TopOnGlobalCallBack {

            override fun adError(adType: AdType, adError: AdError?) {
                Timber.d("adError, adType: $adType, adError: $adError")
                // The dialog appears only on the "test" channel; on other channels this callback
                // just logs.
                showTopOnAdErrorDialog(adType, adError)
            }

            override fun adClick(adType: AdType, adInfo: ATAdInfo?) {
                Timber.d("adClick, adType: $adType, adInfo: $adInfo")
            }

            override fun adVideoStart(adType: AdType, adInfo: ATAdInfo?) {
                Timber.d("adVideoStart, adType: $adType, adInfo: $adInfo")
            }

            override fun adVideoEnd(adType: AdType, adInfo: ATAdInfo?, isPlayOver: Boolean) {
                Timber.d("adVideoEnd, adType: $adType, adInfo: $adInfo, isPlayOver: $isPlayOver")
            }

            override fun adReward(adInfo: ATAdInfo?) {
                Timber.d("adReward, adInfo: $adInfo")
            }

            override fun adShow(adType: AdType, adInfo: ATAdInfo?) {
                Timber.d("adShow, adType: $adType, adInfo: $adInfo")
                // Every AdType shown in this file except SWITCH is listed, so showing a SWITCH ad
                // stores and uploads nothing.
                val adTypes = arrayOf(SPLASH_1,SPLASH_2,INTERSTITIAL,REWARD,NATIVE,BANNER)
                if (adTypes.contains(adType)) {
                    // The two splash slots save their last eCPM under separate preference keys, so
                    // the two values can be compared later.
                    if (adType == SPLASH_1) {
                        adInfo?.let { adInfo ->
                            CaldeDexSpHelper.setSplashEcpm(this@CaldeDexApplication, "sp_ecpm_splash_1", adInfo.ecpm.toFloat())
                        }

                    }

                    if (adType == SPLASH_2) {
                        adInfo?.let { adInfo ->
                            CaldeDexSpHelper.setSplashEcpm(this@CaldeDexApplication, "sp_ecpm_splash_2", adInfo.ecpm.toFloat())
                        }

                    }
                    // Reports the impression for each listed type, whether or not the eCPM was
                    // saved above.
                    storeAdvertisingUploadEcpm(adInfo, adType)
                }

            }

            override fun adClose(adType: AdType, adInfo: ATAdInfo?) {
                Timber.d("adClose, adType: $adType, adInfo: $adInfo")
            }

            override fun adLoad(adType: AdType, adInfo: ATAdInfo?) {
                Timber.d("adLoad, adType: $adType, adInfo: $adInfo")
            }

        })
    }

    /**
     * 初始化友盟数据统计sdk
     *
     */
    open fun initUmeng() {
        // Umeng logging follows the debug flag.
        UMConfigure.setLogEnabled(isDebug())

        //测试渠道下关闭友盟的崩溃日志收集
        if (CaldeDexLib.getUmengChannel(this) == "test") {
            // On the "test" channel, Java, native and ANR crash collection are all turned off
            // before Umeng is initialized on the next line.
            val config = bundleOf(
                "enableJavaLog" to false,
                "enableNativeLog" to false,
                "enableANRLog" to false
            )

            UMCrash.initConfig(config)
        }
        // Full Umeng initialization for phone devices; before this point only preInit from init
        // has run.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    /**
     * 热启动开屏页类型，默认等同于冷启动
     *
     * @return 默认等同于冷启动
     */
    open val hotSplashActivityClass: Class<out CaldeDexSplashActivity> get() = splashActivityClass
    /**
     * 等待子类实现的获取该app开屏页[CaldeDexSplashActivity]的方法
     *
     * @return 子类所提供的开屏页
     */
    abstract val splashActivityClass: Class<out CaldeDexSplashActivity>


    /**
     * 管理显示topon广告加载错误dialog
     * @param adType 广告类型
     * @param adError 广告错误信息
     */
    private fun showTopOnAdErrorDialog(adType: AdType, adError: AdError?) {
        // Shown only on the "test" channel; other channels return at once.
        if (CaldeDexLib.getUmengChannel(this) != "test"){
            return
        }
        // The dialog needs a FragmentActivity; otherwise it is silently skipped.
        val activity = getCurrentActivity() as? FragmentActivity
        activity?.run {
            bindDialog<CaldedexDialogResponseExceptionBinding> {
                setLayout(R.layout.caldedex_dialog_response_exception)
                setAction { binding, _ ->
                    binding.title.text = "广告加载失败"
                    // For example, a BANNER failure reads "BANNER广告加载失败：" followed by the error
                    // text. A null adError prints the text "null".
                    binding.msg.text = "${adType.name}广告加载失败：${adError?.desc}"
                }
            }.show(this)
        }
    }

    /**
     * 显示签名错误的弹窗
     *
     */
      private fun showAppSignErrorDialog() {
        // Unlike the other dialogs, this one is shown on every channel, but only if a
        // FragmentActivity is in front when the check fails.
        val activity = getCurrentActivity() as? FragmentActivity
        activity?.run {
            bindDialog<CaldedexDialogResponseExceptionBinding> {
                setLayout(R.layout.caldedex_dialog_response_exception)
                setAction { binding, _ ->
                    binding.title.text = "签名错误"
                    binding.msg.text = "请检查签名文件是否使用正确"
                }
            }.show(this)
        }
    }
    /**
     * 显示通用错误的弹窗
     *
     * [ResponseExceptionEvent]
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showResponseException(responseExceptionEvent: ResponseExceptionEvent) {
        // Requires both the "test" channel and a debug build, since EventBus registration happens
        // only in debug builds.
        if (CaldeDexLib.getUmengChannel(this) != "test"){
            return
        }

        // Shows only the event's message and leaves the title as the layout sets it.
        val activity = getCurrentActivity() as? FragmentActivity
        activity?.run {
            bindDialog<CaldedexDialogResponseExceptionBinding> {
                setLayout(R.layout.caldedex_dialog_response_exception)
                setAction { binding, _ ->
                    binding.msg.text = responseExceptionEvent.msg
                }
            }.show(this)
        }
    }

    /**
     * Holds the process-wide Application reference.
     */
    companion object {
        /**
         * 全局Application实例
         *
         */
        public var app: Application? = null
            /**
             * Only this class can assign it, in onCreate; it is null until onCreate has run.
             */
            private set
    }
}
