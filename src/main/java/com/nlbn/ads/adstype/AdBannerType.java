/*
 * Selects between a plain banner and a collapsible one.
 */
package com.nlbn.ads.adstype;

public enum AdBannerType {
    BANNER, BANNER_COLLAPSE
}
