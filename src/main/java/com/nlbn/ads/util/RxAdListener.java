/*
 * Bridges an AdListener to an RxJava SingleEmitter. A load failure completes the Single with a
 * failed AdResult instead of an error. Clicks are logged to Firebase under adUnitId, and each
 * impression runs the optional onImpression hook.
 */
package com.nlbn.ads.util;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import io.reactivex.rxjava3.core.SingleEmitter;

class RxAdListener extends AdListener {
    private final SingleEmitter emitter;
    private final Context context;
    private final String adUnitId;
    private final Runnable onImpression;

    RxAdListener(SingleEmitter emitter, Context context, String adUnitId, Runnable onImpression) {
        this.emitter = emitter;
        this.context = context;
        this.adUnitId = adUnitId;
        this.onImpression = onImpression;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The isDisposed check skips emitting once the subscriber has gone.
        if (!emitter.isDisposed()) {
            emitter.onSuccess(AdResult.failure());
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        FirebaseUtil.logClickAdsEvent(context, adUnitId);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (onImpression != null) {
            onImpression.run();
        }
    }
}
