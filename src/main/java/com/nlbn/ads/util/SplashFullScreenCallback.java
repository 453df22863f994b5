/*
 * Handles the full-screen events of the splash interstitial for a plain Activity. Dismissal
 * re-enables app-open resume, clears isInterstitialShowing and dismisses impl.dialog if it is
 * showing. It then tells the callback according to impl.skipNextAction, drops the one-time
 * splashInterstitial and leaves adShown true. A failed show clears the ad and adShown and, unless
 * skipNextAction is set, reports onAdFailedToShow then onNextAction. Showing sets adShown and may
 * log the load time.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.nlbn.ads.callback.AdCallback;

class SplashFullScreenCallback extends FullScreenContentCallback {
    private final Activity activity;
    private final AdCallback callback;
    private final AdmobImpl impl;

    SplashFullScreenCallback(Activity activity, AdCallback callback, AdmobImpl impl) {
        this.impl = impl;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("Admob", "DismissedFullScreenContent Splash");
        if (AppOpenManager.getInstance().isInitialized())
            AppOpenManager.getInstance().enableAppResume();
        impl.isInterstitialShowing = false;
        // The dialog is closed before the callback runs, and only if it is on screen, so the
        // caller starts its next step with the dialog already gone.
        if (impl.dialog != null && impl.dialog.isShowing())
            impl.dialog.dismiss();

        if (callback != null) {
            if (!impl.skipNextAction) {
                callback.onAdClosed();
                callback.onNextAction();
            } else {
                callback.onAdClosedByUser();
            }
        }
        impl.splashInterstitial = null; //quảng cáo chỉ hiển thị 1 lần, sau đó show xong bị huỷ.
        impl.adShown = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        impl.splashInterstitial = null;
        impl.adShown = false;
        Log.e("Admob", "onAdFailedToShowFullScreenContent Splash");

        if (impl.dialog != null && impl.dialog.isShowing())
            impl.dialog.dismiss();

        // With skipNextAction set, the failure is not reported: the callback gets no call at all.
        if (callback != null)
            if (!impl.skipNextAction) {
                callback.onAdFailedToShow(adError);
                callback.onNextAction();
            }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        impl.adShown = true;
        Log.e("Admob", "onAdShowedFullScreenContent ");
        if (impl.logTimeLoadAds) {
            long duration = System.currentTimeMillis() - impl.loadStartTime;
            Log.e("Admob", "load ads time :" + duration);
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
