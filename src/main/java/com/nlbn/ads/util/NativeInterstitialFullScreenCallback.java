/*
 * Handles the full-screen events of the splash interstitial. When a native ad is present and
 * impl.isLoadFullAds() is true, that native ad is shown in a full-screen dialog after the
 * interstitial closes. The closing work re-enables resume, clears the showing flag, sends
 * onAdClosed then onNextAction, drops splashInterstitial and resets adShown. This work runs either
 * in the dialog's dismiss listener or at once. A failed show clears the same state but reports
 * onAdFailedToShow. On show, adShown is set, and the load time measured from impl.loadStartTime
 * may be logged.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.AdCallback;

class NativeInterstitialFullScreenCallback extends FullScreenContentCallback {

    private final Activity activity;
    private final NativeAd nativeAd;
    private final AdCallback callback;
    private final AdmobImpl impl;

    NativeInterstitialFullScreenCallback(Activity activity, NativeAd nativeAd, AdCallback callback, AdmobImpl impl) {
        this.impl = impl;
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (nativeAd != null && impl.isLoadFullAds()) {
            // Deferring the reset to the dialog's onDismiss keeps the caller from moving on while
            // the native ad is still on screen.
            NativeFullscreenDialog adFullScreenDialog = new NativeFullscreenDialog(activity, nativeAd, new OnDismissListener() {
                @Override
                public void onDismiss() {
                    Log.e("Admob", "DismissedFullScreenContent Splash");
                    if (AppOpenManager.getInstance().isInitialized())
                        AppOpenManager.getInstance().enableAppResume();
                    impl.isInterstitialShowing = false;
                    if (callback != null) {
                        callback.onAdClosed();
                        callback.onNextAction();
                    }

                    impl.splashInterstitial = null; //quảng cáo chỉ hiển thị 1 lần, sau đó show xong bị huỷ.
                    // adShown goes back to false once the ad is gone, whereas the splash dismiss
                    // handlers leave it true.
                    impl.adShown = false;
                }
            });
            adFullScreenDialog.show();
        } else {
            impl.isInterstitialShowing = false;
            if (callback != null) {
                callback.onAdClosed();
                callback.onNextAction();
            }

            impl.splashInterstitial = null; //quảng cáo chỉ hiển thị 1 lần, sau đó show xong bị huỷ.
            impl.adShown = false;
            if (AppOpenManager.getInstance().isInitialized())
                AppOpenManager.getInstance().enableAppResume();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The ad is dropped before the callback runs, so a caller reacting to the failure finds no
        // splash interstitial left.
        impl.splashInterstitial = null;
        impl.adShown = false;
        Log.e("Admob", "onAdFailedToShowFullScreenContent Splash");
        if (callback != null) {
            callback.onAdFailedToShow(adError);
            callback.onNextAction();
        }
        if (AppOpenManager.getInstance().isInitialized())
            AppOpenManager.getInstance().enableAppResume();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        impl.adShown = true;
        Log.e("Admob", "onAdShowedFullScreenContent ");
        if (impl.logTimeLoadAds) {
            long duration = System.currentTimeMillis() - impl.loadStartTime;
            Log.e("Admob", "load ads time :" + duration);
            // Example: a 2,600 ms load gives 2600 / 1000f = 2.6, which Math.round turns into 3
            // seconds.
            FirebaseUtil.logTimeLoadAdsSuccessEvent(activity, Math.round(duration / 1000f));
        }
    }


    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // Resume after a click is disabled only when impl.disableResumeOnClick is set; the click
        // itself is logged either way.
        if (impl.disableResumeOnClick)
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        FirebaseUtil.logClickAdsEvent(impl.context, impl.splashInterstitial.getAdUnitId());
    }
}
