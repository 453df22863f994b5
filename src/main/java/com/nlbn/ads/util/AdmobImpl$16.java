package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.dialog.LoadingAdsDialog;

/**
 * Native result handler that then loads an interstitial with the same unit id on both branches.
 */
class AdmobImpl$16 extends NativeCallback {
    public final String val$adUnitId;
    public final Activity val$activity;
    public final Dialog val$dialog;
    public final AdCallback val$callback;
    public final AdmobImpl val$this;

    @Override
    public final void onAdFailedToLoad() {
        super.onAdFailedToLoad();
        Activity context1 = val$activity;
        String id = val$adUnitId;
        // Load requests use a 15000 ms, or 15 s, HTTP timeout.
        InterstitialAd.load(context1, id, new AdRequest.Builder().setHttpTimeoutMillis(15000).build(),
                new AdmobImpl$16$2(this));
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The loaded native ad is passed on to be shown after the interstitial is dismissed.
        super.onNativeAdLoaded(nativeAd);
        Activity context1 = val$activity;
        String id = val$adUnitId;
        InterstitialAd.load(context1, id, new AdRequest.Builder().setHttpTimeoutMillis(15000).build(),
                new AdmobImpl$16$1(this, nativeAd));
    }

    public AdmobImpl$16(AdmobImpl admobImpl, Activity activity, String str, LoadingAdsDialog loadingAdsDialog, AdCallback adCallback) {
        this.val$this = admobImpl;
        this.val$activity = activity;
        this.val$adUnitId = str;
        this.val$dialog = loadingAdsDialog;
        this.val$callback = adCallback;
    }
}
