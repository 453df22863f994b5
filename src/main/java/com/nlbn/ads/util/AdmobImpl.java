package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.nlbn.ads.R;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.callback.RewardCallback;
import com.nlbn.ads.dialog.LoadingAdsDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * The Admob flows. Their anonymous classes are the AdmobImpl$N files beside this one; they and the
 * named callbacks (Splash*, Interstitial*, Native*, Rx*) share the state below.
 */
class AdmobImpl extends Admob {
    Context context;
    /** The splash interstitial, kept from its load until it is shown once. */
    InterstitialAd splashInterstitial;
    /** The splash delay has passed before the ad loaded: show it as soon as it loads. */
    boolean showWhenLoaded;
    boolean isTimeout;
    Handler timeoutHandler;
    Runnable timeoutRunnable;
    boolean adShown;
    boolean isInterstitialShowing;
    /** The inverse of setOpenActivityAfterShowInterAds: when set, the close of an ad reports onAdClosedByUser only. */
    boolean skipNextAction;
    LoadingAdsDialog dialog;
    boolean disableResumeOnClick = true;
    long lastTimeDismissInterstitial;
    boolean logTimeLoadAds = true;
    long loadStartTime;
    boolean logTimeShowAds = true;
    long showStartTime;
    /** No setter is called in this app, so the full-screen native ads stay off. */
    boolean loadFullAds;
    RewardedAd rewardedAd;

    static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Loads the splash interstitial and shows it once timeDelay has passed and it has loaded. With
     * timeOut above 0, a load still running after timeOut lets the caller go on without it.
     */
    @Override
    public void loadSplashInterAds(Context context, String id, long timeOut, long timeDelay, AdCallback adCallback) {
        this.context = context;
        splashInterstitial = null;
        showWhenLoaded = false;
        isTimeout = false;
        adShown = false;
        timeoutHandler = null;
        timeoutRunnable = null;
        if (!Helper.canShowAds(context)) {
            mainHandler().postDelayed(new AdmobImpl$1(adCallback), timeDelay);
            return;
        }
        loadStartTime = System.currentTimeMillis();
        if (timeOut > 0) {
            timeoutHandler = mainHandler();
            timeoutRunnable = new SplashTimeoutRunnable(context, adCallback, this);
            timeoutHandler.postDelayed(timeoutRunnable, timeOut);
        }
        mainHandler().postDelayed(new AdmobImpl$3(context, adCallback, this), timeDelay);
        loadInterAds(context, id, new SplashInterstitialCallback(context, adCallback, this));
    }

    @Override
    public void loadSplashInterAds2(Context context, String id, long timeDelay, AdCallback adCallback) {
        loadSplashInterAds(context, id, 0, timeDelay, adCallback);
    }

    /**
     * After timeDelay, tries the ids in order until one loads, and shows it.
     */
    @Override
    public void loadSplashInterAdsFloor(Context context, List<String> listId, long timeDelay, AdCallback adCallback) {
        this.context = context;
        if (!Helper.canShowAds(context)) {
            mainHandler().postDelayed(new AdmobImpl$11(adCallback), timeDelay);
            return;
        }
        mainHandler().postDelayed(new AdmobImpl$12(this, context, listId, adCallback), timeDelay);
    }

    boolean interstitialSplashLoaded() {
        return splashInterstitial != null;
    }

    void onShowSplash(Activity activity, AdCallback adCallback) {
        if (timeoutHandler != null && timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
        isInterstitialShowing = true;
        splashInterstitial.setFullScreenContentCallback(new SplashFullScreenCallback(activity, adCallback, this));
        showLoadingDialog(activity);
        splashInterstitial.show(activity);
    }

    /**
     * Shows a splash interstitial the caller loaded itself.
     */
    @Override
    public void onShowSplash(AppCompatActivity activity, AdCallback adCallback, InterstitialAd interstitialAd) {
        context = activity;
        splashInterstitial = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new SplashActivityFullScreenCallback(activity, adCallback, this));
        showLoadingDialog(activity);
        interstitialAd.show(activity);
    }

    /**
     * Shows the loaded splash interstitial, then the native ad full screen when full ads are on.
     */
    @Override
    public void onShowSplashWithNative(Activity activity, NativeAd nativeAd, AdCallback adCallback) {
        if (splashInterstitial == null) {
            mainHandler().post(new AdmobImpl$1(adCallback));
            return;
        }
        context = activity;
        isInterstitialShowing = true;
        splashInterstitial.setFullScreenContentCallback(new NativeInterstitialFullScreenCallback(activity, nativeAd, adCallback, this));
        splashInterstitial.show(activity);
    }

