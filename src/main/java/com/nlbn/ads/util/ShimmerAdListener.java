/*
 * Listens to an ad load that uses a shimmer placeholder. On failure, it stops and hides the
 * shimmer and hides the ad frame. Clicks disable app-open resume when impl.disableResumeOnClick is
 * set and are always logged to Firebase under adUnitId.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class ShimmerAdListener extends AdListener {
    private final ShimmerFrameLayout shimmerLayout;
    private final FrameLayout frameLayout;
    private final Context context;
    private final String adUnitId;
    private final AdmobImpl impl;

    ShimmerAdListener(AdmobImpl impl, ShimmerFrameLayout containerShimmer, FrameLayout adFrame, Context context, String adUnitId) {
        this.impl = impl;
        this.shimmerLayout = containerShimmer;
        this.frameLayout = adFrame;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Gọi khi quảng cáo load fail
        Log.e("Admob", "onAdFailedToLoad: " + loadAdError.getMessage());
        // Both views are set to GONE, not INVISIBLE, so neither keeps its layout space after a
        // failure.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (impl.disableResumeOnClick)
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        FirebaseUtil.logClickAdsEvent(context, adUnitId);
    }
}
