// Stand-in for the TopOn (AnyThink) ad SDK's ATAdInfo: what a shown ad reports (placement, eCPM).
package com.anythink.core.api;

/**
 * Holds only placement and eCPM; the SDK's class also reports the ad network.
 */
public class ATAdInfo {
    private final String placementId;
    private final double ecpm;

    public ATAdInfo(String placementId, double ecpm) {
        this.placementId = placementId;
        this.ecpm = ecpm;
    }

    public String getPlacementId() {
        return placementId;
    }

    public double getEcpm() {
        return ecpm;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", ecpm=" + ecpm + "}";
    }
}
