// Stand-in for the TopOn (AnyThink) ad SDK's ATSplashSkipAdListener: countdown of a custom skip view.
package com.anythink.splashad.api;

public interface ATSplashSkipAdListener {
    void onAdTick(long duration, long remainder);

    void isSupportCustomSkipView(boolean isSupport);
}
