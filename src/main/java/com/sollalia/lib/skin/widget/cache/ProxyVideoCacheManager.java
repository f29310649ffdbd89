/*
 * Lazily creates one static HttpProxyCacheServer that caches in the app's cache directory up to 1
 * GiB (1024 * 1024 * 1024 bytes), and returns that same instance on later calls.
 */
package com.sollalia.lib.skin.widget.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class ProxyVideoCacheManager {

    private static HttpProxyCacheServer sharedProxy;

    public static HttpProxyCacheServer getProxy(Context context) {
        return sharedProxy == null ? (sharedProxy = newProxy(context)) : sharedProxy;
    }

    private static HttpProxyCacheServer newProxy(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 1024L)
                .cacheDirectory(context.getCacheDir())
                .build();
    }

}
