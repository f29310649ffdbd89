// Stand-in for the Android_CN_OAID library's DeviceID. OAID comes from a vendor service on Chinese
// phones; this device has none, so OAID is not supported and a request reports the error.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    public static boolean supportedOAID(Context context) {
        // Always false; the library asks the phone's OAID provider.
        return false;
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
