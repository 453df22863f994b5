// Stand-in for Google Mobile Ads (not served here): an interstitial; its load answers "no fill" on
// the main looper unless a test sets AdRequest.testFill; show() reports shown, then dismissed, or a
// failure to show if a test sets testShowFails.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public class InterstitialAd {
    /** Only a test sets this: show() then reports a failure to show. */
    public static boolean testShowFails = false;

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        boolean fill = AdRequest.testFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) callback.onAdLoaded(new InterstitialAd(adUnitId));
            else callback.onAdFailedToLoad(LoadAdError.noFill());
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Ignored here, so no paid event ever arrives.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * Ignored here.
     */
    public void setImmersiveMode(boolean immersiveMode) {
    }

    /**
     * Shows nothing; posts shown then dismissed, or only a failure.
     */
    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        boolean fails = testShowFails;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (fails) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "Show failed."));
                return;
            }
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
