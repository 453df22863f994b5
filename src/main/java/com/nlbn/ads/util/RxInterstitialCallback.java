/*
 * Turns an interstitial load into a Single result: a loaded ad becomes AdResult.success and a
 * failure becomes AdResult.failure. Nothing is emitted once the subscriber has disposed. Unlike
 * RxInterstitialLoadCallback, it attaches no paid-event logging.
 */
package com.nlbn.ads.util;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import io.reactivex.rxjava3.core.SingleEmitter;

class RxInterstitialCallback extends InterstitialAdLoadCallback {
    private final SingleEmitter emitter;

    RxInterstitialCallback(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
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
