/*
 * Keeps ad revenue as floats in the private ad_pref preferences under two separate keys, one
 * overwritten and one accumulated.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtils {
    public static void saveTotalRevenue001(Context context, float totalRev001) {
        context.getSharedPreferences("ad_pref", Context.MODE_PRIVATE).edit().putFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", totalRev001).apply();
    }

    public static void addTotalRevenue(Context context, float revenue) {
        SharedPreferences preferences = context.getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        // Adds revenue divided by 1,000,000 to the stored total, which starts at 0; e.g. stored
        // 1.5 plus revenue 250000 saves 1.75.
        float totalRev = (float) (revenue / 1000000.0 + preferences.getFloat("KEY_CURRENT_TOTAL_REVENUE_AD", 0f));
        preferences.edit().putFloat("KEY_CURRENT_TOTAL_REVENUE_AD", totalRev).apply();
    }
}
