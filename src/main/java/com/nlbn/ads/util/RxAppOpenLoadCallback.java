/*
 * Completes a Single with the loaded app-open ad wrapped in AdResult.success. It also attaches a
 * paid-event listener that logs revenue to Firebase as an APP_OPEN impression.
 */
package com.nlbn.ads.util;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * App-open load to Single; failure is sent as a failed AdResult rather than an error.
 */
class RxAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    private final SingleEmitter emitter;
    private final Context context;

    RxAppOpenLoadCallback(Context context, SingleEmitter emitter) {
        this.emitter = emitter;
        this.context = context;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        if (!emitter.isDisposed()) {
            emitter.onSuccess(AdResult.success(appOpenAd));
        }
        // The listener is set after the emit step, so it is attached even when the emitter was
        // already disposed and nothing was sent.
        appOpenAd.setOnPaidEventListener(adValue -> {
            FirebaseUtil.logPaidAdImpression(context, adValue, appOpenAd.getAdUnitId(), AdType.APP_OPEN);
        });
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (!emitter.isDisposed()) {
            emitter.onSuccess(AdResult.failure());
        }
    }
}
