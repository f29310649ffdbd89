// Stand-in for the TopOn (AnyThink) ad SDK's ATSplashAdExtraInfo: how a splash ad was closed.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    /** Closed by the skip button. */
    public static final int DISMISS_TYPE_SKIP = 1;
    /** Closed when its time ran out. */
    public static final int DISMISS_TYPE_TIMEOVER = 2;

    private final int dismissType;

    public ATSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }

    public int getDismissType() {
        return dismissType;
    }

    @Override
    public String toString() {
        return "ATSplashAdExtraInfo{dismissType=" + dismissType + "}";
    }
}
