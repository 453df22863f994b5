package com.nlbn.ads.util;

/**
 * Runs when the native fullscreen dialog shown after the interstitial closes.
 */
class AdmobImpl$16$1$1$1 implements OnDismissListener {
    public final AdmobImpl$16$1$1 parent;

    public AdmobImpl$16$1$1$1(AdmobImpl$16$1$1 parentabstract) {
        this.parent = parentabstract;
    }

    @Override
    public final void onDismiss() {
        // App resume state is only touched once AppOpenManager is initialized.
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().setInterstitialShowing(false);
            AppOpenManager.getInstance().enableAppResumeWithActivity(parent.parent.parent.val$activity.getClass());
        }
        // The caller is released only here, after the native dialog is gone.
        parent.parent.parent.val$callback.onAdClosed();
        parent.parent.parent.val$callback.onNextAction();
    }
}
