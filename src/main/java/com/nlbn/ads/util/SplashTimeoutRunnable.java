/*
 * Runs when the splash load time limit expires. It sets impl.isTimeout so that later load results
 * are ignored. It then shows the splash interstitial if one has already loaded; otherwise, it
 * tells the callback to close and move on and resets adShown.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nlbn.ads.callback.AdCallback;

class SplashTimeoutRunnable implements Runnable {
    private final AdmobImpl impl;
    private final Context context;
    private final AdCallback callback;
    SplashTimeoutRunnable(Context context, AdCallback callback, AdmobImpl impl){
        this.impl = impl;
        this.context = context;
        this.callback = callback;
    }
    @Override
    public void run() {
        Log.e("Admob", "loadSplashInterstitalAds: on timeout");
        impl.isTimeout = true;
        if(impl.splashInterstitial!=null){
            Log.i("Admob","loadSplashInterstitalAds:show ad on timeout ");
            // The context must be an Activity, because it is cast before showing.
            impl.onShowSplash((Activity)context,callback);
        }else{
            if (callback != null) {
                callback.onAdClosed();
                callback.onNextAction();
                // adShown is reset only when a callback exists; with a null callback, the flag is
                // left unchanged.
                impl.adShown = false;
            }
        }
    }
}
