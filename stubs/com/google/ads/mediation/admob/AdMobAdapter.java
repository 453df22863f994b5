// Stand-in for the Google Mobile Ads adapter class (not served here): only the key of network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
