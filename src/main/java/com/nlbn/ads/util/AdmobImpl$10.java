package com.nlbn.ads.util;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * Ad listener that resolves the Single with null on load failure instead of signalling an error.
 */
class AdmobImpl$10 extends AdListener {
    public final SingleEmitter val$emitter;

    public AdmobImpl$10(SingleEmitter singleEmitter) {
        this.val$emitter = singleEmitter;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Emitting to a disposed emitter is skipped so a cancelled subscriber gets nothing.
        if (!this.val$emitter.isDisposed()) {
            this.val$emitter.onSuccess(null);
        }
    }

}
