/*
 * An abstract facade over each ad format; getInstance hands out a single AdmobImpl, so all callers
 * share its state, such as the current splash interstitial and loading dialog. The methods form
 * groups: splash loading and showing, plain interstitials in callback, Rx and load-and-show forms,
 * natives, banners, and rewarded ads. The Rx variants return a Single instead of calling back.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.callback.RewardCallback;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * The ads the app shows: splash and plain interstitials, natives, banners and rewarded ads. Every
 * flow that takes an AdCallback ends in onNextAction, with or without an ad.
 */
public abstract class Admob {
    private static Admob instance;

    /**
     * Synchronized lazy creation: the first call builds the AdmobImpl and each later call returns
     * that same object.
     */
    public static synchronized Admob getInstance() {
        if (instance == null) {
            instance = new AdmobImpl();
        }
        return instance;
    }

    /**
     * timeOut and timeDelay are milliseconds; a timeOut of 0 turns the timeout off, which is how
     * loadSplashInterAds2 is built.
     */
    public abstract void loadSplashInterAds(Context context, String id, long timeOut, long timeDelay, AdCallback adCallback);

    public abstract void loadSplashInterAds2(Context context, String id, long timeDelay, AdCallback adCallback);

    /**
     * Tries the ids in list order and removes each failed one from the list passed in.
     */
    public abstract void loadSplashInterAdsFloor(Context context, List<String> listId, long timeDelay, AdCallback adCallback);

    public abstract void onShowSplash(AppCompatActivity activity, AdCallback adCallback, InterstitialAd interstitialAd);

    public abstract void onShowSplashWithNative(Activity activity, NativeAd nativeAd, AdCallback adCallback);

    /**
     * After timeDelay ms, shows a splash that is already loaded, unless one has been shown
     * already.
     */
    public abstract void onCheckShowSplashWhenFail(Activity activity, AdCallback callback, int timeDelay);

    public abstract void dismissLoadingDialog();

    public abstract void setOpenActivityAfterShowInterAds(boolean openActivityAfterShowInterAds);

    public abstract boolean isLoadFullAds();

    public abstract void loadInterAds(Context context, String id, AdCallback adCallback);

    public abstract Single<AdResult<InterstitialAd>> loadInterAdsRx(Context context, String id);

    /**
     * context must be an Activity, since the implementation casts it to show the ad.
     */
    public abstract void showInterAds(Context context, InterstitialAd interstitialAd, AdCallback callback);

    public abstract void showInterAdsWithNativeFullScreen(Activity activity, InterstitialAd interstitialAd, NativeAd nativeAd, AdCallback callback);

    public abstract void loadAndShowInter(Activity activity, String id, boolean showLoading, AdCallback adCallback);

    public abstract void loadAndShowInterWithNativeFullScreen(Activity activity, String interId, String nativeId, boolean showLoading, AdCallback adCallback);

    public abstract void loadNativeAd(Context context, String id, NativeCallback callback);

    public abstract void loadNativeAd(Context context, String id, FrameLayout frAds, ShimmerFrameLayout shimmer, int layoutId);

    public abstract void loadNativeAdFloor(Context context, List<String> listId, NativeCallback callback);

    /**
     * Emits the bare NativeAd; loadNativeAdResultRx wraps it in AdResult and also takes an
     * impression hook.
     */
    public abstract Single<NativeAd> loadNativeAdRx(Context context, String id);

    public abstract Single<AdResult<NativeAd>> loadNativeAdResultRx(Context context, String id, Runnable onImpression);

    public abstract void pushAdsToViewCustom(NativeAd nativeAd, NativeAdView adView);

    public abstract void loadBanner(Activity activity, String id, ViewGroup view);

    public abstract void loadCollapsibleBanner(Activity activity, String id, String gravity, ViewGroup view);

    public abstract void loadBannerPlugin(Activity activity, ViewGroup layout, ViewGroup adContainer, BannerPlugin.Config config);

    /**
     * Loads a rewarded ad into the shared slot that the next showRewardAds takes.
     */
    public abstract void initRewardAds(Context context, String id);

    public abstract void showRewardAds(Activity activity, RewardCallback callback);
}
