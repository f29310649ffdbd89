// Stand-in for the TopOn (AnyThink) ad SDK's ATInterstitial: load fills at once (an empty placement
// id fails), a loaded ad stays ready for its placement; show covers the activity with a plain
// placeholder whose close button reports the close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    /**
     * The context is ignored, and the id gets an "interstitial:" prefix so its loaded mark stays
     * apart from a reward placement with the same id.
     */
    public ATInterstitial(Context context, String placementId) {
        this.placementId = "interstitial:" + placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return StandInAd.isLoaded(placementId);
    }

    public void load() {
        StandInAd.post(() -> {
            AdError error = StandInAd.loadError(placementId.substring("interstitial:".length()));
            if (error != null) {
                if (listener != null) {
                    listener.onInterstitialAdLoadFail(error);
                }
                return;
            }
            StandInAd.markLoaded(placementId);
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        if (!StandInAd.consume(placementId)) {
            return;
        }
        final ATAdInfo info = StandInAd.info(placementId.substring("interstitial:".length()));
        final View[] view = new View[1];
        view[0] = StandInAd.showFullScreen(activity, "插屏广告", v -> {
            if (listener != null) {
                listener.onInterstitialAdClicked(info);
            }
        }, v -> {
            StandInAd.remove(view[0]);
            if (listener != null) {
                listener.onInterstitialAdClose(info);
            }
        });
        if (listener != null) {
            listener.onInterstitialAdShow(info);
        }
    }
}
