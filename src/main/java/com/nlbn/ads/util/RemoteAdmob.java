/*
 * Declares the ad operations that callers reach through one shared instance. They cover looking up
 * ad unit ids by key, loading and showing interstitial, splash, reward, banner and native ads from
 * config objects, turning app resume off and on globally or for one activity class, and dismissing
 * a loading dialog. getInstance is the only method with a body; every other call is carried out by
 * the RemoteAdmobImpl object it creates.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;

import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.config.AdBannerConfig;
import com.nlbn.ads.config.AdInterConfig;
import com.nlbn.ads.config.AdNativeConfig;
import com.nlbn.ads.config.AdRewardConfig;
import com.nlbn.ads.config.AdSplashConfig;

import java.util.List;

/**
 * The ads of Admob, with each ad unit id read from remote config under the key a config names.
 */
public abstract class RemoteAdmob {

    /**
     * Creates the instance lazily on the first call and keeps it in a static field of
     * RemoteAdmobImpl; the method is synchronized on the class, so two first calls racing on
     * different threads cannot each build one.
     */
    public static synchronized RemoteAdmob getInstance() {
        if (RemoteAdmobImpl.instance == null) {
            RemoteAdmobImpl.instance = new RemoteAdmobImpl();
        }
        return RemoteAdmobImpl.instance;
    }

    public abstract String getIdAdsWithKey(String key);

    public abstract List<String> getListIdAdsWithKey(String... key);

    public abstract void loadInterWithKey(Context context, String key, AdCallback adCallback);

    public abstract void loadAdSplashWithConfig(Context context, AdSplashConfig config);

    public abstract void disableAppResume();

    public abstract void disableAppResumeWithActivity(Class<?> activity);

    public abstract void enableAppResume();

    public abstract void enableAppResumeWithActivity(Class<?> activity);

    public abstract void showInterWithConfig(Context context, AdInterConfig config);

    public abstract void initRewardWithConfig(Context context, AdRewardConfig config);

    public abstract void showRewardWithConfig(Activity activity, AdRewardConfig config);

    public abstract void onCheckShowSplashWhenFailWithConfig(Activity activity, AdSplashConfig config, int timeDelay);

    public abstract void loadBannerWithConfig(Activity activity, AdBannerConfig config);

    public abstract void loadNativeWithConfig(Context context, AdNativeConfig config, boolean isHideNative);

    public abstract void loadNativeWithConfigCallback(Context context, AdNativeConfig config, boolean isHideNative, NativeCallback callback);

    public abstract void dismissLoadingDialog();
}
