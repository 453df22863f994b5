package com.nlbn.ads.config;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nlbn.ads.callback.AdCallback;

/**
 * A loaded interstitial to show through RemoteAdmob.
 */
public class AdInterConfig {
    /**
     * This must already be loaded, since the config carries no ad unit id or key.
     */
    public InterstitialAd mInterstitialAd;
    public AdCallback callback;
}
