/*
 * One shared instance, created on first use, turns a video address into its proxy address. The
 * application context it keeps is used to reach the proxy.
 */
package com.sollalia.lib.skin.widget.cache;

import android.content.Context;

/**
 * Hands the player the address of a video through the local cache proxy, so a video already
 * played is read from the cache instead of the network.
 */
public class PreloadManager {

    private static PreloadManager sPreloadManager;

    private final Context mContext;

    private PreloadManager(Context context) {
        // The application context is kept so the singleton does not hold on to an activity.
        mContext = context.getApplicationContext();
    }

    /**
     * Once the instance exists, the context passed on later calls is ignored.
     */
    public static PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            synchronized (PreloadManager.class) {
                if (sPreloadManager == null) {
                    sPreloadManager = new PreloadManager(context);
                }
            }
        }
        return sPreloadManager;
    }

    public String getPlayUrl(String rawUrl) {
        return ProxyVideoCacheManager.getProxy(mContext).getProxyUrl(rawUrl);
    }

    /**
     * Nothing is preloaded ahead of playback in this app, so there is no task to cancel.
     */
    public void removeAllPreloadTask() {
    }
}
