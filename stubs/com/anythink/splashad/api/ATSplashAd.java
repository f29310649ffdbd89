// Stand-in for the TopOn (AnyThink) ad SDK's ATSplashAd: a load fills at once (an empty placement id
// reports no fill); show puts a plain placeholder into the container, counts down five seconds
// through the skip listener and then reports the close. Tapping the skip view closes it at once.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

import java.util.HashMap;
import java.util.Map;
import java.util.function.IntConsumer;

public class ATSplashAd {
    /** How long a shown splash stays, in milliseconds. */
    public static final long SHOW_MILLIS = 5000;
    private static final Map<String, String> SCENARIOS = new HashMap<>();

    private final String placementId;
    private ATSplashAdListener listener;
    private ATAdSourceStatusListener sourceStatusListener;
    private Map<String, Object> localExtra;

    /**
     * The context, fetch timeout and default ad source config are ignored, so onAdLoadTimeout is
     * never called and onAdLoaded always gets false.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout,
                      String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * The scenario is only stored here; nothing in this stub reads it.
     */
    public static void entryAdScenario(String placementId, String scenarioId) {
        SCENARIOS.put(placementId, scenarioId);
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceStatusListener = listener;
    }

    /**
     * Empty body: the listener is dropped, so no download events are ever reported.
     */
    public void setAdDownloadListener(Object listener) {
    }

    public boolean isAdReady() {
        return StandInAd.isLoaded(placementId);
    }

    public void loadAd() {
        StandInAd.post(() -> {
            AdError error = StandInAd.loadError(placementId);
            if (error != null) {
                if (listener != null) {
                    listener.onNoAdError(error);
                }
                return;
            }
            StandInAd.markLoaded(placementId);
            if (sourceStatusListener != null) {
                sourceStatusListener.onAdSourceLoadFilled(StandInAd.info(placementId));
            }
            if (listener != null) {
                listener.onAdLoaded(false);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        show(activity, container, null);
    }

    public void show(Activity activity, ViewGroup container, ATSplashSkipInfo skipInfo) {
        if (!StandInAd.consume(placementId) || container == null) {
            return;
        }
        final ATAdInfo info = StandInAd.info(placementId);
        final boolean[] closed = {false};
        final Runnable[] tick = new Runnable[1];
        final android.view.View[] placeholder = new android.view.View[1];
        final IntConsumer dismiss = dismissType -> {
            if (closed[0]) {
                return;
            }
            closed[0] = true;
            StandInAd.removeCallbacks(tick[0]);
            StandInAd.remove(placeholder[0]);
            if (listener != null) {
                listener.onAdDismiss(info, new ATSplashAdExtraInfo(dismissType));
            }
        };
        placeholder[0] = StandInAd.placeholder(activity, "开屏广告", v -> {
            if (listener != null) {
                listener.onAdClick(info);
            }
        }, null);
        container.addView(placeholder[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShow(info);
        }
        final long start = android.os.SystemClock.uptimeMillis();
        tick[0] = () -> {
            long remainder = Math.max(0, SHOW_MILLIS - (android.os.SystemClock.uptimeMillis() - start));
            if (skipInfo != null) {
                skipInfo.getListener().onAdTick(SHOW_MILLIS, remainder);
            }
            if (remainder <= 0) {
                dismiss.accept(ATSplashAdExtraInfo.DISMISS_TYPE_TIMEOVER);
            } else {
                StandInAd.postDelayed(tick[0], Math.min(1000, remainder));
            }
        };
        if (skipInfo != null) {
            skipInfo.getListener().isSupportCustomSkipView(true);
            if (skipInfo.getSkipView() != null) {
                skipInfo.getSkipView().setOnClickListener(v -> dismiss.accept(ATSplashAdExtraInfo.DISMISS_TYPE_SKIP));
            }
        }
        tick[0].run();
    }
}
