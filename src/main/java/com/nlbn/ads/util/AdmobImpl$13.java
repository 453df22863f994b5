package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nlbn.ads.callback.AdCallback;

/**
 * Load callback for a plain interstitial; the loaded ad is handed to the caller, not shown here.
 */
class AdmobImpl$13 extends InterstitialAdLoadCallback {
    public final Context val$context;
    public final AdCallback val$callback;

    public AdmobImpl$13(Context context, AdCallback adCallback) {
        this.val$callback = adCallback;
        this.val$context = context;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The callback may be null; every use of it is guarded.
        if (this.val$callback != null) {
            this.val$callback.onInterstitialLoad(interstitialAd);
        }
        // The paid listener keeps the context and callback captured at load time.
        interstitialAd.setOnPaidEventListener(adValue -> {
            Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
            FirebaseUtil.logPaidAdImpression(this.val$context, adValue, interstitialAd.getAdUnitId(), AdType.INTERSTITIAL);
            if (this.val$callback != null) {
                this.val$callback.onEarnRevenue((double) adValue.getValueMicros());
            }
        });
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("Admob", loadAdError.getMessage());
        // On failure the caller gets onAdFailedToLoad and then onNextAction, so the flow
        // continues.
        if (this.val$callback != null) {
            this.val$callback.onAdFailedToLoad(loadAdError);
            this.val$callback.onNextAction();
        }
    }
}
