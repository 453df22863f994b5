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
        if (parent.parent.val$this.disableResumeOnClick)
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        FirebaseUtil.logClickAdsEvent(parent.parent.val$this.context, parent.parent.val$adUnitId);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // On show failure the caller is released at once.
        parent.parent.val$dialog.dismiss();
        parent.parent.val$callback.onAdClosed();
        parent.parent.val$callback.onNextAction();
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().setInterstitialShowing(false);
            AppOpenManager.getInstance().enableAppResumeWithActivity(parent.parent.val$activity.getClass());
        }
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
