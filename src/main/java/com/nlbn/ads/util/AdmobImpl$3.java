package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nlbn.ads.callback.AdCallback;

/**
 * Runs when the splash delay ends; it shows the ad if loaded, otherwise records that the delay has
 * passed.
 */
class AdmobImpl$3 implements Runnable {
    public final AdCallback val$callback;
    public final Context val$context;
    public final AdmobImpl val$this;

    public AdmobImpl$3(Context context, AdCallback adCallback, AdmobImpl admobImpl) {
        this.val$this = admobImpl;
        this.val$context = context;
        this.val$callback = adCallback;
    }

    @Override
    public final void run() {
        if (val$this.splashInterstitial != null) {
            Log.d("Admob", "loadSplashInterAds:show ad on delay ");
            // The context must be an Activity or the cast throws.
            val$this.onShowSplash((Activity) val$context, val$callback);
            return;
        }
        // Ad not loaded yet: mark the delay as elapsed
        Log.d("Admob", "loadSplashInterAds: delay validate");
        // This lets the load callback know it may show the ad as soon as the load completes.
        val$this.showWhenLoaded = true;
    }
}
