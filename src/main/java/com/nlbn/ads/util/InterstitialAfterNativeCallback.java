/*
 * Chains a native ad load into an interstitial: whichever way the native load ends, an
 * interstitial is loaded for adUnitId and shown as soon as it arrives. If the native ad loaded,
 * dismissing the interstitial opens that native ad in a full-screen dialog, and the caller is
 * released only when that dialog is dismissed. With no native ad, the caller is released when the
 * interstitial is dismissed. Each ending path dismisses the loading dialog, and when the app-open
 * manager is initialised, the paths that end the interstitial clear its showing flag and re-enable
 * resume for the activity's class.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.dialog.LoadingAdsDialog;

import java.util.Calendar;

class InterstitialAfterNativeCallback extends NativeCallback {
    public final String adUnitId;
    public final Activity activity;
    public final Dialog dialog;
    public final AdCallback callback;
    /**
     * Supplies the context for analytics, the disableResumeOnClick setting, and the
     * lastTimeDismissInterstitial field written on dismissal.
     */
    public final AdmobImpl admob;

    @Override
    public final void onAdFailedToLoad() {
        super.onAdFailedToLoad();
        // A native load failure still goes on to the interstitial, with a 15 s HTTP timeout on the
        // request.
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().setHttpTimeoutMillis(15000).build(),
                new WithoutNativeLoadCallback());
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        super.onNativeAdLoaded(nativeAd);
        // The loaded native ad is carried into the interstitial's callback so it can be shown
        // after the interstitial closes.
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().setHttpTimeoutMillis(15000).build(),
                new WithNativeLoadCallback(nativeAd));
    }

    InterstitialAfterNativeCallback(AdmobImpl admobImpl, Activity activity, String adUnitId, LoadingAdsDialog loadingAdsDialog, AdCallback adCallback) {
        this.admob = admobImpl;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.dialog = loadingAdsDialog;
        this.callback = adCallback;
    }

    /**
     * Handles the interstitial load when a native ad is ready to follow it.
     */
    class WithNativeLoadCallback extends InterstitialAdLoadCallback {
        public final NativeAd nativeAd;

        WithNativeLoadCallback(NativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            super.onAdLoaded(interstitialAd);
            // Paid events go both to analytics and to the caller; onEarnRevenue gets raw micros as
            // a double, so 5000 micros arrives as 5000.0, not 0.005.
            interstitialAd.setOnPaidEventListener(adValue -> {
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidAdImpression(admob.context, adValue, interstitialAd.getAdUnitId(), AdType.INTERSTITIAL);
                callback.onEarnRevenue((double) adValue.getValueMicros());
            });
            interstitialAd.setFullScreenContentCallback(new WithNativeFullScreenCallback());

            interstitialAd.setImmersiveMode(true);
            interstitialAd.show(activity);
            if (AppOpenManager.getInstance().isInitialized())
                AppOpenManagerImpl.getInstance().setInterstitialShowing(true);
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            // On load failure the loading dialog closes and the caller is released.
            dialog.dismiss();

            callback.onAdFailedToLoad(loadAdError);
            callback.onNextAction();
            // Re-enabling removes one entry for this activity's class from the manager's disabled
            // list.
            if (AppOpenManager.getInstance().isInitialized())
                AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
        }

        class WithNativeFullScreenCallback extends FullScreenContentCallback {
            @Override
            public final void onAdShowedFullScreenContent() {
                Log.d("TAG", "The ad was shown.");
            }

            @Override
            public final void onAdClicked() {
                super.onAdClicked();
                // Only when AdmobImpl has disableResumeOnClick set does a click raise the
                // manager's disable-by-click flag; the click is logged either way.
                if (admob.disableResumeOnClick)
                    AppOpenManager.getInstance().disableAdResumeByClickAction();
                FirebaseUtil.logClickAdsEvent(admob.context, adUnitId);

            }

            @Override
            public final void onAdFailedToShowFullScreenContent(AdError adError) {
                // A show failure skips the native dialog and releases the caller straight away,
                // reporting onAdClosed rather than a failure.
                dialog.dismiss();
                callback.onAdClosed();
                callback.onNextAction();
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManager.getInstance().setInterstitialShowing(false);
                    AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
                }
            }

            @Override
            public final void onAdDismissedFullScreenContent() {
                // Dismissal time is stored on AdmobImpl in epoch milliseconds.
                admob.lastTimeDismissInterstitial = Calendar.getInstance().getTimeInMillis();

                // The loading dialog closes before the native dialog opens; the caller is not
                // released yet.
                dialog.dismiss();

                // After the interstitial closes, the preloaded native ad is shown full screen
                NativeFullscreenDialog nativeFullscreenDialog = new NativeFullscreenDialog(activity, nativeAd,
                        new DismissNativeDialogListener());

                nativeFullscreenDialog.show();
            }

            class DismissNativeDialogListener implements OnDismissListener {
                @Override
                public final void onDismiss() {
                    // The interstitial flag and resume are reset only here, when the native dialog
                    // closes, so they stay as the interstitial left them while the native ad is on
                    // screen.
                    if (AppOpenManager.getInstance().isInitialized()) {
                        AppOpenManager.getInstance().setInterstitialShowing(false);
                        AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
                    }
                    callback.onAdClosed();
                    callback.onNextAction();
                }
            }
        }
    }

    /**
     * Handles the interstitial load when no native ad came back; the caller is released as soon as
     * the interstitial ends.
     */
    class WithoutNativeLoadCallback extends InterstitialAdLoadCallback {
        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            super.onAdLoaded(interstitialAd);
            interstitialAd.setOnPaidEventListener(adValue -> {
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidAdImpression(admob.context, adValue, interstitialAd.getAdUnitId(), AdType.INTERSTITIAL);
                callback.onEarnRevenue((double) adValue.getValueMicros());
            });
            interstitialAd.setFullScreenContentCallback(new WithoutNativeFullScreenCallback());

            interstitialAd.setImmersiveMode(true);
            interstitialAd.show(activity);
            if (AppOpenManager.getInstance().isInitialized())
                AppOpenManagerImpl.getInstance().setInterstitialShowing(true);
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            dialog.dismiss();
            // On this path onNextAction runs before onAdFailedToLoad, the reverse of the order in
            // the native path.
            callback.onNextAction();
            callback.onAdFailedToLoad(loadAdError);
            if (AppOpenManager.getInstance().isInitialized())
                AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
        }

        class WithoutNativeFullScreenCallback extends FullScreenContentCallback {
            @Override
            public final void onAdShowedFullScreenContent() {
                Log.d("TAG", "The ad was shown.");
            }

            @Override
            public final void onAdClicked() {
                super.onAdClicked();
                if (admob.disableResumeOnClick)
                    AppOpenManager.getInstance().disableAdResumeByClickAction();
                FirebaseUtil.logClickAdsEvent(admob.context, adUnitId);
            }

            @Override
            public final void onAdFailedToShowFullScreenContent(AdError adError) {
                // On show failure the caller is released at once.
                dialog.dismiss();
                callback.onAdClosed();
                callback.onNextAction();
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManager.getInstance().setInterstitialShowing(false);
                    AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
                }
            }

            @Override
            public final void onAdDismissedFullScreenContent() {
                // Without a native ad the caller is released right on dismissal, after the time is
                // stored and the loading dialog is closed.
                admob.lastTimeDismissInterstitial = Calendar.getInstance().getTimeInMillis();
                dialog.dismiss();
                callback.onAdClosed();
                callback.onNextAction();
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManager.getInstance().setInterstitialShowing(false);
                    AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
                }
            }
        }
    }
}
