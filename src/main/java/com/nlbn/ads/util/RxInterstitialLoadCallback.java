/*
 * Turns an interstitial load into a Single result and sends a load failure as a failed AdResult
 * rather than an RxJava error. Before a loaded ad is emitted, a paid-event listener is attached
 * that logs each paid impression to Firebase as INTERSTITIAL under the ad's unit id.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import io.reactivex.rxjava3.core.SingleEmitter;

class RxInterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final Context context;
    private final SingleEmitter emitter;

    RxInterstitialLoadCallback(Context context, SingleEmitter emitter) {
        this.context = context;
        this.emitter = emitter;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Because this is attached before onSuccess, the subscriber receives an ad that already
        // has revenue logging in place.
        interstitialAd.setOnPaidEventListener(adValue -> {
            Log.d("Admob", "OnPaidEvent getInterstitialAds: " + adValue.getValueMicros());
            FirebaseUtil.logPaidAdImpression(context, adValue, interstitialAd.getAdUnitId(), AdType.INTERSTITIAL);
        });
        if (!emitter.isDisposed()) {
            emitter.onSuccess(AdResult.success(interstitialAd));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (!emitter.isDisposed()) {
            emitter.onSuccess(AdResult.failure());
        }
    }
}
