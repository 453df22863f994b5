// Stand-in for Google Mobile Ads (not served here): paid events (none are sent here).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
