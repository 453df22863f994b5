/*
 * Splash kinds: interstitial or app-open, each alone or as a floor.
 */
package com.nlbn.ads.adstype;

public enum AdSplashType {
    SPLASH_INTER, SPLASH_INTER_FLOOR, SPLASH_OPEN, SPLASH_OPEN_FLOOR
}
