package com.nlbn.ads.util;

import com.nlbn.ads.callback.AdCallback;

/**
 * Runnable that finishes an ad flow with no ad shown; a null callback makes it a no-op.
 */
class AdmobImpl$1 implements Runnable {
    public final AdCallback val$callback;

    public AdmobImpl$1(AdCallback adCallback) {
        this.val$callback = adCallback;
    }

    @Override
    public final void run() {
        // onAdClosed always fires before onNextAction.
        if (this.val$callback != null) {
            this.val$callback.onAdClosed();
            this.val$callback.onNextAction();
        }
    }
}
