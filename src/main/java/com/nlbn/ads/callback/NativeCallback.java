package com.nlbn.ads.callback;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Events of a native ad load; every method is a no-op, so callers override only what they need.
 */
public class NativeCallback {
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailedToLoad() {
    }

    public void onAdImpression() {
    }

    public void onAdClick() {
    }

    /**
     * The value is raw micros as a double, for example 1500000.0 for 1.5 units.
     */
    public void onEarnRevenue(Double revenue) {
    }
}