    @Override
    public void onCheckShowSplashWhenFail(Activity activity, AdCallback callback, int timeDelay) {
        mainHandler().postDelayed(new AdmobImpl$28(activity, callback, this), timeDelay);
    }

    private void showLoadingDialog(Activity activity) {
        dismissLoadingDialog();
        dialog = new LoadingAdsDialog(activity);
        dialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void setOpenActivityAfterShowInterAds(boolean openActivityAfterShowInterAds) {
        skipNextAction = !openActivityAfterShowInterAds;
    }

    @Override
    public boolean isLoadFullAds() {
        return loadFullAds;
    }

    /**
     * Loads an interstitial and hands it to adCallback.onInterstitialLoad, without showing it.
     */
    @Override
    public void loadInterAds(Context context, String id, AdCallback adCallback) {
        this.context = context;
        InterstitialAd.load(context, id, getAdRequest(), new AdmobImpl$13(context, adCallback));
    }

    @Override
    public Single<AdResult<InterstitialAd>> loadInterAdsRx(Context context, String id) {
        return Single.create(emitter -> InterstitialAd.load(context, id, getAdRequest(),
                new RxInterstitialLoadCallback(context, emitter)));
    }

    @Override
    public void showInterAds(Context context, InterstitialAd interstitialAd, AdCallback callback) {
        this.context = context;
        isInterstitialShowing = true;
        showStartTime = System.currentTimeMillis();
        if (AppOpenManager.getInstance().isInitialized())
            AppOpenManager.getInstance().disableAppResume();
        interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this, callback, context, interstitialAd));
        interstitialAd.show((Activity) context);
    }

    @Override
    public void showInterAdsWithNativeFullScreen(Activity activity, InterstitialAd interstitialAd, NativeAd nativeAd, AdCallback callback) {
        context = activity;
        interstitialAd.setFullScreenContentCallback(new NativeFullScreenCallback(activity, nativeAd, callback, this));
        interstitialAd.show(activity);
    }

    /**
     * Loads an interstitial and shows it; with no ad the caller is released (onAdClosed, then
     * onNextAction) all the same.
     */
    @Override
    public void loadAndShowInter(Activity activity, String id, boolean showLoading, AdCallback adCallback) {
        context = activity;
        if (!Helper.canShowAds(activity)) {
            mainHandler().post(new AdmobImpl$2(adCallback));
            return;
        }
        if (showLoading) showLoadingDialog(activity);
        Single.<AdResult<InterstitialAd>>create(emitter -> InterstitialAd.load(activity, id, getAdRequest(),
                new RxInterstitialCallback(emitter))).subscribe(result -> {
            if (result.isSuccess()) {
                showInterAds(activity, result.getValue(), adCallback);
            } else {
                dismissLoadingDialog();
                new AdmobImpl$2(adCallback).run();
            }
        });
    }

    /**
     * Loads the native ad, then the interstitial, shows the interstitial and after it the native ad
     * full screen; the caller is released once all is closed.
     */
    @Override
    public void loadAndShowInterWithNativeFullScreen(Activity activity, String interId, String nativeId, boolean showLoading, AdCallback adCallback) {
        context = activity;
        if (!Helper.canShowAds(activity)) {
            mainHandler().post(new AdmobImpl$2(adCallback));
            return;
        }
        LoadingAdsDialog loadingAdsDialog = new LoadingAdsDialog(activity);
        if (showLoading) loadingAdsDialog.show();
        AdmobImpl$16 nativeCallback = new AdmobImpl$16(this, activity, interId, loadingAdsDialog, adCallback);
        loadNative(activity, nativeId, new AdmobImpl$25(nativeCallback, activity, nativeId), nativeCallback,
                nativeCallback::onAdFailedToLoad);
    }

    @Override
    public void loadNativeAd(Context context, String id, NativeCallback callback) {
        loadNative(context, id, new AdmobImpl$21(callback, context, id), callback, callback::onAdFailedToLoad);
    }

    /**
     * Tries the ids in order until one loads.
     */
    @Override
    public void loadNativeAdFloor(Context context, List<String> listId, NativeCallback callback) {
        if (listId.isEmpty()) {
            callback.onAdFailedToLoad();
            return;
        }
        String id = listId.get(0);
        loadNative(context, id, new AdmobImpl$23(callback, context, id), callback,
                () -> loadNativeAdFloor(context, new ArrayList<>(listId.subList(1, listId.size())), callback));
    }

    private void loadNative(Context context, String id, NativeAd.OnNativeAdLoadedListener listener, NativeCallback callback, Runnable onFailed) {
        this.context = context;
        new AdLoader.Builder(context, id).forNativeAd(listener).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("Admob", "native onAdFailedToLoad: " + loadAdError.getMessage());
                onFailed.run();
            }

            @Override
            public void onAdImpression() {
                callback.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                if (disableResumeOnClick)
                    AppOpenManager.getInstance().disableAdResumeByClickAction();
                FirebaseUtil.logClickAdsEvent(context, id);
                callback.onAdClick();
            }
        }).build().loadAd(getAdRequest());
    }

    /**
     * Loads a native ad into frAds with the layout given, in place of the shimmer placeholder.
     */
    @Override
    public void loadNativeAd(Context context, String id, FrameLayout frAds, ShimmerFrameLayout shimmer, int layoutId) {
        this.context = context;
        new AdLoader.Builder(context, id)
                .forNativeAd(new NativeAdLoadedListener(this, shimmer, frAds, context, layoutId, id))
                .withAdListener(new ShimmerAdListener(this, shimmer, frAds, context, id))
                .build().loadAd(getAdRequest());
    }

    @Override
    public Single<NativeAd> loadNativeAdRx(Context context, String id) {
        return Single.<NativeAd>create(emitter -> new AdLoader.Builder(context, id).forNativeAd(emitter::onSuccess)
                .withAdListener(new AdmobImpl$10(emitter)).build().loadAd(getAdRequest()));
    }

    @Override
    public Single<AdResult<NativeAd>> loadNativeAdResultRx(Context context, String id, Runnable onImpression) {
        return Single.<AdResult<NativeAd>>create(emitter -> new AdLoader.Builder(context, id)
                .forNativeAd(nativeAd -> emitter.onSuccess(AdResult.success(nativeAd)))
                .withAdListener(new RxAdListener(emitter, context, id, onImpression)).build().loadAd(getAdRequest()));
    }

    /**
     * Binds the ad to the asset views the layout has (headline, body, call to action, media); a null
     * ad leaves the view as it is.
     */
    @Override
    public void pushAdsToViewCustom(NativeAd nativeAd, NativeAdView adView) {
        if (nativeAd == null) return;
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        MediaView media = adView.findViewById(R.id.ad_media);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setMediaView(media);
        if (headline != null) headline.setText(nativeAd.getHeadline());
        if (body != null) {
            body.setVisibility(nativeAd.getBody() == null ? View.INVISIBLE : View.VISIBLE);
            body.setText(nativeAd.getBody());
        }
        if (callToAction != null) {
            callToAction.setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
            callToAction.setText(nativeAd.getCallToAction());
        }
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void loadBanner(Activity activity, String id, ViewGroup view) {
        loadBanner(activity, id, view, getAdRequest());
    }

    /**
     * A banner that opens large and collapses to its gravity ("top" or "bottom").
     */
    @Override
    public void loadCollapsibleBanner(Activity activity, String id, String gravity, ViewGroup view) {
        Bundle extras = new Bundle();
        extras.putString("collapsible", gravity);
        loadBanner(activity, id, view, new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }

    /**
     * Fills view with a shimmer placeholder and the banner frame; the banner replaces the shimmer
     * once it loads, and both go when it fails.
     */
    private void loadBanner(Activity activity, String id, ViewGroup view, AdRequest adRequest) {
        context = activity;
        view.removeAllViews();
        LayoutInflater.from(activity).inflate(R.layout.layout_banner_control, view, true);
        FrameLayout adContainer = view.findViewById(R.id.banner_container);
        ShimmerFrameLayout shimmer = view.findViewById(R.id.shimmer_container_banner);
        AdView adView = new AdView(activity);
        adView.setAdUnitId(id);
        adView.setAdSize(AdSize.BANNER);
        adContainer.addView(adView);
        adView.setAdListener(new AdmobImpl$30(this, shimmer, adContainer, adView, id));
        adView.loadAd(adRequest);
    }

    @Override
    public void loadBannerPlugin(Activity activity, ViewGroup layout, ViewGroup adContainer, BannerPlugin.Config config) {
        new BannerPlugin(activity, layout, adContainer, config);
    }

    /**
     * Loads a rewarded ad for a later showRewardAds.
     */
    @Override
    public void initRewardAds(Context context, String id) {
        this.context = context;
        RewardedAd.load(context, id, getAdRequest(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("Admob", "reward onAdFailedToLoad: " + loadAdError.getMessage());
                rewardedAd = null;
            }
        });
    }

    /**
     * Shows the loaded rewarded ad once; the callback gets the reward, then onAdClosed. With no ad
     * loaded it gets onAdClosed only.
     */
    @Override
    public void showRewardAds(Activity activity, RewardCallback callback) {
        RewardedAd ad = rewardedAd;
        rewardedAd = null;
        if (ad == null) {
            if (callback != null) callback.onAdClosed();
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (callback != null) callback.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if (callback != null) callback.onAdClosed();
            }
        });
        ad.show(activity, new AdmobImpl$19(callback));
    }
}
