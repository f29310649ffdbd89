// Stand-in for the Android_CN_OAID library's DeviceIdentifier. The IMEI needs a privileged
// permission that an app does not get, so it is empty, as on such phones.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;

public final class DeviceIdentifier {
    private static Application sApplication;

    private DeviceIdentifier() {
    }

    public static void register(Application application) {
        // Just stored; the library also prefetches the OAID.
        sApplication = application;
    }

    public static String getIMEI(Context context) {
        return "";
    }
}
