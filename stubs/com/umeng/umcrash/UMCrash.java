// Stand-in for Umeng's crash collector UMCrash (com.umeng.umsdk:apm): keeps the crash switches the
// app passes; collects and uploads nothing.
package com.umeng.umcrash;

import android.os.Bundle;

public final class UMCrash {
    private static Bundle sConfig = new Bundle();

    private UMCrash() {
    }

    public static void initConfig(Bundle config) {
        sConfig = new Bundle(config);
    }
}
