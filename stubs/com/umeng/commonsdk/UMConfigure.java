// Stand-in for Umeng's analytics entry UMConfigure (com.umeng.umsdk:common). The served package
// uploads to the maker's servers and its crash part needs Android device libraries, so this keeps
// the key, channel and state the app sets, and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String sAppKey;
    private static String sChannel;
    private static boolean sLogEnabled;
    private static boolean sInited;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        sAppKey = appKey;
        sChannel = channel;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        if (sAppKey == null) {
            throw new IllegalStateException("UMConfigure.preInit must run before init");
        }
        sInited = true;
        if (sLogEnabled) {
            Log.d("UMConfigure", "init: key=" + sAppKey + ", channel=" + sChannel + ", type=" + deviceType);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }
}
