/*
 * Wraps the caller's AdCallback for a splash interstitial load that races a timeout on
 * impl.timeoutHandler. Once impl.isTimeout is set, both load results are ignored, since the
 * timeout runnable has already answered the caller. A failure before the timeout cancels the
 * pending timeout and forwards the error plus onNextAction. A success stores the ad in
 * impl.splashInterstitial, shows it at once when impl.showWhenLoaded is set, and attaches
 * paid-event logging.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nlbn.ads.callback.AdCallback;

import java.util.Calendar;

class SplashInterstitialCallback extends AdCallback {
    private final AdmobImpl impl;
    private final Context context;
    private final AdCallback callback;

    SplashInterstitialCallback(Context context, AdCallback callback, AdmobImpl impl) {
        this.impl = impl;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.e("Admob", "loadSplashInterstitalAds  end time loading error:" + Calendar.getInstance().getTimeInMillis() + "     time limit:" + impl.isTimeout);
        if (impl.isTimeout) {
            return;
        }
        if (callback != null) {
            //Reset timeout
            if (impl.timeoutHandler != null && impl.timeoutRunnable != null) {
                impl.timeoutHandler.removeCallbacks(impl.timeoutRunnable);
            }

            if (loadAdError != null) {
                Log.e("Admob", "loadSplashInterstitalAds: load fail " + loadAdError.getMessage());
            }
            callback.onAdFailedToLoad(loadAdError);
            callback.onNextAction();
        }
    }

    @Override
    public void onAdClicked() {
        if (impl.disableResumeOnClick)
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        super.onAdClicked();
    }

    @Override
    public void onInterstitialLoad(InterstitialAd interstitialAd) {
        super.onInterstitialLoad(interstitialAd);
        Log.e("Admob", "loadSplashInterstitalAds  end time loading success:" + Calendar.getInstance().getTimeInMillis() + "     time limit:" + impl.isTimeout);
        if (impl.isTimeout) {
            return;
        }
        if (interstitialAd != null) {
            impl.splashInterstitial = interstitialAd;
            if (impl.showWhenLoaded) {
                // The context must be an Activity here, because it is cast before showing.
                impl.onShowSplash((Activity) context, callback);
                Log.i("Admob", "loadSplashInterstitalAds:show ad on loaded ");
            }
        }

        if (interstitialAd != null) {
            interstitialAd.setOnPaidEventListener(adValue -> {
                Log.d("Admob", "OnPaidEvent loadInterstitialAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidAdImpression(context, adValue, interstitialAd.getAdUnitId(), AdType.INTERSTITIAL);
            });
        }
    }
}
