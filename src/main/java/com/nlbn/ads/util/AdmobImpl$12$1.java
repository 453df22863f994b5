package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nlbn.ads.callback.AdCallback;

/**
 * Load callback for one splash interstitial attempt; on failure it falls through to the next id in
 * the list.
 */
class AdmobImpl$12$1 extends InterstitialAdLoadCallback {
    public final AdmobImpl$12 parent;

    public AdmobImpl$12$1(AdmobImpl$12 parentabstract) {
        this.parent = parentabstract;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        parent.val$this.splashInterstitial = interstitialAd;
        // App resume is disabled before the splash shows so the open-app ad cannot cover it.
        AppOpenManager.getInstance().disableAppResume();
        parent.val$this.onShowSplash((Activity) parent.val$context, parent.val$callback);
        Context context = parent.val$context;
        AdCallback callback = parent.val$callback;
        // Revenue is reported in micros, e.g. 1500000 micros is 1.5 currency units.
        interstitialAd.setOnPaidEventListener(adValue -> {
            Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
            FirebaseUtil.logPaidAdImpression(context, adValue, interstitialAd.getAdUnitId(), AdType.INTERSTITIAL);
            callback.onEarnRevenue((double) adValue.getValueMicros());
        });
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The failed id is removed from the shared list, so the list shrinks by one per failure.
        parent.val$ids.remove(0);

        // With all ids used up, the splash is cleared and the caller is released through
        // onAdFailedToLoad then onNextAction.
        if (parent.val$ids.size() == 0) {
            parent.val$this.splashInterstitial = null;
            parent.val$callback.onAdFailedToLoad(loadAdError);
            parent.val$callback.onNextAction();
        } else {
            // The next attempt uses the shortened list after a 100 ms argument.
            parent.val$this.loadSplashInterAdsFloor(parent.val$context, parent.val$ids, 100L, parent.val$callback);
        }
    }
}
