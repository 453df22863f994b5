package com.nlbn.ads.callback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Events of an interstitial, splash or app-open flow; every method is a no-op, so callers override
 * only what they need. onNextAction is the one that lets the caller go on.
 */
public class AdCallback {
    /**
     * Every AdmobImpl flow that takes this callback ends here, with or without an ad, so this is
     * where the caller should go on.
     */
    public void onNextAction() {
    }

    public void onAdClosed() {
    }

    public void onAdClosedByUser() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdFailedToShow(AdError adError) {
    }

    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }

    public void onInterstitialLoadFaild() {
    }

    public void onAdClicked() {
    }

    /**
     * The value is the paid event's raw micros as a double, not currency units.
     */
    public void onEarnRevenue(Double revenue) {
    }
}
