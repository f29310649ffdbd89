/*
 * Defines the callback contract through which the banner helper reports ad events to a single
 * app-wide listener, tagging each event with an AdType.
 */
package com.caldedex.topon

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

interface TopOnGlobalCallBack {
    enum class AdType {
        SPLASH_1,
        SPLASH_2,
        INTERSTITIAL,
        REWARD,
        BANNER,
        NATIVE,
        SWITCH
    }

    fun adLoad(adType: AdType, adInfo: ATAdInfo?)

    fun adShow(adType: AdType, adInfo: ATAdInfo?)

    fun adClick(adType: AdType, adInfo: ATAdInfo?)

    fun adError(adType: AdType, adError: AdError?)

    /**
     * Unlike the other callbacks, this one takes no AdType.
     */
    fun adReward(adInfo: ATAdInfo?)

    fun adClose(adType: AdType, adInfo: ATAdInfo?)

    fun adVideoStart(adType: AdType, adInfo: ATAdInfo?)

    fun adVideoEnd(adType: AdType, adInfo: ATAdInfo?, isPlayOver: Boolean)
}
