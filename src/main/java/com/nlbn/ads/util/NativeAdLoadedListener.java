/*
 * Fills a native ad slot once a native ad loads. The shimmer placeholder is stopped and hidden,
 * and the frame is made visible. A fresh view inflated from layoutId is filled through
 * impl.pushAdsToViewCustom and swapped into the frame. Paid events for the ad are then logged to
 * Firebase as native impressions under adUnitId.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    private final ShimmerFrameLayout shimmerLayout;
    private final FrameLayout frameLayout;
    private final Context context;
    private final int layoutId;
    private final String adUnitId;
    private final AdmobImpl impl;

    NativeAdLoadedListener(AdmobImpl impl, ShimmerFrameLayout containerShimmer, FrameLayout adFrame, Context context, int layoutId, String adUnitId) {
        this.impl = impl;
        this.shimmerLayout = containerShimmer;
        this.frameLayout = adFrame;
        this.context = context;
        this.layoutId = layoutId;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Gọi khi quảng cáo load thành công.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        frameLayout.setVisibility(View.VISIBLE);
        // The layout's root must be a NativeAdView, because the inflated view is cast to it; it is
        // inflated without a parent and attached by addView below.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(layoutId, null);
        impl.pushAdsToViewCustom(nativeAd, adView);
        // Clearing the frame first means any earlier children are replaced rather than stacked
        // under the new ad view.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        nativeAd.setOnPaidEventListener(adValue -> {
            Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
            FirebaseUtil.logPaidAdImpression(context, adValue, adUnitId, AdType.NATIVE);
        });
    }
}
