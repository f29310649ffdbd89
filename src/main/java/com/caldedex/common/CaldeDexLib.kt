/*
 * Acts as one process-wide entry point that holds an optional config and the registered login,
 * payment and advertising plugins, and routes login, payment, update-check and ad-tracking calls
 * to them. Most methods get the Application through Koin injection, and several cast it to
 * CaldeDexApplication or ICaldeDexParamsProvider, so the host app must supply those types. Login
 * calls report failure through their callback when their plugin has not been registered. The ad
 * plugin can only be registered once the privacy agreement is stored. User state lives in
 * CaldeDexSpHelper, while update info is cached in memory after the first successful query.
 */
package com.caldedex.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.data.bean.BaseReq
import com.caldedex.common.data.bean.LoginChannel
import com.caldedex.common.data.bean.LoginResp
import com.caldedex.common.data.bean.PayChannel
import com.caldedex.common.data.bean.UpdateInfo
import com.caldedex.common.net.MainApi
import com.caldedex.common.net.Url
import com.caldedex.common.plugin.IAliPayPlugin
import com.caldedex.common.plugin.IQqLoginPlugin
import com.caldedex.common.plugin.IStoreAdvertisingPlugin
import com.caldedex.common.plugin.IWeChatLoginPayPlugin
import com.caldedex.common.util.ChannelUtil
import com.caldedex.common.util.TimeUtils
import com.caldedex.topon.TopOnGlobalCallBack
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

object CaldeDexLib {

    /**
     * Starts as a default CaldeDexConfig, and only init can replace it because the setter is
     * private.
     */
    internal var caldeDexConfig = CaldeDexConfig()
        private set

    /**
     * A null argument is ignored, so the previous config (the default on the first call) stays in
     * place; a later non-null config overwrites it.
     */
    fun init(caldeDexConfig: CaldeDexConfig?) {
        caldeDexConfig?.let { config ->
            CaldeDexLib.caldeDexConfig = config
        }
    }

    fun getUmengChannel(context: Context): String {
        // queryUpdateInfo also sends this value as the channel field of its request.
        return ChannelUtil.getUmengChannel(context)
    }

    /**
     * 微信相关
     */
    internal var mWeChatLoginPayPlugin: IWeChatLoginPayPlugin? = null

    /**
     * 支付宝相关
     */
    internal var mAlipayPlugin: IAliPayPlugin? = null

    /**
     * 注册微信
     */
    fun registerWeChatLoginPayPlugin(iWeChatLoginPayPlugin: IWeChatLoginPayPlugin, appId: String, appSecret: String) {
        // Storing the plugin makes isSupportLogin(WECHAT) true and lets weChatLogin proceed; init
        // then receives the injected Application and the given credentials.
        this.mWeChatLoginPayPlugin = iWeChatLoginPayPlugin
        iWeChatLoginPayPlugin?.init(inject<Application>(Application::class.java).value, appId, appSecret)
    }

    /**
     * 注册支付宝
     */
    fun registerAlipayPlugin(iAliPayPlugin: IAliPayPlugin) {
        this.mAlipayPlugin = iAliPayPlugin
    }

    /**
     * 商业化
     */
    private var mStoreAdvertisingPlugin: IStoreAdvertisingPlugin? = null
    /**
     * When the agreement is missing this throws a plain Throwable, not an Exception, so callers
     * that catch only Exception will not catch it. On success the plugin is initialised with a
     * base URL built from Url's schema and domain.
     */
    fun registerStoreAdvertisingPlugin(iStoreAdvertisingPlugin: IStoreAdvertisingPlugin, gapMillis: Long = 5000) {
        val application = inject<Application>(Application::class.java).value
        // 必须隐私策略同意之后，注册才有效。
        if (CaldeDexSpHelper.isAgreement(application)) {
            this.mStoreAdvertisingPlugin = iStoreAdvertisingPlugin
            // The Application must implement ICaldeDexParamsProvider, or this cast throws
            // ClassCastException.
            if ((application as ICaldeDexParamsProvider).isDebug()) {
                mStoreAdvertisingPlugin?.init(application, "${Url.API_SCHEMA}://${Url.API_DOMAIN}")
            } else {
                mStoreAdvertisingPlugin?.init(application, "${Url.API_SCHEMA}://${Url.API_DOMAIN}")
            }
        } else {
            throw Throwable("please register storeAdvertisingPlugin after privacy policy agreed")
        }
    }

