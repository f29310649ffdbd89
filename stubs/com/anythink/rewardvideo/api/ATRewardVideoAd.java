// Stand-in for the TopOn (AnyThink) ad SDK's ATRewardVideoAd: load fills at once (an empty placement
// id fails); show covers the activity with a plain placeholder "video" that ends after PLAY_MILLIS and
// then reports the reward; its close button reports the close (without a reward before the end).
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

public class ATRewardVideoAd {
    /** How long the placeholder video plays, in milliseconds. */
    public static final long PLAY_MILLIS = 3000;

    private final String placementId;
    private ATRewardVideoListener listener;

    /**
     * The context is ignored, and a "reward:" prefix keeps this placement's loaded mark apart from
     * an interstitial with the same id.
     */
    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = "reward:" + placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return StandInAd.isLoaded(placementId);
    }

    public void load() {
        StandInAd.post(() -> {
            AdError error = StandInAd.loadError(placementId.substring("reward:".length()));
            if (error != null) {
                if (listener != null) {
                    listener.onRewardedVideoAdFailed(error);
                }
                return;
            }
            StandInAd.markLoaded(placementId);
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        if (!StandInAd.consume(placementId)) {
            return;
        }
        final ATAdInfo info = StandInAd.info(placementId.substring("reward:".length()));
        final View[] view = new View[1];
        final Runnable end = () -> {
            if (listener != null) {
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onReward(info);
            }
        };
        view[0] = StandInAd.showFullScreen(activity, "激励视频广告", null, v -> {
            StandInAd.removeCallbacks(end);
            StandInAd.remove(view[0]);
            if (listener != null) {
                listener.onRewardedVideoAdClosed(info);
            }
        });
        if (listener != null) {
            listener.onRewardedVideoAdPlayStart(info);
        }
        StandInAd.postDelayed(end, PLAY_MILLIS);
    }
}
