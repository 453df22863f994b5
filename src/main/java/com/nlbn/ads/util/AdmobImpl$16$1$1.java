package com.nlbn.ads.util;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Calendar;

/**
 * Interstitial callbacks for the path where a native ad loaded first and is shown after the
 * interstitial.
 */
class AdmobImpl$16$1$1 extends FullScreenContentCallback {
    public final AdmobImpl$16$1 parent;

    public AdmobImpl$16$1$1(AdmobImpl$16$1 parentabstract) {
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
        // On show failure the native ad is skipped and the caller is released at once.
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
        // The dismiss time is stored before anything else runs.
        parent.parent.val$this.lastTimeDismissInterstitial = Calendar.getInstance().getTimeInMillis();

        parent.parent.val$dialog.dismiss();

        // After the interstitial closes, the preloaded native ad is shown full screen
        NativeFullscreenDialog nativeFullscreenDialog = new NativeFullscreenDialog(parent.parent.val$activity, parent.val$nativeAd,
                new AdmobImpl$16$1$1$1(this));

        // onAdClosed and onNextAction are delayed until this dialog is dismissed.
        nativeFullscreenDialog.show();
    }
}
