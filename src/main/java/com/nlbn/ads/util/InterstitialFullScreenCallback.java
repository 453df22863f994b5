/*
 * Reacts to the full-screen events of one shown interstitial and reports the outcome to an
 * optional AdCallback, updating the shared AdmobImpl state. A dismissal or a failed show
 * re-enables app-open resume and clears impl.isInterstitialShowing. When a callback exists, it
 * also dismisses impl.dialog, and impl.skipNextAction picks which callback methods run. When
 * impl.logTimeShowAds is set, the show event sends the time since impl.showStartTime to Firebase.
 * Clicks are logged under the ad's unit id.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nlbn.ads.callback.AdCallback;

class InterstitialFullScreenCallback extends FullScreenContentCallback {
    private final AdmobImpl impl;
    private final AdCallback callback;
    private final Context context;
    private final InterstitialAd interstitialAd;

    InterstitialFullScreenCallback(AdmobImpl impl, AdCallback callback, Context context, InterstitialAd interstitialAd) {
        this.impl = impl;
        this.callback = callback;
        this.context = context;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Resume is re-enabled only once AppOpenManager has been initialized; before that, the
        // call is skipped.
        if (AppOpenManager.getInstance().isInitialized())
            AppOpenManager.getInstance().enableAppResume();
        impl.isInterstitialShowing = false;
        if (callback != null) {
            // With skipNextAction set, the caller gets only onAdClosedByUser and is not told to
            // move on; otherwise onAdClosed runs before onNextAction.
            if (!impl.skipNextAction) {
                callback.onAdClosed();
                callback.onNextAction();
            } else {
                callback.onAdClosedByUser();
            }

            // impl.dialog is dismissed only when a callback exists; with a null callback, it is
            // left as it is.
            if (impl.dialog != null) impl.dialog.dismiss();
        }
        Log.e("Admob", "onAdDismissedFullScreenContent");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("Admob", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        if (AppOpenManager.getInstance().isInitialized())
            AppOpenManager.getInstance().enableAppResume();
        impl.isInterstitialShowing = false;
        if (callback != null) {
            // On a failed show, onAdClosed is sent as if the ad had closed, so callers treat
            // failure and close the same.
            if (!impl.skipNextAction) {
                callback.onAdClosed();
                callback.onNextAction();
            }

            if (impl.dialog != null) {
                impl.dialog.dismiss();
            }

        }
    }


    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        if (impl.logTimeShowAds) {
            // Example: a showStartTime 1,500 ms before the show gives a duration of 1500 and
            // seconds of 1.5, which is sent as time_show "1.5".
            long duration = System.currentTimeMillis() - impl.showStartTime;
            Log.e("Admob", "show ads time :" + duration);
            double seconds = duration / 1000.0;
            Log.d("FirebaseAnalyticsUtil", String.format("Time show ads  %s", seconds));
            Bundle bundle = new Bundle();
            bundle.putString("time_show", String.valueOf(seconds));
            FirebaseAnalytics.getInstance(context).logEvent("event_time_show_ads_inter", bundle);
        }
    }


    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (impl.disableResumeOnClick)
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        // The click is logged under this ad's own unit id, which was passed in at construction.
        FirebaseUtil.logClickAdsEvent(context, interstitialAd.getAdUnitId());
    }
}
