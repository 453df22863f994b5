package com.nlbn.ads.util;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Calendar;

/**
 * Interstitial callbacks for the path where the native ad failed, so nothing follows the
 * interstitial.
 */
class AdmobImpl$16$2$1 extends FullScreenContentCallback {
    public final AdmobImpl$16$2 parent;

    public AdmobImpl$16$2$1(AdmobImpl$16$2 parentabstract) {
        this.parent = parentabstract;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (parent.parent.val$this.disableAdResumeWhenClickAds)
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        // Logs the unit id of interstitialSplash, so it throws if interstitialSplash is null.
        FirebaseUtil.logClickAdsEvent(parent.parent.val$this.context, parent.parent.val$this.interstitialSplash.getAdUnitId());
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // On show failure the callback is not called here; only the dialog and resume state are
        // reset.
        parent.parent.val$dialog.dismiss();
        if (AppOpenManager.getInstance().isInitialized())
            AppOpenManager.getInstance().enableAppResumeWithActivity(parent.parent.val$activity.getClass());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        parent.parent.val$this.lastTimeDismissInterstitial = Calendar.getInstance().getTimeInMillis();
        parent.parent.val$dialog.dismiss();
        // The caller is released right after the dialog closes, with no native step.
        parent.parent.val$callback.onAdClosed();
        parent.parent.val$callback.onNextAction();
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().setInterstitialShowing(false);
            AppOpenManager.getInstance().enableAppResumeWithActivity(parent.parent.val$activity.getClass());
        }
    }
}
