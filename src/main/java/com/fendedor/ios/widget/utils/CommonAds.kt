/*
 * Holds ad objects and ad timing state in a companion object, so any screen can read or replace
 * them. Language and intro native ads are LiveData, so observers react when a load arrives. Home
 * and interstitial ads are plain nullable fields.
 */
package com.fendedor.ios.widget.utils

import android.app.Dialog
import android.widget.FrameLayout

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

class CommonAds {
    companion object {
        var dialogInternet: Dialog? = null
        var isShowNoInternet: Boolean = false

        // 6 nót fil cảnh
        var nativeLanguage = MutableLiveData<NativeAd>()
        var nativeLanguageSelect = MutableLiveData<NativeAd>()
        var nativeIntro1 = MutableLiveData<NativeAd>()
        var nativeIntro2 = MutableLiveData<NativeAd>()
        var nativeIntro3 = MutableLiveData<NativeAd>()
        var nativeIntro4 = MutableLiveData<NativeAd>()

        var stateLoadNativeAllLiveData = MutableLiveData<StateLoadNative>()
        var nativeAdAll: NativeAd? = null

        var stateLoadNativeLiveData = MutableLiveData<StateLoadNative>()
        var nativeAdHome1: NativeAd? = null
        var nativeAdHome2: NativeAd? = null
        var interHome: InterstitialAd? = null
        var frsAdsNative: FrameLayout? = null

        // inter xem ảnh chi tiết
        var interAdsView: InterstitialAd? = null
        var interAdsEdit: InterstitialAd? = null
        var interAdsDraw: InterstitialAd? = null

        const val PAUSE_INTER_TIME = 15L
        var lastTimeShowInterHome: Long = 0L
        var historyAdsInterView: Long = 0L
        var lastTimeShowResumeAd: Long = 0L

        fun canShowInter(): Boolean {
            // PAUSE_INTER_TIME is in seconds and the timestamps are in milliseconds. A resume ad
            // shown 10 000 ms ago gives false, and 15 000 ms or more gives true. The initial 0
            // gives true until a time is recorded.
            return (System.currentTimeMillis() - lastTimeShowResumeAd >= PAUSE_INTER_TIME * 1000L)
        }

    }
}
