/*
 * Handles the full-screen events of the splash interstitial shown from an AppCompatActivity.
 * Showing disables app-open resume, and dismissal turns it back on. Dismissal picks the callback
 * methods by impl.skipNextAction and dismisses impl.dialog. It also drops the one-time
 * splashInterstitial and leaves adShown true. A failed show reports onAdFailedToShow and resets
 * adShown.
 */
package com.nlbn.ads.util;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.nlbn.ads.callback.AdCallback;

class SplashActivityFullScreenCallback extends FullScreenContentCallback {
    private final AppCompatActivity activity;
    private final AdCallback callback;
    private final AdmobImpl impl;

    SplashActivityFullScreenCallback(AppCompatActivity activity, AdCallback callback, AdmobImpl impl) {
        this.impl = impl;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("Admob", "DismissedFullScreenContent Splash");
        if (AppOpenManager.getInstance().isInitialized())
            AppOpenManager.getInstance().enableAppResume();

        if (callback != null) {
            if (!impl.skipNextAction) {
                callback.onAdClosed();
                callback.onNextAction();
            } else {
                callback.onAdClosedByUser();
            }
            if (impl.dialog != null)
                impl.dialog.dismiss();
        }

        impl.splashInterstitial = null; //quảng cáo chỉ hiển thị 1 lần, sau đó show xong bị huỷ.
        impl.adShown = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("Admob", "onAdFailedToShowFullScreenContent : " + adError.toString());

        // Only error code 1 also drops the stored interstitial and sends onAdClosed; for other
        // codes, splashInterstitial is kept.
        if (adError.getCode() == 1) {
            impl.splashInterstitial = null;

            if (this.callback != null)
                this.callback.onAdClosed();
        }
        impl.adShown = false;
        // With code 1, the caller gets onAdClosed followed by onAdFailedToShow, and onNextAction
        // is never sent from this method.
        if (callback != null) {
            callback.onAdFailedToShow(adError);
            if (impl.dialog != null)
                impl.dialog.dismiss();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {

        if (AppOpenManager.getInstance().isInitialized())
            AppOpenManager.getInstance().disableAppResume();
        impl.adShown = true;
        if (impl.logTimeLoadAds) {
            long duration = System.currentTimeMillis() - impl.loadStartTime;
            Log.e("Admob", "load ads time :" + duration);
            // Example: a loadStartTime 1,400 ms ago gives Math.round(1.4f) = 1 second.
            FirebaseUtil.logTimeLoadAdsSuccessEvent(activity, Math.round(duration / 1000f));
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (impl.disableResumeOnClick)
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        FirebaseUtil.logClickAdsEvent(impl.context, impl.splashInterstitial.getAdUnitId());
    }
}
