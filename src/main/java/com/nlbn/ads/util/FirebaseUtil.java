/*
 * Sends each paid ad impression to Analytics with its value in currency units and adds the micros
 * to the stored running total. A second running total is kept and logged as its own event each
 * time it reaches 0.01. Click and load-time events are logged with their single parameter.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Ad events sent to Analytics; paid events are also added to the revenue totals kept in
 * SharePreferenceUtils.
 */
public class FirebaseUtil {

    public static void logPaidAdImpression(Context context, AdValue adValue, String adUnitId, AdType adType) {
        // Micros to units: 5000 micros gives 0.005.
        float revenue = adValue.getValueMicros() / 1000000f;
        Bundle params = new Bundle();
        params.putFloat("value", revenue);
        params.putString("ad_unit_id", adUnitId);
        params.putString("ad_format", adType.name());
        FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression", params);

        SharePreferenceUtils.addTotalRevenue(context, adValue.getValueMicros());
        // The 0.01 total: logged once it reaches 0.01, then counted again from 0.
        float total001 = revenue + context.getSharedPreferences("ad_pref", Context.MODE_PRIVATE)
                .getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0f);
        // Example: a stored 0.007 plus 0.005 gives 0.012, which is logged and saved back as 0; a
        // stored 0.003 plus 0.005 saves 0.008 for the next impression.
        if (total001 >= 0.01f) {
            Bundle total = new Bundle();
            total.putFloat("value", total001);
            FirebaseAnalytics.getInstance(context).logEvent("Total_Ads_Revenue_001", total);
            total001 = 0f;
        }
        SharePreferenceUtils.saveTotalRevenue001(context, total001);
    }

    public static void logClickAdsEvent(Context context, String adUnitId) {
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        FirebaseAnalytics.getInstance(context).logEvent("event_user_click_ads", params);
    }

    public static void logTimeLoadAdsSuccessEvent(Context context, int timeLoad) {
        Bundle params = new Bundle();
        params.putInt("time_load", timeLoad);
        FirebaseAnalytics.getInstance(context).logEvent("event_load_ads_success", params);
    }
}
