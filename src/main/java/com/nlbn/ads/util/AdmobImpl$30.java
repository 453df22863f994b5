package com.nlbn.ads.util;

import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner listener that swaps the shimmer placeholder for the banner and logs revenue and clicks.
 */
class AdmobImpl$30 extends AdListener {
    public final AdView val$adView;
    public final FrameLayout val$adContainer;
    public final String val$adUnitId;
    public final ShimmerFrameLayout val$shimmerLayout;
    public final AdmobImpl this$0;

    public AdmobImpl$30(AdmobImpl admobImpl, ShimmerFrameLayout shimmerFrameLayout, FrameLayout frameLayout, AdView adView, String str) {
        this.this$0 = admobImpl;
        this.val$shimmerLayout = shimmerFrameLayout;
        this.val$adContainer = frameLayout;
        this.val$adView = adView;
        this.val$adUnitId = str;
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.val$shimmerLayout.stopShimmer();
        // 8 is View.GONE: on failure both the container and the shimmer are removed from layout.
        this.val$adContainer.setVisibility(8);
        this.val$shimmerLayout.setVisibility(8);
    }

    @Override
    public final void onAdLoaded() {
        final AdView finalAdView = this.val$adView;
        // getResponseInfo may be null, which would throw here.
        Log.d("Admob", "Banner adapter class name: " + this.val$adView.getResponseInfo().getMediationAdapterClassName());
        this.val$shimmerLayout.stopShimmer();
        this.val$shimmerLayout.setVisibility(8);
        // 0 is View.VISIBLE.
        this.val$adContainer.setVisibility(0);
        if (finalAdView != null) {
            finalAdView.setOnPaidEventListener(adValue -> {
                Log.d("Admob", "OnPaidEvent banner:" + adValue.getValueMicros());
                // Banner revenue is only logged; no callback receives it.
                FirebaseUtil.logPaidAdImpression(this$0.context, adValue, finalAdView.getAdUnitId(), AdType.BANNER);
            });
        }
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // Ad resume after a click is disabled only when the owner's flag is set.
        if (this.this$0.disableResumeOnClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        FirebaseUtil.logClickAdsEvent(this.this$0.context, this.val$adUnitId);
    }
}
