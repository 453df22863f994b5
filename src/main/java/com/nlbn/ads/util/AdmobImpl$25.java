package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.NativeCallback;

/**
 * Native load listener that forwards the ad and reports its paid events with the unit id given at
 * build time.
 */
class AdmobImpl$25 implements NativeAd.OnNativeAdLoadedListener {
    public final NativeCallback val$callback;
    public final Context val$context;
    public final String val$idAd;

    public AdmobImpl$25(NativeCallback nativeCallback, Context context, String str) {
        this.val$callback = nativeCallback;
        this.val$context = context;
        this.val$idAd = str;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The callback is not null-checked, so callers must supply one.
        this.val$callback.onNativeAdLoaded(nativeAd);
        nativeAd.setOnPaidEventListener(adValue -> {
            Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
            // The stored id is logged, not one read from the ad.
            FirebaseUtil.logPaidAdImpression(this.val$context, adValue, this.val$idAd, AdType.NATIVE);
            this.val$callback.onEarnRevenue((double) adValue.getValueMicros());
        });
    }

}
