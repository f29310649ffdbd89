// Stand-in for the TopOn (AnyThink) ad SDK's entry ATSDK: keeps the app id, key and channels the
// app sets; no network. Every ad of this stand-in is a plain placeholder view (see StandInAd).
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private static String sAppId;
    private static String sAppKey;
    private static String sChannel;
    private static String sSubChannel;
    private static boolean sNetworkLogDebug;

    private ATSDK() {
    }

    public interface DeviceInfoCallback {
        void deviceInfo(String info);
    }

    public static void init(Context context, String appId, String appKey) {
        sAppId = appId;
        sAppKey = appKey;
    }

    public static void setNetworkLogDebug(boolean debug) {
        sNetworkLogDebug = debug;
    }

    /**
     * Logs the stored settings rather than checking the app's SDK integration.
     */
    public static void integrationChecking(Context context) {
        android.util.Log.d("ATSDK", "integration: appId=" + sAppId + ", appKey set=" + (sAppKey != null)
                + ", channel=" + sChannel + ", subChannel=" + sSubChannel + ", log=" + sNetworkLogDebug);
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo("{\"android_id\":\"" + android.provider.Settings.Secure.getString(
                context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID) + "\"}");
    }

    public static void setChannel(String channel) {
        sChannel = channel;
    }

    public static void setSubChannel(String subChannel) {
        sSubChannel = subChannel;
    }
}
