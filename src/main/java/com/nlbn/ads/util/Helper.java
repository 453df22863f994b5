package com.nlbn.ads.util;

import android.content.Context;

public class Helper {
    /**
     * Ads may be requested only once consent is obtained.
     */
    public static boolean canShowAds(Context context) {
        // This stays false until ConsentHelper.obtainConsentAndShow runs, and again after a reset.
        return ConsentHelper.getInstance(context).canRequestAds();
    }
}
