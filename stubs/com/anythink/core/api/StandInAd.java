// Part of the TopOn (AnyThink) ad SDK stand-in (not an SDK class): the plain placeholder that every
// stand-in ad shows, the loaded-placement cache, and the eCPM a placement reports.
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

public final class StandInAd {
    /** Tag of the placeholder view, so a screen (or a test) can find the ad on it. */
    public static final String PLACEHOLDER_TAG = "anythink_stand_in_ad";
    /** Tag of the placeholder's close button. */
    public static final String CLOSE_TAG = "anythink_stand_in_ad_close";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> LOADED = new HashSet<>();

    private StandInAd() {
    }

    /** Runs on the main thread after the current message, as the SDK's callbacks do. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    public static void removeCallbacks(Runnable r) {
        MAIN.removeCallbacks(r);
    }

    /** An empty placement id has nothing to load; any other id fills. */
    public static AdError loadError(String placementId) {
        if (placementId == null || placementId.isEmpty()) {
            return new AdError("3001", "no fill: placement id is empty");
        }
        return null;
    }

    public static synchronized void markLoaded(String placementId) {
        LOADED.add(placementId);
    }

    public static synchronized boolean isLoaded(String placementId) {
        return LOADED.contains(placementId);
    }

    /** A shown ad is consumed: the next show needs a new load. */
    public static synchronized boolean consume(String placementId) {
        return LOADED.remove(placementId);
    }

    /** The eCPM reported for a placement: derived from its id, stable for one id. */
    public static ATAdInfo info(String placementId) {
        int h = placementId == null ? 0 : Math.abs(placementId.hashCode() % 1000);
        return new ATAdInfo(placementId, 1.0 + h / 100.0);
    }

    /** A grey placeholder with the word "广告", and a close button when onClose is given. */
    public static View placeholder(Context context, String label, View.OnClickListener onClick,
                                   View.OnClickListener onClose) {
        FrameLayout frame = new FrameLayout(context);
        frame.setTag(PLACEHOLDER_TAG);
        frame.setBackgroundColor(Color.parseColor("#FF455A64"));
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
        text.setGravity(Gravity.CENTER);
        frame.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (onClick != null) {
            text.setOnClickListener(onClick);
        }
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setTag(CLOSE_TAG);
            close.setText("关闭");
            close.setTextColor(Color.BLACK);
            close.setBackgroundColor(Color.WHITE);
            close.setPadding(24, 12, 24, 12);
            close.setOnClickListener(onClose);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
            lp.setMargins(0, 48, 24, 0);
            frame.addView(close, lp);
        }
        return frame;
    }

    /** Covers the activity's content with a full-screen placeholder (interstitial, reward video). */
    public static View showFullScreen(Activity activity, String label, View.OnClickListener onClick,
                                      View.OnClickListener onClose) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = placeholder(activity, label, onClick, onClose);
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

}
