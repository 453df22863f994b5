package com.nlbn.ads.util;

/**
 * The format of an ad, as logged with its paid events.
 */
public enum AdType {
    /**
     * Passed to FirebaseUtil.logPaidAdImpression together with the ad unit id.
     */
    BANNER, INTERSTITIAL, NATIVE, APP_OPEN
}
