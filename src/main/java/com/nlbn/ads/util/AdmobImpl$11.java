package com.nlbn.ads.util;

import com.nlbn.ads.callback.AdCallback;

/**
 * Same close-then-continue Runnable as AdmobImpl$1, guarded against a null callback.
 */
class AdmobImpl$11 implements Runnable {
    public final AdCallback val$callback;

    public AdmobImpl$11(AdCallback adCallback) {
        this.val$callback = adCallback;
    }

    @Override
    public final void run() {
        if (this.val$callback != null) {
            this.val$callback.onAdClosed();
            this.val$callback.onNextAction();
        }
    }
}
