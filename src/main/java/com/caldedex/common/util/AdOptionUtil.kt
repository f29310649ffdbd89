package com.caldedex.common.util

import android.app.Application
import android.os.Build
import com.caldedex.common.CaldeDexLib
import com.caldedex.common.data.bean.AdOption
import com.caldedex.common.data.bean.AdOptionInfo
import com.caldedex.topon.TopOnGlobalCallBack
import org.koin.java.KoinJavaComponent

/**
 * 广告配置开关：配置由[com.caldedex.common.CaldeDexApplication.afterAgreePolicy]拉取后写入[mAdOptionInfo]
 */
object AdOptionUtil {

    var mAdOptionInfo: AdOptionInfo? = null

    /**
     * 某类型广告的某个操作是否展示：需有配置且isShowAd，上线时看onlineStatus、审核时看auditStatus，
     * 会员还需memberStatus。无配置或无该操作时不展示
     */
    fun adIsShow(adType: TopOnGlobalCallBack.AdType, operation: String): Boolean {
        val info = mAdOptionInfo ?: return false
        if (!info.isShowAd) {
            return false
        }
        val option = findOption(adType, operation) ?: return false
        if (!isOn(option)) {
            return false
        }
        return if (userIsVip()) option.memberStatus == true else true
    }

    /**
     * 某类型广告的某个操作所配置的数值（例如热启动广告的后台秒数），未配置时为null
     */
    fun adNumValue(adType: TopOnGlobalCallBack.AdType, operation: String): Int? {
        return findOption(adType, operation)?.numValue
    }

    /**
     * 应用是否已上线（否则为审核中）
     */
    fun appIsOnline(): Boolean {
        return mAdOptionInfo?.appStatus == "ONLINE"
    }

    /**
     * 是否为风险用户：开关类配置中的warn_user操作在当前上线/审核状态下开启
     */
    fun isWarnUser(): Boolean {
        val option = findOption(TopOnGlobalCallBack.AdType.SWITCH, "warn_user") ?: return false
        return isOn(option)
    }

    /**
     * 是否为审核环境的用户（运行在模拟器上），随请求上报
     */
    fun userIsAuditor(): Boolean {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT == "sdk" || Build.PRODUCT == "google_sdk"
    }

    /**
     * 关闭全部广告
     */
    fun hideAllAdSwitch() {
        mAdOptionInfo?.isShowAd = false
    }

    /**
     * 操作在当前状态下是否开启：上线时看onlineStatus，审核时看auditStatus
     */
    private fun isOn(option: AdOption): Boolean {
        return if (appIsOnline()) option.onlineStatus == true else option.auditStatus == true
    }

    private fun findOption(adType: TopOnGlobalCallBack.AdType, operation: String): AdOption? {
        return mAdOptionInfo?.adConfig
            ?.filter { it.adType == adType }
            ?.flatMap { it.adOpList }
            ?.firstOrNull { it.operation == operation }
    }

    private fun userIsVip(): Boolean {
        return CaldeDexLib.userIsVip(KoinJavaComponent.get(Application::class.java))
    }
}
