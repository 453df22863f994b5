// Stand-in for Google Mobile Ads (not served here): the response of a filled load, with no mediation.
package com.google.android.gms.ads;

public class ResponseInfo {
    /**
     * Always null here.
     */
    public String getMediationAdapterClassName() {
        return null;
    }
}