    /**
     * 注册QQ
     */
    private var mQqLoginPlugin: IQqLoginPlugin? = null
    /**
     * No agreement check is made here; a later registration replaces the earlier plugin and
     * initialises the new one with appId.
     */
    fun registerQqLoginPlugin(iQqLoginPlugin: IQqLoginPlugin, appId: String) {
        mQqLoginPlugin = iQqLoginPlugin
        mQqLoginPlugin?.init(appId)
    }

    // begin------->>>>> 登录相关
    /**
     * 判断用户是否登录
     */
    fun userIsLogin(context: Context): Boolean {
        // Login state means only that a user is stored in CaldeDexSpHelper; this check reads no
        // expiry.
        return getUserInfo(context) != null
    }

    /**
     * 是否支持登陆
     */
    fun isSupportLogin(loginChannel: LoginChannel) = when (loginChannel) {
        // Support means only that the matching plugin is registered. The when is an expression, so
        // it must cover every LoginChannel value, and a new channel will not compile until it is
        // added here.
        LoginChannel.QQ -> mQqLoginPlugin != null
        LoginChannel.WECHAT -> mWeChatLoginPayPlugin != null
    }

    /**
     * QQ 登录
     */
    fun qqLogin(activity: Activity, callback: (success: Boolean, loginResp: LoginResp?, result: Int, msg: String) -> Unit) {
        // The injected Application is passed into QqLoginCallback together with the caller's
        // callback.
        val application = inject<Application>(Application::class.java).value
        if (mQqLoginPlugin != null) {
            mQqLoginPlugin?.qqLogin(activity, QqLoginCallback(callback, application))
        } else {
            // With no plugin, the callback runs at once on the caller's thread with success false,
            // no LoginResp and result 10001.
            callback(false, null, 10001, "please register qq plugin first!!!")
        }
    }

