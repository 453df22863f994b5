package com.nlbn.ads.config;

import android.view.ViewGroup;

import com.nlbn.ads.adstype.AdBannerType;

/**
 * A banner for RemoteAdmob: key is the remote-config key of the ad unit id, view the container the
 * banner fills, gravity ("top" or "bottom") the side a collapsible banner collapses to.
 */
public class AdBannerConfig {
    public AdBannerType bannerType;
    public String key;
    /**
     * loadCollapsibleBanner sends this string as is as the "collapsible" request extra.
     */
    public String gravity;
    public ViewGroup view;
}
