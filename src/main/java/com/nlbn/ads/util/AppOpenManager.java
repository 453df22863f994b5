package com.nlbn.ads.util;

import android.app.Activity;

import com.nlbn.ads.callback.AdCallback;

/**
 * App-open ads: the splash app-open ad, and the state the other ad flows set for the app-open ad
 * shown on app resume.
 */
public abstract class AppOpenManager {

    /**
     * Returns the one shared AppOpenManagerImpl instance, which is created on first use.
     */
    public static AppOpenManager getInstance() {
        return AppOpenManagerImpl.getImplInstance();
    }

    /**
     * The interstitial flows change the interstitial-showing flag and per-activity resume state
     * only while this returns true.
     */
    public abstract boolean isInitialized();

    public abstract void disableAppResume();

    public abstract void enableAppResume();

    public abstract void enableAppResumeWithActivity(Class<?> activityClass);

    public abstract void setInterstitialShowing(boolean interstitialShowing);

    public abstract void disableAdResumeByClickAction();

    /**
     * Shows an already loaded splash ad after timeDelay ms; if no ad is held, nothing is shown.
     */
    public abstract void onCheckShowSplashWhenFail(Activity activity, AdCallback callback, int timeDelay);
}
