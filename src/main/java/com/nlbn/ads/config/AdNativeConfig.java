package com.nlbn.ads.config;

import android.view.ViewGroup;

import com.nlbn.ads.adstype.AdNativeType;

/**
 * A native ad for RemoteAdmob: the remote-config keys of the ad unit ids (tried in order for
 * NATIVE_FLOOR), the layout (root NativeAdView) it is shown in, and the container that holds it.
 */
public class AdNativeConfig {
    public AdNativeType adNativeType;
    public String[] key;
    /**
     * A layout resource id, whose root must be a NativeAdView for the ad to bind.
     */
    public int layout;
    public ViewGroup view;
}
