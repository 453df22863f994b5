/*
 * Routes ad requests to the Admob and app-open managers, reading each ad unit ID from Firebase
 * Remote Config under the caller's key at call time. Each load or show method first asks
 * Helper.canShowAds. When it passes, the config's type chooses between a single-ID load and a
 * list-of-IDs floor load. When it fails, the caller's callback is still driven to its closing
 * steps, or the target container is cleared or hidden, so the screen does not wait on an ad.
 * App-resume toggles and dialog dismissal forward straight to the shared singletons.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nlbn.ads.adstype.AdSplashType;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.config.AdBannerConfig;
import com.nlbn.ads.config.AdInterConfig;
import com.nlbn.ads.config.AdNativeConfig;
import com.nlbn.ads.config.AdRewardConfig;
import com.nlbn.ads.config.AdSplashConfig;

import java.util.ArrayList;
import java.util.List;

class RemoteAdmobImpl extends RemoteAdmob {

    public static RemoteAdmobImpl instance;

    public RemoteAdmobImpl() {
    }

    @Override
    public final String getIdAdsWithKey(String key) {
        // Reads the value again on every call, so it reflects whatever the remote config instance
        // holds at that moment; nothing is cached here.
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    @Override
    public final List<String> getListIdAdsWithKey(String... key) {
        // One entry per key in the keys' order, duplicates included; no keys gives an empty list.
        List<String> listIdAds = new ArrayList<>();
        for (String s : key) {
            listIdAds.add(FirebaseRemoteConfig.getInstance().getString(s));
        }
        return listIdAds;
    }

    @Override
    public final void loadInterWithKey(Context context, String key, AdCallback adCallback) {
        if (Helper.canShowAds(context)) {
            Admob.getInstance().loadInterAds(context, getIdAdsWithKey(key), adCallback);
        } else {
            // When ads are blocked the load fails at once through the same callback, so callers
            // need only one failure path; adCallback must not be null here.
            adCallback.onInterstitialLoadFaild();
        }
    }

    @Override
    public final void loadAdSplashWithConfig(Context context, AdSplashConfig config) {
        if (Helper.canShowAds(context)) {
            // FLOOR types wrap the ID read from config.key in a list for the floor loaders, while
            // the plain types pass it alone; the OPEN types go to the app-open manager and also
            // take isShowAdIfReady.
            switch (config.adSplashType) {
                case SPLASH_INTER_FLOOR:
                    Admob.getInstance().loadSplashInterAdsFloor(context, getListIdAdsWithKey(config.key), config.timeDelay, config.callback);
                    break;
                case SPLASH_OPEN_FLOOR:
                    AppOpenManagerImpl.getImplInstance().loadOpenAppAdSplashFloor(context, getListIdAdsWithKey(config.key), config.isShowAdIfReady, config.callback);
                    break;
                case SPLASH_INTER:
                    Admob.getInstance().loadSplashInterAds2(context, getIdAdsWithKey(config.key), config.timeDelay, config.callback);
                    break;
                case SPLASH_OPEN:
                    AppOpenManagerImpl.getImplInstance().loadOpenAppAdSplash(context, getIdAdsWithKey(config.key), config.timeDelay, config.timeOut, config.isShowAdIfReady, config.callback);
                    break;
                default:
                    // Any other type skips loading and ends the splash at once, onAdClosed before
                    // onNextAction, without the timeDelay wait used in the blocked branch.
                    if (config.callback != null) {
                        config.callback.onAdClosed();
                        config.callback.onNextAction();
                    }
                    break;
            }
        } else {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one; the splash then moves on after config.timeDelay milliseconds,
            // e.g. 3000 waits three seconds.
            new Handler().postDelayed(() -> {
                if (config.callback != null) {
                    config.callback.onAdClosed();
                    config.callback.onNextAction();
                }
            }, config.timeDelay);
        }
    }

    /**
     * This and the three toggles below only forward to the app-open manager singleton, which holds
     * the resume state.
     */
    @Override
    public final void disableAppResume() {
        AppOpenManagerImpl.getImplInstance().disableAppResume();
    }

    @Override
    public final void disableAppResumeWithActivity(Class<?> activity) {
        AppOpenManagerImpl.getImplInstance().disableAppResumeWithActivity(activity);
    }

    @Override
    public final void enableAppResume() {
        AppOpenManagerImpl.getImplInstance().enableAppResume();
    }

    @Override
    public final void enableAppResumeWithActivity(Class<?> activity) {
        AppOpenManagerImpl.getImplInstance().enableAppResumeWithActivity(activity);
    }

    @Override
    public final void showInterWithConfig(Context context, AdInterConfig config) {
        if (Helper.canShowAds(context)) {
            // A null callback makes the method return without showing anything, even when an
            // interstitial is ready.
            if (config.callback == null) return;
            if (config.mInterstitialAd != null) {
                Admob.getInstance().showInterAds(context, config.mInterstitialAd, config.callback);
            } else {
                // Here onNextAction fires before onAdClosed, the opposite order from the splash
                // fallbacks above.
                config.callback.onNextAction();
                config.callback.onAdClosed();
            }
        } else {
            if (config.callback == null) return;
            config.callback.onNextAction();
            config.callback.onAdClosed();
        }
    }

    @Override
    public final void initRewardWithConfig(Context context, AdRewardConfig config) {
        // Only preloads, with no callback; when ads are blocked nothing is loaded and nothing is
        // reported.
        if (Helper.canShowAds(context)) {
            Admob.getInstance().initRewardAds(context, getIdAdsWithKey(config.key));
        }
    }

    @Override
    public final void showRewardWithConfig(Activity activity, AdRewardConfig config) {
        if (Helper.canShowAds(activity)) {
            // Shows the ad Admob preloaded via initRewardWithConfig; when ads are blocked only
            // onAdClosed is called.
            Admob.getInstance().showRewardAds(activity, config.rewardCallback);
        } else {
            if (config.rewardCallback != null) {
                config.rewardCallback.onAdClosed();
            }
        }
    }

    @Override
    public final void onCheckShowSplashWhenFailWithConfig(Activity activity, AdSplashConfig config, int timeDelay) {
        // A null config does nothing; only the two INTER types use Admob's recovery, and every
        // other type goes to AppOpenManager.getInstance() rather than the AppOpenManagerImpl used
        // for loading.
        if (config != null) {
            if (config.adSplashType == AdSplashType.SPLASH_INTER || config.adSplashType == AdSplashType.SPLASH_INTER_FLOOR) {
                Admob.getInstance().onCheckShowSplashWhenFail(activity, config.callback, timeDelay);
            } else {
                AppOpenManager.getInstance().onCheckShowSplashWhenFail(activity, config.callback, timeDelay);
            }
        }
    }

    @Override
    public final void loadBannerWithConfig(Activity activity, AdBannerConfig config) {
        if (Helper.canShowAds(activity)) {
            // Types other than these two fall through and do nothing; only the collapsible banner
            // takes config.gravity.
            switch (config.bannerType) {
                case BANNER_COLLAPSE:
                    Admob.getInstance().loadCollapsibleBanner(activity, getIdAdsWithKey(config.key), config.gravity, config.view);
                    break;
                case BANNER:
                    Admob.getInstance().loadBanner(activity, getIdAdsWithKey(config.key), config.view);
                    break;
            }
        } else {
            // Blocked ads empty the container but leave its visibility as it was.
            if (config.view != null) {
                config.view.removeAllViews();
            }
        }
    }

    @Override
    public final void loadNativeWithConfig(Context context, AdNativeConfig config, boolean isHideNative) {
        if (Helper.canShowAds(context)) {
            // NATIVE reads only key[0], so the key array must not be empty; NATIVE_FLOOR reads
            // every key in order; other types load nothing.
            switch (config.adNativeType) {
                case NATIVE:
                    Admob.getInstance().loadNativeAd(context, getIdAdsWithKey(config.key[0]), new NativeCallback() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            if (nativeAd != null) {
                                if (config.view != null) {
                                    // The layout's root must be a NativeAdView or this cast
                                    // throws; it is inflated without a parent and replaces any
                                    // earlier children before the ad is bound to it.
                                    NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(config.layout, null);
                                    config.view.removeAllViews();
                                    config.view.addView(adView);
                                    Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
                                }
                            } else {
                                // A null ad is treated like a failed load: with isHideNative the
                                // container turns INVISIBLE and keeps its space, otherwise its
                                // children are removed and its visibility is left alone.
                                if (config.view != null) {
                                    if (isHideNative) {
                                        config.view.setVisibility(View.INVISIBLE);
                                    } else {
                                        config.view.removeAllViews();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onAdFailedToLoad() {
                            if (config.view != null) {
                                if (isHideNative) {
                                    config.view.setVisibility(View.INVISIBLE);
                                } else {
                                    config.view.removeAllViews();
                                }
                            }
                        }
                    });
                    break;
                case NATIVE_FLOOR:
                    Admob.getInstance().loadNativeAdFloor(context, getListIdAdsWithKey(config.key), new NativeCallback() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            if (nativeAd != null) {
                                if (config.view != null) {
                                    // Same binding as the NATIVE branch; only the ID lookup
                                    // differs.
                                    NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(config.layout, null);
                                    config.view.removeAllViews();
                                    config.view.addView(adView);
                                    Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
                                }
                            } else {
                                if (config.view != null) {
                                    if (isHideNative) {
                                        config.view.setVisibility(View.INVISIBLE);
                                    } else {
                                        config.view.removeAllViews();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onAdFailedToLoad() {
                            if (config.view != null) {
                                if (isHideNative) {
                                    config.view.setVisibility(View.INVISIBLE);
                                } else {
                                    config.view.removeAllViews();
                                }
                            }
                        }
                    });
                    break;
            }
        } else {
            // Blocked ads take the same hide-or-clear choice as a failed load.
            if (config.view != null) {
                if (isHideNative) {
                    config.view.setVisibility(View.INVISIBLE);
                } else {
                    config.view.removeAllViews();
                }
            }
        }
    }

    @Override
    public final void loadNativeWithConfigCallback(Context context, AdNativeConfig config, boolean isHideNative, NativeCallback callback) {
        // The caller's callback gets the result directly, so config.view and config.layout are not
        // touched on success or failure; the view is hidden or cleared only when ads are blocked,
        // and then the callback is never called.
        if (Helper.canShowAds(context)) {
            switch (config.adNativeType) {
                case NATIVE:
                    Admob.getInstance().loadNativeAd(context, getIdAdsWithKey(config.key[0]), callback);
                    break;
                case NATIVE_FLOOR:
                    Admob.getInstance().loadNativeAdFloor(context, getListIdAdsWithKey(config.key), callback);
                    break;
            }
        } else {
            if (config.view != null) {
                if (isHideNative) {
                    config.view.setVisibility(View.INVISIBLE);
                } else {
                    config.view.removeAllViews();
                }
            }
        }
    }

    @Override
    public final void dismissLoadingDialog() {
        Admob.getInstance().dismissLoadingDialog();
    }
}
