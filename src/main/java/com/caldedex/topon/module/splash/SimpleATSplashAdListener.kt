/*
 * Gives every splash listener callback an empty body, so an implementer overrides only the events
 * it needs and the rest are ignored.
 */
package com.caldedex.topon.module.splash

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener

interface SimpleATSplashAdListener : ATSplashAdListener {
    override fun onAdLoaded(isTimeout: Boolean) {}
    override fun onNoAdError(adError: AdError?) {}
    override fun onAdShow(adInfo: ATAdInfo?) {}
    override fun onAdClick(adInfo: ATAdInfo?) {}
    override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {}
    override fun onAdLoadTimeout() {}
}
