/*
 * Selects one native unit or a floor list of units.
 */
package com.nlbn.ads.adstype;

public enum AdNativeType {
    NATIVE, NATIVE_FLOOR
}
