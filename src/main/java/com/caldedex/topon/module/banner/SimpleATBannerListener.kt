/*
 * Adapts the ad SDK's banner listener with Kotlin default bodies. Anything implementing this
 * interface still passes wherever the SDK expects an ATBannerListener.
 */
package com.caldedex.topon.module.banner

import com.anythink.banner.api.ATBannerListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * Gives every banner callback an empty body, so an implementer overrides only the callbacks it
 * needs.
 */
interface SimpleATBannerListener : ATBannerListener {
    override fun onBannerLoaded() {}
    override fun onBannerFailed(adError: AdError?) {}
    override fun onBannerClicked(adInfo: ATAdInfo?) {}
    override fun onBannerShow(adInfo: ATAdInfo?) {}
    override fun onBannerClose(adInfo: ATAdInfo?) {}
    override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {}
    override fun onBannerAutoRefreshFail(adError: AdError?) {}
}
