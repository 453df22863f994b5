/*
 * Holds loaded ads, their load-state LiveData and a couple of counters in one process-wide object,
 * so every screen reads and replaces the same instances. The getters and setters only swap stored
 * references. Before starting a native load, callers check isCanHomeNativeLoad or
 * isCanNativeAllAdsLoad. These pass only when no ad is held and the matching state is not LOADING.
 */
package com.fendedor.ios.widget.utils

import androidx.lifecycle.MutableLiveData
import com.fendedor.ios.widget.model.AdsState
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd

object StorageAd  {
    private var interView: InterstitialAd? = null

    private var interNext: InterstitialAd? = null

    private var rewardAd: RewardedAd? = null

    private var homeNativeAd: NativeAd? = null

    var allNativeAd: NativeAd? = null

    var homeAdsState: MutableLiveData<AdsState> = MutableLiveData()

    var allAdsState: MutableLiveData<AdsState> = MutableLiveData()

    /**
     * Starts at 0 and changes only through setLastTimeShowInter; nothing here compares it against
     * the current time.
     */
    private var lastTimeShowInter = 0L;
    /**
     * Starts at 1, so canShowInterNext stays false until a caller increments this counter.
     */
    var countClickNext = 1;

    fun getInterView(): InterstitialAd? {
        return interView
    }

    fun setInterView(interView: InterstitialAd?) {
        this.interView = interView
    }

    fun getInterNext(): InterstitialAd? {
        return interNext
    }

    fun setInterNext(interNext: InterstitialAd?) {
        this.interNext = interNext
    }

    fun getRewardAd(): RewardedAd? {
        return rewardAd
    }

    fun setRewardAd(rewardAd: RewardedAd?) {
        this.rewardAd = rewardAd
    }

    fun getHomeNativeAd(): NativeAd? {
        return homeNativeAd
    }

    fun setHomeNativeAd(homeNativeAd: NativeAd?) {
        this.homeNativeAd = homeNativeAd
    }

    /**
     * Returns true whatever the stored state or timestamp.
     */
    fun canShowInter(): Boolean {
        return true
    }

    fun canShowInterNext(): Boolean {
        // Passes on even counts: 1 gives false, 2 gives true, 3 gives false.
        return countClickNext % 2 == 0;
    }

    fun getLastTimeShowInter(): Long {
        return lastTimeShowInter
    }

    fun setLastTimeShowInter(lastTimeShowInter: Long) {
        this.lastTimeShowInter = lastTimeShowInter
    }

    val isCanNativeAllAdsLoad: Boolean get() {
        // A state that was never set reads as null, which is not LOADING, so the first load is
        // allowed.
        return allNativeAd == null && allAdsState.value != AdsState.LOADING
    }

    fun isCanHomeNativeLoad(): Boolean {
        return homeNativeAd == null && homeAdsState.value != AdsState.LOADING
    }

}
