/*
 * Builds one AdView from the Config, puts it in adContainer and starts its load, all in the
 * constructor, so creating the object is the whole call. The listener's results decide whether
 * layout shows: it becomes visible on load and gone on failure. Paid and click events are logged
 * under the configured unit id.
 */
package com.nlbn.ads.banner;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.nlbn.ads.util.AdType;
import com.nlbn.ads.util.FirebaseUtil;

/**
 * A banner put in adContainer; layout, the area around it, is hidden when no banner loads.
 */
public class BannerPlugin {

    public enum BannerType {
        Adaptive
    }

    public static class Config {
        public String defaultAdUnitId;
        public BannerType defaultBannerType;
    }

    public BannerPlugin(Activity activity, ViewGroup layout, ViewGroup adContainer, Config config) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(config.defaultAdUnitId);
        if (config.defaultBannerType == BannerType.Adaptive) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // The adaptive size takes the screen width in dp: 1080 px at density 2.625 gives (int)
            // 411.43 = 411, and the height fits the current orientation.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
        } else {
            adView.setAdSize(AdSize.BANNER);
        }
        // Clearing first keeps a single banner in the container when a plugin is built for it
        // again.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                layout.setVisibility(View.VISIBLE);
                // The paid listener is attached only after a successful load; its events are
                // logged as BANNER under the configured id.
                adView.setOnPaidEventListener(adValue ->
                        FirebaseUtil.logPaidAdImpression(activity, adValue, config.defaultAdUnitId, AdType.BANNER));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                layout.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked() {
                FirebaseUtil.logClickAdsEvent(activity, config.defaultAdUnitId);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
