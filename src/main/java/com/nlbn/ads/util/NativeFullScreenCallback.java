/*
 * After a full-screen ad closes, shows the given native ad in a NativeFullscreenDialog. The
 * AdCallback is told to close and move on only once that dialog is dismissed. When there is no
 * native ad, or when the show fails, the callback runs at once and app-open resume is re-enabled
 * for this activity's class. The callback must be non-null, because it is called without a check.
 */
package com.nlbn.ads.util;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.AdCallback;

import java.util.Calendar;

class NativeFullScreenCallback extends FullScreenContentCallback {
    private final Activity activity;
    private final NativeAd nativeAd;
    private final AdCallback callback;
    private final AdmobImpl impl;

    NativeFullScreenCallback(Activity activity, NativeAd nativeAd, AdCallback callback, AdmobImpl impl) {
        this.impl = impl;
        this.nativeAd = nativeAd;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (nativeAd != null) {
            // The dismiss listener records the dismiss time in impl.lastTimeDismissInterstitial
            // and clears the interstitial-showing flag before handing control back to the caller.
            NativeFullscreenDialog adFullScreenDialog = new NativeFullscreenDialog(activity, nativeAd, () -> {
                impl.lastTimeDismissInterstitial = Calendar.getInstance().getTimeInMillis();
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManager.getInstance().setInterstitialShowing(false);
                    AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
                }
                callback.onAdClosed();
                callback.onNextAction();
            });
            adFullScreenDialog.show();

        } else {
            // On this path, the callback runs before resume is re-enabled, which is the reverse of
            // the order in the dialog's listener.
            callback.onAdClosed();
            callback.onNextAction();
            if (AppOpenManager.getInstance().isInitialized())
                AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        callback.onAdClosed();
        callback.onNextAction();
        if (AppOpenManager.getInstance().isInitialized())
            AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
    }

}
