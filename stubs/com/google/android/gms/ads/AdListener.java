// Stand-in for Google Mobile Ads (not served here): banner and native ad events.
package com.google.android.gms.ads;

/**
 * Lacks onAdClosed and onAdOpened, which the library class has.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
