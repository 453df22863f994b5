// Stand-in for Google Mobile Ads (not served here): a native ad loader; it answers "no fill" on the
// main looper unless a test sets AdRequest.testFill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Here the request is ignored. Fill comes from AdRequest.testFill as read at this call and
        // is answered on the main looper, where the real loader requests an ad over the network.
        boolean fill = AdRequest.testFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                nativeListener.onNativeAdLoaded(new NativeAd(adUnitId, adListener));
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
