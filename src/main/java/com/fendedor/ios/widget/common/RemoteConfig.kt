/*
 * Exposes a set of persisted settings as typed properties on one object, each a thin pass-through
 * to SharePrefUtils. Every getter calls SharePrefUtils.getValue with a key constant declared at
 * the bottom of the object and a fallback that is returned when nothing has been stored. Every
 * setter writes the new value under that same key with SharePrefUtils.setValue. Nothing is cached
 * here, so a read reflects the latest write made under that key, whether through this object or
 * directly through SharePrefUtils. Most boolean properties read as true until false is stored.
 */
package com.fendedor.ios.widget.common

import com.fendedor.ios.widget.utils.INTERVAL_BANNER_COLLAPSIBLE

/**
 * Declared as an object, so callers use RemoteConfig.x directly without creating an instance; the
 * properties have no backing fields because each accessor only delegates.
 */
object RemoteConfig {

    /**
     * Unlike the other boolean properties here, this one falls back to false, so it reads false
     * until true has been stored under DISPLAY_LANGUAGE.
     */
    var isShowLanguage: Boolean
        get() = SharePrefUtils.getValue(DISPLAY_LANGUAGE, false)
        set(value) {
            SharePrefUtils.setValue(DISPLAY_LANGUAGE, value)
        }

    var isShowIntro: Boolean
        get() = SharePrefUtils.getValue(DISPLAY_INTRO, true)
        set(value) {
            SharePrefUtils.setValue(DISPLAY_INTRO, value)
        }

    /**
     * Stored and returned as a raw string; nothing here checks that a stored value is a valid
     * colour, so any parsing and its failure handling fall to the caller.
     */
    var backgroundColorNative: String
        get() = SharePrefUtils.getValue(COLOR_BACKGROUND_NATIVE, "#99E9E9E9")
        set(value) {
            SharePrefUtils.setValue(COLOR_BACKGROUND_NATIVE, value)
        }

    /**
     * Falls back to an empty string rather than a colour, so callers must handle the unset case
     * separately from a stored colour.
     */
    var borderColorNative: String
        get() = SharePrefUtils.getValue(COLOR_BORDER_NATIVE, "")
        set(value) {
            SharePrefUtils.setValue(COLOR_BORDER_NATIVE, value)
        }

    /**
     * Uses its own key, distinct from is_load_banner_collapse_all and is_load_banner_all, so the
     * three banner flags are stored and changed independently.
     */
    var isShowBannerCollap: Boolean
        get() = SharePrefUtils.getValue(IS_SHOW_BANNER_COLLAP, true)
        set(value) {
            SharePrefUtils.setValue(IS_SHOW_BANNER_COLLAP, value)
        }

    /**
     * The fallback comes from INTERVAL_BANNER_COLLAPSIBLE in the utils package, so changing that
     * constant changes what this returns while no interval is stored, but not once one has been
     * set.
     */
    var cbFetchInterval: Int
        get() = SharePrefUtils.getValue(cb_fetch_interval, INTERVAL_BANNER_COLLAPSIBLE)
        set(value) {
            SharePrefUtils.setValue(cb_fetch_interval, value)
        }

    /**
     * This and the following is_load_* flags each map to a key with the same spelling, and each
     * reads true until false is written.
     */
    var isLoadNativeLanguage: Boolean
        get() = SharePrefUtils.getValue(is_load_native_language, true)
        set(value) {
            SharePrefUtils.setValue(is_load_native_language, value)
        }

    var isLoadNativeLanguageSetting: Boolean
        get() = SharePrefUtils.getValue(is_load_native_language_setting, true)
        set(value) {
            SharePrefUtils.setValue(is_load_native_language_setting, value)
        }

    var isLoadNativeLanguageSelect: Boolean
        get() = SharePrefUtils.getValue(is_load_native_language_select, true)
        set(value) {
            SharePrefUtils.setValue(is_load_native_language_select, value)
        }

    /**
     * The four intro flags use separate keys, so setting one leaves the other three unchanged.
     */
    var isLoadNativeIntro1: Boolean
        get() = SharePrefUtils.getValue(is_load_native_intro_1, true)
        set(value) {
            SharePrefUtils.setValue(is_load_native_intro_1, value)
        }

    var isLoadNativeIntro2: Boolean
        get() = SharePrefUtils.getValue(is_load_native_intro_2, true)
        set(value) {
            SharePrefUtils.setValue(is_load_native_intro_2, value)
        }

    var isLoadNativeIntro3: Boolean
        get() = SharePrefUtils.getValue(is_load_native_intro_3, true)
        set(value) {
            SharePrefUtils.setValue(is_load_native_intro_3, value)
        }

    var isLoadNativeIntro4: Boolean
        get() = SharePrefUtils.getValue(is_load_native_intro_4, true)
        set(value) {
            SharePrefUtils.setValue(is_load_native_intro_4, value)
        }

    var isLoadInterIntro: Boolean
        get() = SharePrefUtils.getValue(is_load_inter_intro, true)
        set(value) {
            SharePrefUtils.setValue(is_load_inter_intro, value)
        }

    var isLoadNativePermission: Boolean
        get() = SharePrefUtils.getValue(is_load_native_permission, true)
        set(value) {
            SharePrefUtils.setValue(is_load_native_permission, value)
        }

