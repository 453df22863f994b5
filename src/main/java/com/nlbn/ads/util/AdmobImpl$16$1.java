package com.nlbn.ads.util;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.AdCallback;

/**
 * Interstitial load callback that carries the preloaded native ad for showing after the
 * interstitial.
 */
class AdmobImpl$16$1 extends InterstitialAdLoadCallback {
    public final NativeAd val$nativeAd;
    public final AdmobImpl$16 parent;

    public AdmobImpl$16$1(AdmobImpl$16 parentabstract, NativeAd nativeAd) {
        this.parent = parentabstract;
        this.val$nativeAd = nativeAd;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        AdCallback adCallback = parent.val$callback;
        interstitialAd.setOnPaidEventListener(adValue -> {
            Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
            FirebaseUtil.logPaidAdImpression(parent.val$this.context, adValue, interstitialAd.getAdUnitId(), AdType.INTERSTITIAL);
            adCallback.onEarnRevenue((double) adValue.getValueMicros());
        });
        // The content callback must be set before show() to receive its events.
        interstitialAd.setFullScreenContentCallback(new AdmobImpl$16$1$1(this));

        interstitialAd.setImmersiveMode(true);
        interstitialAd.show(parent.val$activity);
        // Interstitial-showing is flagged only when the manager is initialized, as on the dismiss
        // path.
        if (AppOpenManager.getInstance().isInitialized())
            AppOpenManagerImpl.getInstance().setInterstitialShowing(true);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // On load failure the loading dialog closes and the caller is released.
        parent.val$dialog.dismiss();

        parent.val$callback.onAdFailedToLoad(loadAdError);
        parent.val$callback.onNextAction();
        if (AppOpenManager.getInstance().isInitialized())
            AppOpenManager.getInstance().enableAppResumeWithActivity(parent.val$activity.getClass());
    }
}