    /**
     * QQ回调
     */
    fun bindQqResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the activity result values through to the QQ plugin, and does nothing when none
        // is registered.
        mQqLoginPlugin?.bindActivityResult(requestCode, resultCode, data)
    }

    /**
     * 微信 登录
     */
    fun weChatLogin(callback: (success: Boolean, loginResp: LoginResp?, result: Int, msg: String) -> Unit) {
        // The Application must be an CaldeDexApplication, or this cast throws.
        val application = inject<Application>(Application::class.java).value as CaldeDexApplication
        // The cast above runs before this check, so a wrong Application type throws even when no
        // plugin is registered.
        if (mWeChatLoginPayPlugin != null) {
            mWeChatLoginPayPlugin?.weChatLogin(WeChatLoginCallback(callback, application))
        } else {
            Timber.e("please register wechat plugin first!!!")
            // Uses the same result 10001 as qqLogin, and also logs the message as an error.
            callback(false, null, 10001, "please register wechat plugin first!!!")
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(context: Context): LoginResp? {
        // Reads the stored user on every call; userIsLogin, userIsVip, wePay and aliPay all depend
        // on this stored value.
        return CaldeDexSpHelper.getUser(context)
    }

    /**
     * 退出登陆
     */
    fun clearUserInfo(context: Context) {
        // Clears both the stored user and the request session, and the session is set to an empty
        // string rather than removed.
        CaldeDexSpHelper.logout(context)
        CaldeDexSpHelper.setRequestSession(context, "")
    }

    /**
     * 是否是会员
     */
    fun userIsVip(context: Context): Boolean {
        // A null user gives false. Otherwise any memberType other than NORMAL, including null,
        // counts as a member, so memberType "VIP" returns true.
        return CaldeDexLib.getUserInfo(context)?.run {
            this@CaldeDexLib.getUserInfo(context)?.memberType != "NORMAL"
        } ?: false
    }

    /**
     * 刷新用户信息
     */
    suspend fun queryUserInfo(context: Context): LoginResp {
        // The server is queried through the injected MainApi, and nothing here catches a failure,
        // so network exceptions reach the caller.
        val respData = inject<MainApi>(MainApi::class.java).value.getUserInfo()
        Timber.e("******queryUserInfo******")
        // Logs the previously stored user before it is overwritten below.
        Timber.e(Gson().toJson(getUserInfo(context)))
        // mStatus follows the same non-NORMAL rule as userIsVip.
        respData.mStatus = respData.memberType != "NORMAL"
        // A null memberTime leaves expireTime null; otherwise it is converted to a Long and
        // formatted by TimeUtils.transToString.
        respData.expireTime = respData.run {
            memberTime?.toLong()?.let { TimeUtils.transToString(it) }
        }
        // The fresh response replaces the stored user, so later getUserInfo calls return it.
        CaldeDexSpHelper.setUser(context, respData)
        return respData
    }
    // <<<<<------- end 登录相关

    // begin------->>>>> 支付相关
    /**
     * @param activity
     * @param payChannel 支付渠道
     * @param goodId 商品id
     * @param price 发起价格
     * @param wxAppId 微信id
     * @param aliAppId 支付宝id
     * @param callback 回调
     */
    fun pay(activity: Activity, payChannel: PayChannel, goodId: Long, price: Double,
            wxAppId: String, aliAppId: String,
            callback: (success: Boolean, result: Int?, msg: String?) -> Unit) {
        // Any other PayChannel value falls into the empty else branch, and the callback is not
        // called.
        when (payChannel) {
            PayChannel.WEPAY -> wePay(goodId, price, wxAppId, callback)
            PayChannel.ALIPAY -> aliPay(activity, goodId, price, aliAppId, callback)
            else -> {
            }
        }
    }

    /**
     *
     * @param wxAppId 微信id
     */
    fun wePay(goodId: Long, price: Double,
              wxAppId: String, callback: (success: Boolean, result: Int?, msg: String?) -> Unit) {
        val application = inject<Application>(Application::class.java).value as CaldeDexApplication
        // A missing stored user fails fast with result 10004, before any ad pause or coroutine
        // starts.
        CaldeDexSpHelper.getUser(application) ?: run {
            callback(false, 10004, "please user login first!!!")
            return
        }
        // The background splash ad is paused before the payment task starts, using
        // pauseBgSplashAd's default of 30000 ms.
        pauseBgSplashAd()
        // Each call creates a new MainScope that is not kept or cancelled here, so the task runs
        // on the main dispatcher.
        MainScope().launch {
            wePayTask(callback, application, goodId, wxAppId, price)
        }
    }

    /**
     *
     * @param aliAppId 支付宝id
     */
    fun aliPay(activity: Activity, goodsId: Long, price: Double,
               aliAppId: String, callback: (success: Boolean, result: Int?, msg: String?) -> Unit) {
        val application = inject<Application>(Application::class.java).value as CaldeDexApplication
        // Uses the same login guard as wePay with the same result 10004, but a different message.
        CaldeDexSpHelper.getUser(application) ?: run {
            callback(false, 10004, "please login first!!!")
            return
        }
        pauseBgSplashAd()
        MainScope().launch {
            aliPayTask(price, application, callback, goodsId, aliAppId, activity)
        }
    }
    // <<<<<---------- end 支付相关

    // begin------->>>>> 版本更新相关
    internal var mUpdateInfo: UpdateInfo? = null
    /**
     * A cached mUpdateInfo skips the request, so the query succeeds at most once per process; a
     * failed query leaves it null, so the next call tries again.
     */
    private suspend fun queryUpdateInfo(app: CaldeDexApplication) {
        if (mUpdateInfo != null) { return }
        try {
            // 服务端更新接口的版本比较
            val req = BaseReq(null,
                app.getPacketSha(),
                null,
                getUmengChannel(app),
                app.getVersionCode(),
                false, )
            // The request carries getPacketSha(), the channel and the version code. Any exception
            // is logged at debug level and swallowed.
            mUpdateInfo = inject<MainApi>(MainApi::class.java).value.queryUpdateInfo(req)
            Timber.e("========版本更新=======")
            Timber.e(Gson().toJson(mUpdateInfo))
        } catch (e: Exception) {
            Timber.d("isNeedTipUpdate, e: ${e.message}")
        }
    }

    /**
     * 获取最新版本信息，是否需要更新
     */
    suspend fun isNeedTipUpdate(): Boolean {
        val application = inject<Application>(Application::class.java).value as CaldeDexApplication
        queryUpdateInfo(application)
        // Returns true only when lastVersion is false and downloadUrl is non-empty. For example,
        // lastVersion false with downloadUrl "" gives 0 > 0, which is false, and a null URL also
        // gives 0.
        return mUpdateInfo?.let { updateInfo ->
            if (updateInfo.lastVersion) {
                false
            } else {
                val downloadUrl = updateInfo.downloadUrl
                downloadUrl?.length ?: 0 > 0
            }
        } ?: false
    }

    suspend fun checkAppUpdate(activity: Activity, alwaysShowDialog: Boolean = false): Boolean {
        val application = inject<Application>(Application::class.java).value as CaldeDexApplication
        queryUpdateInfo(application)
        // Returns false without touching the UI when no update info could be fetched; otherwise
        // the dialog task runs on Dispatchers.Main.
        mUpdateInfo ?: return false
        return withContext(Dispatchers.Main) {
            checkAppUpdateTask(application, activity)
        }
    }
    // <<<<<---------- end 版本更新相关

    // begin------->>>>> 广告相关
    /**
     * 商店版广告活跃用户的用户行为上传
     */
    internal suspend fun storeAdvertisingUserActiveUpload() {
        Timber.d("storeAdvertisingUserActiveUpload")
        // ACTIVE is sent with no extra map.
        storeAdvertisingUserActionUpload("ACTIVE")
    }

    /**
     * 商店版广告ecpm的用户行为上传
     */
    suspend fun storeAdvertisingAdEcpmUpload(ecpm: String, adId: String, adType: TopOnGlobalCallBack.AdType) {
        Timber.d("storeAdvertisingAdEcpmUpload")
        // The ecpm upload sends an empty action string and puts its details in the extra map;
        // adType goes in as the enum value itself.
        storeAdvertisingUserActionUpload("", mapOf("ecpm" to ecpm, "adId" to adId, "adType" to adType))
    }

    /**
     * 商店版广告注册的用户行为上传
     */
    internal suspend fun storeAdvertisingUserRegisterUpload() {
        Timber.d("storeAdvertisingUserRegisterUpload")
        storeAdvertisingUserActionUpload("REGISTER")
    }

    /**
     * 商店版广告充值的用户行为上传，仅在首次充值时上传
     */
    internal suspend fun storeAdvertisingUserPayUpload(payAmount: Int) {
        Timber.d("storeAdvertisingUserPayUpload")
        val application = inject<Application>(Application::class.java).value
        // The APP_PAY action is uploaded only while isFirstPay returns true for the stored state.
        if (CaldeDexSpHelper.isFirstPay(application)) {
            storeAdvertisingUserActionUpload("APP_PAY")
        }
    }

    /**
     * 商店版广告的用户行为上传
     */
    private suspend fun storeAdvertisingUserActionUpload(action: String, extra: Map<String, Any>? = null) {
        // Every upload does nothing until registerStoreAdvertisingPlugin has succeeded, because
        // the plugin field stays null until then.
        mStoreAdvertisingPlugin?.storeAdvertisingUserActionUpload(action, extra)
    }

    /**
     * Holds the pending auto-resume job, so the next pause can cancel the previous one.
     */
    private var mAutoResumeBgSplashAdJob: Job? = null
    /**
     * 暂停开屏广告
     * @param timeMillis 在timeMillis之后，自动恢复开屏广告
     */
    fun pauseBgSplashAd(timeMillis: Long = 30000) {
        Timber.d("pauseBgSplashAd")
        // Cancelling before relaunching leaves at most one auto-resume job pending across repeated
        // pauses.
        mAutoResumeBgSplashAdJob?.cancel()
        val application = inject<Application>(Application::class.java).value as CaldeDexApplication
        application.pauseBgSplashAd()
        // The job runs in GlobalScope, so it is not tied to any Activity lifecycle.
        mAutoResumeBgSplashAdJob = GlobalScope.launch {
            pauseBgSplashAdTask(timeMillis)
        }
    }

    /**
     * 恢复开屏广告
     */
    fun resumeBgSplashAd() {
        Timber.d("resumeBgSplashAd")
        // Resumes at once but does not cancel mAutoResumeBgSplashAdJob, so that job may still run
        // later.
        val application = inject<Application>(Application::class.java).value as CaldeDexApplication
        application.resumeBgSplashAd()
    }
    // <<<<<---------- end 广告相关
}