    var isLoadNativePopupPermission: Boolean
        get() = SharePrefUtils.getValue(is_load_native_popup_permission, true)
        set(value) {
            SharePrefUtils.setValue(is_load_native_popup_permission, value)
        }

    var isLoadNativeWidget: Boolean
        get() = SharePrefUtils.getValue(is_load_native_widget, true)
        set(value) {
            SharePrefUtils.setValue(is_load_native_widget, value)
        }

    var isLoadNativeWidget2: Boolean
        get() = SharePrefUtils.getValue(is_load_native_widget_2, true)
        set(value) {
            SharePrefUtils.setValue(is_load_native_widget_2, value)
        }

    var isLoadNativeAddWidget: Boolean
        get() = SharePrefUtils.getValue(is_load_native_add_widget, true)
        set(value) {
            SharePrefUtils.setValue(is_load_native_add_widget, value)
        }

    var isLoadNativeIconSetting: Boolean
        get() = SharePrefUtils.getValue(is_load_native_icon_setting, true)
        set(value) {
            SharePrefUtils.setValue(is_load_native_icon_setting, value)
        }


    var isLoadBannerCollapseAll: Boolean
        get() = SharePrefUtils.getValue(is_load_banner_collapse_all, true)
        set(value) {
            SharePrefUtils.setValue(is_load_banner_collapse_all, value)
        }

    var isLoadInterWidget: Boolean
        get() = SharePrefUtils.getValue(is_load_inter_widget, true)
        set(value) {
            SharePrefUtils.setValue(is_load_inter_widget, value)
        }

    var isLoadInterIcon: Boolean
        get() = SharePrefUtils.getValue(is_load_inter_icon, true)
        set(value) {
            SharePrefUtils.setValue(is_load_inter_icon, value)
        }

    var isLoadInterBackground: Boolean
        get() = SharePrefUtils.getValue(is_load_inter_background, true)
        set(value) {
            SharePrefUtils.setValue(is_load_inter_background, value)
        }

    /**
     * This is the only Long-typed setting; the fallback literal carries the L suffix, so getValue
     * receives a Long default that matches the declared type.
     */
    var intervalShowInterstitial: Long
        get() = SharePrefUtils.getValue(interval_show_interstitial, 45000L)
        set(value) {
            SharePrefUtils.setValue(interval_show_interstitial, value)
        }


    var isLoadNativeFullIntro: Boolean
        get() = SharePrefUtils.getValue(is_load_native_full_intro, true)
        set(value) {
            SharePrefUtils.setValue(is_load_native_full_intro, value)
        }

    var isLoadNativeFullHome: Boolean
        get() = SharePrefUtils.getValue(is_load_native_full_home, true)
        set(value) {
            SharePrefUtils.setValue(is_load_native_full_home, value)
        }

    /**
     * Nothing in this object links this flag with isLoadBannerCollapseAll or isShowBannerCollap,
     * so any precedence between them is decided by callers.
     */
    var isLoadBannerAll: Boolean
        get() = SharePrefUtils.getValue(is_load_banner_all, true)
        set(value) {
            SharePrefUtils.setValue(is_load_banner_all, value)
        }

    /**
     * Key strings for the properties above. Each key is used by exactly one getter and its setter.
     * Changing a string therefore sends reads to a new key: the property returns its fallback
     * until it is written again, and values stored under the old key are no longer read.
     */
    const val DISPLAY_LANGUAGE = "display_language"
    const val DISPLAY_INTRO = "display_intro"
    const val COLOR_BACKGROUND_NATIVE = "color_background_native"
    const val COLOR_BORDER_NATIVE = "color_border_native"
    const val IS_SHOW_BANNER_COLLAP = "is_show_banner_collap"
    const val cb_fetch_interval = "cb_fetch_interval"
    const val is_load_native_language = "is_load_native_language"
    const val is_load_native_language_setting = "is_load_native_language_setting"
    const val is_load_native_language_select = "is_load_native_language_select"
    const val is_load_native_intro_1 = "is_load_native_intro_1"
    const val is_load_native_intro_2 = "is_load_native_intro_2"
    const val is_load_native_intro_3 = "is_load_native_intro_3"
    const val is_load_native_intro_4 = "is_load_native_intro_4"
    const val is_load_inter_intro = "is_load_inter_intro"
    const val is_load_native_permission = "is_load_native_permission"
    const val is_load_native_popup_permission = "is_load_native_popup_permission"
    const val is_load_native_widget = "is_load_native_widget"
    const val is_load_native_widget_2 = "is_load_native_widget_2"
    const val is_load_native_add_widget = "is_load_native_add_widget"
    const val is_load_native_icon_setting = "is_load_native_icon_setting"
    const val is_load_banner_collapse_all = "is_load_banner_collapse_all"
    const val is_load_inter_widget = "is_load_inter_widget"
    const val is_load_inter_icon = "is_load_inter_icon"
    const val is_load_inter_background = "is_load_inter_background"
    const val interval_show_interstitial = "interval_show_interstitial"
    const val is_load_native_full_intro = "is_load_native_full_intro"
    const val is_load_native_full_home = "is_load_native_full_home"
    const val is_load_banner_all = "is_load_banner_all"
}
