package com.nlbn.ads.util;

import android.app.Activity;
import android.util.Log;

import com.nlbn.ads.callback.AdCallback;

/**
 * Retries the splash when a show failed in the background, once a splash is loaded.
 */
class AdmobImpl$28 implements Runnable {
    public final Activity val$activity;
    public final AdCallback val$callback;
    public final AdmobImpl val$this;

    public AdmobImpl$28(Activity activity, AdCallback adCallback, AdmobImpl admobImpl) {
        this.val$this = admobImpl;
        this.val$activity = activity;
        this.val$callback = adCallback;
    }

    @Override
    public final void run() {
        // The adShown check stops a second splash from being shown over the current one.
        if (val$this.interstitialSplashLoaded() && !val$this.adShown) {
            Log.i("Admob", "show ad splash when show fail in background");
            val$this.onShowSplash(val$activity, val$callback);
        }
    }
}
