package com.nlbn.ads.config;

import com.nlbn.ads.adstype.AdSplashType;
import com.nlbn.ads.callback.AdCallback;

/**
 * A splash ad for RemoteAdmob: key is the remote-config key of the ad unit id; times are in ms.
 */
public class AdSplashConfig {
    public AdSplashType adSplashType;
    public String key;
    public long timeDelay;
    /**
     * As in loadSplashInterAds, 0 or less means no timeout, so the load is awaited until it ends.
     */
    public long timeOut;
    public boolean isShowAdIfReady;
    public AdCallback callback;
}
