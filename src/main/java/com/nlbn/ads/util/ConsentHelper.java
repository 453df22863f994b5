package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;

/**
 * Keeps the ad consent state. There is no consent service here, so obtaining consent treats it as
 * given and runs the caller's next step; until then no ad may be requested.
 */
public class ConsentHelper {
    private static ConsentHelper instance;
    private boolean consentObtained;

    /**
     * The context is not used, and all callers share one instance.
     */
    public static synchronized ConsentHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentHelper();
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentObtained;
    }

    public boolean canLoadAndShowAds() {
        return consentObtained;
    }

    /**
     * After a reset, no ad may be requested until obtainConsentAndShow runs again.
     */
    public void reset() {
        consentObtained = false;
    }

    /**
     * onConsentDone runs synchronously on the calling thread, after the flag is set.
     */
    public void obtainConsentAndShow(Activity activity, Runnable onConsentDone) {
        consentObtained = true;
        onConsentDone.run();
    }
}
