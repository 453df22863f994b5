package com.nlbn.ads.util;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nlbn.ads.callback.AdCallback;

/**
 * Interstitial load callback used when no native ad is available.
 */
class AdmobImpl$16$2 extends InterstitialAdLoadCallback {
    public final AdmobImpl$16 parent;

    public AdmobImpl$16$2(AdmobImpl$16 parentabstract) {
        this.parent = parentabstract;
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
        interstitialAd.setFullScreenContentCallback(new AdmobImpl$16$2$1(this));

        interstitialAd.setImmersiveMode(true);
        // show() is called straight from the load callback, so the activity must still be valid
        // then.
        interstitialAd.show(parent.val$activity);
        if (AppOpenManager.getInstance().isInitialized())
            AppOpenManagerImpl.getInstance().setInterstitialShowing(true);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        parent.val$dialog.dismiss();
        // onNextAction fires before onAdFailedToLoad here, the reverse of the other failure paths.
        parent.val$callback.onNextAction();
        parent.val$callback.onAdFailedToLoad(loadAdError);
        if (AppOpenManager.getInstance().isInitialized())
            AppOpenManager.getInstance().enableAppResumeWithActivity(parent.val$activity.getClass());
    }
}
