// Stand-in for the TopOn (AnyThink) ad SDK's ATBannerView: loadAd fills itself with a plain
// placeholder of the size given in the local extra ("key_width"/"key_height") and reports load and
// show; tapping it reports a click, its close button a close. An empty placement id reports a failure.
package com.anythink.banner.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private Map<String, Object> localExtra;
    private ATBannerListener listener;
    private ATAdSourceStatusListener sourceStatusListener;
    private boolean destroyed;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceStatusListener = listener;
    }

    /**
     * Loads once with no network and never auto-refreshes, so onBannerAutoRefreshed and
     * onBannerAutoRefreshFail never fire. The source listener gets only onAdSourceLoadFilled, with
     * no attempt or bidding events.
     */
    public void loadAd() {
        StandInAd.post(() -> {
            if (destroyed) {
                return;
            }
            AdError error = StandInAd.loadError(placementId);
            if (error != null) {
                if (listener != null) {
                    listener.onBannerFailed(error);
                }
                return;
            }
            final ATAdInfo info = StandInAd.info(placementId);
            if (sourceStatusListener != null) {
                sourceStatusListener.onAdSourceLoadFilled(info);
            }
            if (listener != null) {
                listener.onBannerLoaded();
            }
            removeAllViews();
            View ad = StandInAd.placeholder(getContext(), "横幅广告", v -> {
                if (listener != null) {
                    listener.onBannerClicked(info);
                }
            }, v -> {
                removeAllViews();
                if (listener != null) {
                    listener.onBannerClose(info);
                }
            });
            addView(ad, new LayoutParams(size("key_width", LayoutParams.MATCH_PARENT),
                    size("key_height", LayoutParams.WRAP_CONTENT)));
            if (listener != null) {
                listener.onBannerShow(info);
            }
        });
    }

    private int size(String key, int fallback) {
        Object value = localExtra == null ? null : localExtra.get(key);
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        sourceStatusListener = null;
        removeAllViews();
    }
}
