/*
 * Configures the app on top of the common application base. The overrides supply the splash page,
 * the ids and keys, and debug detection. init adds the Koin modules, wires the wallpaper and skin
 * libraries to the shared login and VIP pages, and registers the login and pay plugins. Store
 * advertising is registered only later, once the policy agreement check passes.
 */
package com.sollalia.font.app

import android.content.pm.ApplicationInfo
import android.graphics.Typeface
import com.caldedex.advertising.StoreAdvertisingPlugin
import com.caldedex.alipay.AliPayPlugin
import com.caldedex.common.CaldeDexApplication
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.common.CaldeDexSpHelper
import com.caldedex.common.module.CaldeDexSplashActivity
import com.caldedex.common.module.wechatlogin.WeChatLoginActivity
import com.caldedex.qqlogin.QqLoginPlugin
import com.caldedex.wechatloginpay.WeChatLoginPayPlugin
import com.sollalia.font.app.di.AppModule
import com.sollalia.font.app.module.mine.vip.VipFragment
import com.sollalia.font.app.module.splash.SplashActivity
import com.sollalia.lib.skin.SkinLib
import com.sollalia.lib.skin.di.SkinAppModule
import com.sollalia.lib.wallpager.WallpagerLib
import com.sollalia.lib.wallpager.di.WallpagerAppModule
import org.koin.core.context.loadKoinModules

/**
 * The app: the common shell with the app's and the libraries' Koin modules, the libraries' login
 * and VIP pages, and the login, pay and store-advertising plugins.
 */
class MyApplication : CaldeDexApplication() {

    companion object {
        /**
         * The typeface of the chosen font file and that file's path, kept while the process lives.
         */
        var typeface: Typeface? = null
        var path: String? = null
    }

    override val splashActivityClass: Class<out CaldeDexSplashActivity>
        get() = SplashActivity::class.java

    override fun getPacketSha(): String = "YOUR_PACKET_SHA"

    override fun getVersionCode(): Int = 1

    /**
     * Read from the installed app's flags, so a debuggable build reports true without a separate
     * setting.
     */
    override fun isDebug(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override fun getUMengAppKey(): String = "YOUR_UMENG_APP_KEY"

    override fun getTopOnAppId(): String = "YOUR_TOPON_APP_ID"

    override fun init() {
        // The base init runs first; loadKoinModules below adds to a Koin context that must already
        // be started, so the order matters.
        super.init()
        loadKoinModules(
            listOf(
                AppModule.viewModelModule, AppModule.netModule,
                WallpagerAppModule.viewModelModule, WallpagerAppModule.netModule,
                SkinAppModule.viewModelModule, SkinAppModule.netModule
            )
        )
        // Both libraries get the same two launchers, so their login and VIP prompts open the app's
        // shared pages.
        WallpagerLib.init({ WeChatLoginActivity.start(it) }, { VipFragment.start(it) })
        SkinLib.init({ WeChatLoginActivity.start(it) }, { VipFragment.start(it) })
        // These plugins are registered on every start, whatever the policy state, unlike store
        // advertising below.
        CaldeDexLib.registerWeChatLoginPayPlugin(WeChatLoginPayPlugin(), "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
        CaldeDexLib.registerQqLoginPlugin(QqLoginPlugin(), "YOUR_QQ_APP_ID")
        CaldeDexLib.registerAlipayPlugin(AliPayPlugin())
    }

    /**
     * The store-advertising plugin may only be registered once the privacy policy is agreed.
     */
    override fun afterAgreePolicy(adOptionLoadedCallback: suspend () -> Unit) {
        // Registering before calling super puts the plugin in place before the base handles the
        // agreement. Without agreement it is skipped, and super still runs.
        if (CaldeDexSpHelper.isAgreement(this)) {
            CaldeDexLib.registerStoreAdvertisingPlugin(StoreAdvertisingPlugin())
        }
        super.afterAgreePolicy(adOptionLoadedCallback)
    }
}
