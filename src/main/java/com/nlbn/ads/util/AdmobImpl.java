/*
 * Implements each Admob entry point on the Google Mobile Ads SDK, handing results to nested
 * listener and runnable classes that take this object and read or write its package-level fields.
 * The splash flow keeps the most state: loadSplashInterAds clears the splash fields, may post a
 * timeout, posts a delay runnable and starts the load; the delay runnable shows the ad if it is
 * already held and otherwise sets showWhenLoaded. Timers run on new main-looper handlers.
 * Admob.getInstance hands out one instance, so the context and dialog fields hold whatever the
 * latest call put there.
 */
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
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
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
import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * The Admob flows. Their listeners and runnables are the classes nested at the end of this one and
 * InterstitialAfterNativeCallback beside it; they and the named callbacks (Splash*, Interstitial*,
 * Native*, Rx*) share the state below.
 */
class AdmobImpl extends Admob {
    /**
     * Overwritten by most entry points, so it holds the context of the latest call; BannerListener
     * logs paid and click events with it.
     */
    Context context;
    /** The splash interstitial, kept from its load until it is shown once. */
    InterstitialAd splashInterstitial;
    /** The splash delay has passed before the ad loaded: show it as soon as it loads. */
    boolean showWhenLoaded;
    /**
     * Cleared, together with adShown, at the start of each splash load.
     */
    boolean isTimeout;
    /**
     * Set by loadSplashInterAds when timeOut is above 0 and cleared at its start; onShowSplash
     * uses this pair to cancel the pending runnable once a show begins.
     */
    Handler timeoutHandler;
    Runnable timeoutRunnable;
    boolean adShown;
    /**
     * Set to true when onShowSplash, onShowSplashWithNative or showInterAds starts a show.
     */
    boolean isInterstitialShowing;
    /** The inverse of setOpenActivityAfterShowInterAds: when set, the close of an ad reports onAdClosedByUser only. */
    boolean skipNextAction;
    /**
     * The one dialog showLoadingDialog keeps; creating a new one first dismisses this.
     */
    LoadingAdsDialog dialog;
    /**
     * When true, a native or banner click calls disableAdResumeByClickAction on AppOpenManager.
     */
    boolean disableResumeOnClick = true;
    long lastTimeDismissInterstitial;
    boolean logTimeLoadAds = true;
    /**
     * loadStartTime and showStartTime take the wall-clock time when a splash load or showInterAds
     * starts.
     */
    long loadStartTime;
    boolean logTimeShowAds = true;
    long showStartTime;
    /** No setter is called in this app, so the full-screen native ads stay off. */
    boolean loadFullAds;
    /**
     * Filled by initRewardAds; showRewardAds takes it and clears the field.
     */
    RewardedAd rewardedAd;

    /**
     * A request with no extras; the collapsible banner builds its own with the collapsible extra.
     */
    static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * A new handler on each call, all on the main looper, so posted runnables run on the UI
     * thread; only the splash timeout keeps its handler, so it can be cancelled later.
     */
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
        // Clear what an earlier splash left, so a stale ad or flag from that run cannot lead to a
        // show.
        splashInterstitial = null;
        showWhenLoaded = false;
        isTimeout = false;
        adShown = false;
        timeoutHandler = null;
        timeoutRunnable = null;
        if (!Helper.canShowAds(context)) {
            // Without ads the caller still waits timeDelay ms and then gets onAdClosed and
            // onNextAction.
            mainHandler().postDelayed(new FinishWithoutAd(adCallback), timeDelay);
            return;
        }
        loadStartTime = System.currentTimeMillis();
        // A timeOut of 0, as from loadSplashInterAds2, schedules no timeout, leaving the delay and
        // the load to decide.
        if (timeOut > 0) {
            timeoutHandler = mainHandler();
            timeoutRunnable = new SplashTimeoutRunnable(context, adCallback, this);
            timeoutHandler.postDelayed(timeoutRunnable, timeOut);
        }
        // The delay and the load run side by side: with timeDelay 3000, at 3000 ms the delay
        // runnable shows splashInterstitial if it is set by then, and otherwise sets
        // showWhenLoaded.
        mainHandler().postDelayed(new SplashDelayRunnable(context, adCallback, this), timeDelay);
        // The result reaches SplashInterstitialCallback through LoadInterCallback, as
        // onInterstitialLoad, or as onAdFailedToLoad followed by onNextAction.
        loadInterAds(context, id, new SplashInterstitialCallback(context, adCallback, this));
    }

    @Override
    public void loadSplashInterAds2(Context context, String id, long timeDelay, AdCallback adCallback) {
        // The same splash flow with the timeout off.
        loadSplashInterAds(context, id, 0, timeDelay, adCallback);
    }

    /**
     * After timeDelay, tries the ids in order until one loads, and shows it.
     */
    @Override
    public void loadSplashInterAdsFloor(Context context, List<String> listId, long timeDelay, AdCallback adCallback) {
        this.context = context;
        if (!Helper.canShowAds(context)) {
            mainHandler().postDelayed(new FinishWithoutAd(adCallback), timeDelay);
            return;
        }
        // SplashFloorRunnable reads the first id and removes failed ones from listId itself, so
        // the list must start non-empty and allow removal. The first try waits timeDelay; each
        // retry comes back through here with 100 ms, so for [A, B] with A failing, B starts
        // loading about 100 ms after A's failure.
        mainHandler().postDelayed(new SplashFloorRunnable(this, context, listId, adCallback), timeDelay);
    }

    boolean interstitialSplashLoaded() {
        return splashInterstitial != null;
    }

    /**
     * Needs splashInterstitial set: the delay and retry runnables check it, and the floor callback
     * sets it just before calling.
     */
    void onShowSplash(Activity activity, AdCallback adCallback) {
        // Cancel the pending splash timeout so that runnable does not run once the show has begun.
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
        // Stores the caller's ad as the splash so the shared splash state applies to it; unlike
        // the package-level overload it neither cancels a timeout nor sets isInterstitialShowing.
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
            // With no splash loaded the caller is released on a later main-loop turn, not inside
            // this call.
            mainHandler().post(new FinishWithoutAd(adCallback));
            return;
        }
        context = activity;
        isInterstitialShowing = true;
        splashInterstitial.setFullScreenContentCallback(new NativeInterstitialFullScreenCallback(activity, nativeAd, adCallback, this));
        splashInterstitial.show(activity);
    }

    @Override
    public void onCheckShowSplashWhenFail(Activity activity, AdCallback callback, int timeDelay) {
        // The retry does nothing if no splash is loaded or adShown is set, so it can be scheduled
        // after a failed show without risk of a second splash.
        mainHandler().postDelayed(new SplashRetryRunnable(activity, callback, this), timeDelay);
    }

    private void showLoadingDialog(Activity activity) {
        // Dismiss any earlier dialog first, so the field never loses track of one still on screen.
        dismissLoadingDialog();
        dialog = new LoadingAdsDialog(activity);
        dialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        // A dialog never created, or already dismissed, is left alone.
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
        // On failure LoadInterCallback also calls onNextAction, so a caller that only meant to
        // preload is moved on as well.
        InterstitialAd.load(context, id, getAdRequest(), new LoadInterCallback(context, adCallback));
    }

    @Override
    public Single<AdResult<InterstitialAd>> loadInterAdsRx(Context context, String id) {
        // Nothing runs until subscription, and each subscriber starts its own load.
        return Single.create(emitter -> InterstitialAd.load(context, id, getAdRequest(),
                new RxInterstitialLoadCallback(context, emitter)));
    }

    @Override
    public void showInterAds(Context context, InterstitialAd interstitialAd, AdCallback callback) {
        this.context = context;
        isInterstitialShowing = true;
        showStartTime = System.currentTimeMillis();
        // Resume handling is turned off for the show only when AppOpenManager reports it is
        // initialized; otherwise the show goes ahead without that step.
        if (AppOpenManager.getInstance().isInitialized())
            AppOpenManager.getInstance().disableAppResume();
        interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this, callback, context, interstitialAd));
        // The cast throws ClassCastException for a context that is not an Activity, such as the
        // application context.
        interstitialAd.show((Activity) context);
    }

    @Override
    public void showInterAdsWithNativeFullScreen(Activity activity, InterstitialAd interstitialAd, NativeAd nativeAd, AdCallback callback) {
        context = activity;
        // Unlike showInterAds, this path neither sets isInterstitialShowing nor calls
        // AppOpenManager.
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
            // Posted, so the caller gets onAdClosed and onNextAction after this method has
            // returned.
            mainHandler().post(new FinishWithoutAd(adCallback));
            return;
        }
        // This is the shared dialog, so the failure branch below can close it with
        // dismissLoadingDialog.
        if (showLoading) showLoadingDialog(activity);
        // Subscribing starts the load; no scheduler is applied, so the result lambda runs wherever
        // RxInterstitialCallback emits.
        Single.<AdResult<InterstitialAd>>create(emitter -> InterstitialAd.load(activity, id, getAdRequest(),
                new RxInterstitialCallback(emitter))).subscribe(result -> {
            if (result.isSuccess()) {
                showInterAds(activity, result.getValue(), adCallback);
            } else {
                dismissLoadingDialog();
                // Here the caller is released directly inside the result handler, unlike the
                // posted release above.
                new FinishWithoutAd(adCallback).run();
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
            mainHandler().post(new FinishWithoutAd(adCallback));
            return;
        }
        // A private dialog, not the shared field, created even when showLoading is false, so
        // dismissLoadingDialog cannot close it; InterstitialAfterNativeCallback receives it
        // instead.
        LoadingAdsDialog loadingAdsDialog = new LoadingAdsDialog(activity);
        if (showLoading) loadingAdsDialog.show();
        InterstitialAfterNativeCallback nativeCallback = new InterstitialAfterNativeCallback(this, activity, interId, loadingAdsDialog, adCallback);
        // The native loads first; a native failure goes to that same callback's onAdFailedToLoad,
        // and it is also handed interId for the interstitial.
        loadNative(activity, nativeId, new ForwardingNativeListener(nativeCallback, activity, nativeId), nativeCallback,
                nativeCallback::onAdFailedToLoad);
    }

    @Override
    public void loadNativeAd(Context context, String id, NativeCallback callback) {
        // Load and paid events reach callback through ForwardingNativeListener; a failure calls
        // onAdFailedToLoad once, with no retry.
        loadNative(context, id, new ForwardingNativeListener(callback, context, id), callback, callback::onAdFailedToLoad);
    }

    /**
     * Tries the ids in order until one loads.
     */
    @Override
    public void loadNativeAdFloor(Context context, List<String> listId, NativeCallback callback) {
        // An empty list ends the chain: for [A, B] where both fail, A and then B are loaded, and
        // the third call lands here and reports onAdFailedToLoad.
        if (listId.isEmpty()) {
            callback.onAdFailedToLoad();
            return;
        }
        String id = listId.get(0);
        // The tail is copied into a new list, so the caller's list is never changed, unlike in
        // loadSplashInterAdsFloor.
        loadNative(context, id, new ForwardingNativeListener(callback, context, id), callback,
                () -> loadNativeAdFloor(context, new ArrayList<>(listId.subList(1, listId.size())), callback));
    }

    /**
     * Shared by the native loaders: listener gets the ad, callback the impression and click, and
     * onFailed the failure, so each caller picks its own failure path.
     */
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
                // With disableResumeOnClick on, a click calls disableAdResumeByClickAction before
                // it is logged with this call's id and forwarded.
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
        // ShimmerAdListener and NativeAdLoadedListener get the shimmer, the frame and the ids, and
        // handle the views on failure and on load.
        new AdLoader.Builder(context, id)
                .forNativeAd(new NativeAdLoadedListener(this, shimmer, frAds, context, layoutId, id))
                .withAdListener(new ShimmerAdListener(this, shimmer, frAds, context, id))
                .build().loadAd(getAdRequest());
    }

    @Override
    public Single<NativeAd> loadNativeAdRx(Context context, String id) {
        // Each subscription starts one load; the loaded ad goes straight to onSuccess and failures
        // go to RxNullOnFailureListener.
        return Single.<NativeAd>create(emitter -> new AdLoader.Builder(context, id).forNativeAd(emitter::onSuccess)
                .withAdListener(new RxNullOnFailureListener(emitter)).build().loadAd(getAdRequest()));
    }

    @Override
    public Single<AdResult<NativeAd>> loadNativeAdResultRx(Context context, String id, Runnable onImpression) {
        // The ad is wrapped in AdResult.success; RxAdListener gets the emitter, the id and
        // onImpression for the other events.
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
        // Any asset view may be absent from the layout: findViewById then gives null, the view is
        // registered as null and its text step is skipped.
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
            // INVISIBLE rather than GONE, so a missing body or call to action keeps its space and
            // the layout does not shift.
            body.setVisibility(nativeAd.getBody() == null ? View.INVISIBLE : View.VISIBLE);
            body.setText(nativeAd.getBody());
        }
        if (callToAction != null) {
            callToAction.setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
            callToAction.setText(nativeAd.getCallToAction());
        }
        // setNativeAd comes after the asset views are registered, so they are in place when the ad
        // is bound.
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
        // The gravity string goes unchanged into the AdMobAdapter extras under the key
        // collapsible; nothing checks it here.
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
        // Clearing first lets the same container be filled again without stacking banners.
        view.removeAllViews();
        // The inflated layout must contain banner_container and shimmer_container_banner, which
        // are looked up right after.
        LayoutInflater.from(activity).inflate(R.layout.layout_banner_control, view, true);
        FrameLayout adContainer = view.findViewById(R.id.banner_container);
        ShimmerFrameLayout shimmer = view.findViewById(R.id.shimmer_container_banner);
        AdView adView = new AdView(activity);
        adView.setAdUnitId(id);
        // Always the fixed BANNER size here, with no adaptive option as in BannerPlugin.
        adView.setAdSize(AdSize.BANNER);
        adContainer.addView(adView);
        adView.setAdListener(new BannerListener(this, shimmer, adContainer, adView, id));
        adView.loadAd(adRequest);
    }

    @Override
    public void loadBannerPlugin(Activity activity, ViewGroup layout, ViewGroup adContainer, BannerPlugin.Config config) {
        // The plugin does all its work in its constructor, so the object is not kept.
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
                // A later load replaces any ad not yet shown.
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("Admob", "reward onAdFailedToLoad: " + loadAdError.getMessage());
                // A failed load also drops an earlier unshown ad, so the next showRewardAds finds
                // none.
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
        // Taking the ad and clearing the field before showing means a second call, such as from a
        // double tap, finds null and gets onAdClosed only.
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
                // A failed show is reported the same way as a close, with no reward.
                if (callback != null) callback.onAdClosed();
            }
        });
        // The reward comes through EarnedRewardListener, apart from the close callbacks above.
        ad.show(activity, new EarnedRewardListener(callback));
    }

    /**
     * Releases a caller when no ad is shown: onAdClosed, then onNextAction; a null callback makes
     * it do nothing.
     */
    static class FinishWithoutAd implements Runnable {
        public final AdCallback callback;

        FinishWithoutAd(AdCallback adCallback) {
            this.callback = adCallback;
        }

        @Override
        public final void run() {
            if (this.callback != null) {
                this.callback.onAdClosed();
                this.callback.onNextAction();
            }
        }
    }

    /**
     * Posted by loadSplashInterAds for timeDelay ms; context must be an Activity, because it is
     * cast to show the splash.
     */
    static class SplashDelayRunnable implements Runnable {
        public final AdCallback callback;
        public final Context context;
        public final AdmobImpl admob;

        SplashDelayRunnable(Context context, AdCallback adCallback, AdmobImpl admobImpl) {
            this.admob = admobImpl;
            this.context = context;
            this.callback = adCallback;
        }

        @Override
        public final void run() {
            if (admob.splashInterstitial != null) {
                Log.d("Admob", "loadSplashInterAds:show ad on delay ");
                admob.onShowSplash((Activity) context, callback);
                return;
            }
            // Ad not loaded yet: mark the delay as elapsed
            Log.d("Admob", "loadSplashInterAds: delay validate");
            admob.showWhenLoaded = true;
        }
    }

    /**
     * On a failed native load, passes null to onSuccess unless the subscriber has already
     * disposed.
     */
    static class RxNullOnFailureListener extends AdListener {
        public final SingleEmitter emitter;

        RxNullOnFailureListener(SingleEmitter singleEmitter) {
            this.emitter = singleEmitter;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            if (!this.emitter.isDisposed()) {
                this.emitter.onSuccess(null);
            }
        }

    }

    /**
     * Loads the head of ids; on success it shows the splash at once, and on failure it removes the
     * head and goes back through loadSplashInterAdsFloor.
     */
    static class SplashFloorRunnable implements Runnable {
        public final AdCallback callback;
        public final Context context;
        public final List<String> ids;
        public final AdmobImpl admob;

        SplashFloorRunnable(AdmobImpl admobImpl, Context context, List<String> ids, AdCallback adCallback) {
            this.admob = admobImpl;
            this.context = context;
            this.ids = ids;
            this.callback = adCallback;
        }

        @Override
        public final void run() {
            InterstitialAd.load(context, ids.get(0), AdmobImpl.getAdRequest(),
                    new FloorLoadCallback());
        }

        /**
         * An inner class, not static, so it reads the runnable's ids, context and callback.
         */
        class FloorLoadCallback extends InterstitialAdLoadCallback {
            @Override
            public final void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                admob.splashInterstitial = interstitialAd;
                AppOpenManager.getInstance().disableAppResume();
                // Shown the moment it loads, with no wait, because the delay already passed before
                // this load began.
                admob.onShowSplash((Activity) context, callback);
                interstitialAd.setOnPaidEventListener(adValue -> {
                    Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                    FirebaseUtil.logPaidAdImpression(context, adValue, interstitialAd.getAdUnitId(), AdType.INTERSTITIAL);
                    // Revenue is passed in micros as a double: 1,250,000 micros arrives as
                    // 1250000.0, not 1.25.
                    callback.onEarnRevenue((double) adValue.getValueMicros());
                });
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Removes from the list that was passed in, so the caller's list shrinks with each
                // failure.
                ids.remove(0);

                if (ids.size() == 0) {
                    admob.splashInterstitial = null;
                    callback.onAdFailedToLoad(loadAdError);
                    // Every id failed: the caller gets the last error, then onNextAction.
                    callback.onNextAction();
                } else {
                    // Back through the public method, which checks canShowAds again and posts the
                    // next try 100 ms later.
                    admob.loadSplashInterAdsFloor(context, ids, 100L, callback);
                }
            }
        }
    }

    /**
     * Bridges an interstitial load to an AdCallback; the callback may be null, and each call to it
     * is guarded.
     */
    static class LoadInterCallback extends InterstitialAdLoadCallback {
        public final Context context;
        public final AdCallback callback;

        LoadInterCallback(Context context, AdCallback adCallback) {
            this.callback = adCallback;
            this.context = context;
        }

        @Override
        public final void onAdLoaded(InterstitialAd interstitialAd) {
            if (this.callback != null) {
                this.callback.onInterstitialLoad(interstitialAd);
            }
            interstitialAd.setOnPaidEventListener(adValue -> {
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidAdImpression(this.context, adValue, interstitialAd.getAdUnitId(), AdType.INTERSTITIAL);
                if (this.callback != null) {
                    this.callback.onEarnRevenue((double) adValue.getValueMicros());
                }
            });
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.i("Admob", loadAdError.getMessage());
            if (this.callback != null) {
                this.callback.onAdFailedToLoad(loadAdError);
                this.callback.onNextAction();
            }
        }
    }

    /**
     * Forwards the reward to the RewardCallback and ignores a null one.
     */
    static class EarnedRewardListener implements OnUserEarnedRewardListener {
        public final RewardCallback callback;

        EarnedRewardListener(RewardCallback rewardCallback) {
            this.callback = rewardCallback;
        }

        @Override
        public final void onUserEarnedReward(RewardItem rewardItem) {
            if (this.callback != null) {
                this.callback.onEarnedReward(rewardItem);
            }
        }

    }

    /**
     * Passes the loaded ad on and attaches paid-event logging under the unit id it was built with,
     * reported as NATIVE; callback must be non-null, as it is called without a check.
     */
    static class ForwardingNativeListener implements NativeAd.OnNativeAdLoadedListener {
        public final NativeCallback callback;
        public final Context context;
        public final String adUnitId;

        ForwardingNativeListener(NativeCallback nativeCallback, Context context, String adUnitId) {
            this.callback = nativeCallback;
            this.context = context;
            this.adUnitId = adUnitId;
        }

        @Override
        public final void onNativeAdLoaded(NativeAd nativeAd) {
            this.callback.onNativeAdLoaded(nativeAd);
            nativeAd.setOnPaidEventListener(adValue -> {
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidAdImpression(this.context, adValue, this.adUnitId, AdType.NATIVE);
                this.callback.onEarnRevenue((double) adValue.getValueMicros());
            });
        }

    }

    /**
     * Posted by onCheckShowSplashWhenFail; when its condition fails it does nothing and does not
     * release the caller.
     */
    static class SplashRetryRunnable implements Runnable {
        public final Activity activity;
        public final AdCallback callback;
        public final AdmobImpl admob;

        SplashRetryRunnable(Activity activity, AdCallback adCallback, AdmobImpl admobImpl) {
            this.admob = admobImpl;
            this.activity = activity;
            this.callback = adCallback;
        }

        @Override
        public final void run() {
            // The adShown check stops a second splash from being shown over the current one.
            if (admob.interstitialSplashLoaded() && !admob.adShown) {
                Log.i("Admob", "show ad splash when show fail in background");
                admob.onShowSplash(activity, callback);
            }
        }
    }

    /**
     * One per loadBanner call, holding that call's views and unit id; it logs with the shared
     * context field, so a later flow can change which context is used.
     */
    static class BannerListener extends AdListener {
        public final AdView adView;
        public final FrameLayout adContainer;
        public final String adUnitId;
        public final ShimmerFrameLayout shimmerLayout;
        public final AdmobImpl admob;

        BannerListener(AdmobImpl admobImpl, ShimmerFrameLayout shimmerFrameLayout, FrameLayout frameLayout, AdView adView, String adUnitId) {
            this.admob = admobImpl;
            this.shimmerLayout = shimmerFrameLayout;
            this.adContainer = frameLayout;
            this.adView = adView;
            this.adUnitId = adUnitId;
        }

        @Override
        public final void onAdImpression() {
            super.onAdImpression();
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            this.shimmerLayout.stopShimmer();
            // On failure both the container and the shimmer are removed from layout.
            this.adContainer.setVisibility(View.GONE);
            this.shimmerLayout.setVisibility(View.GONE);
        }

        @Override
        public final void onAdLoaded() {
            Log.d("Admob", "Banner adapter class name: " + this.adView.getResponseInfo().getMediationAdapterClassName());
            this.shimmerLayout.stopShimmer();
            this.shimmerLayout.setVisibility(View.GONE);
            this.adContainer.setVisibility(View.VISIBLE);
            if (adView != null) {
                adView.setOnPaidEventListener(adValue -> {
                    Log.d("Admob", "OnPaidEvent banner:" + adValue.getValueMicros());
                    // Paid events are logged as BANNER under the AdView's own unit id.
                    FirebaseUtil.logPaidAdImpression(admob.context, adValue, adView.getAdUnitId(), AdType.BANNER);
                });
            }
        }

        @Override
        public final void onAdClicked() {
            super.onAdClicked();
            // The same click handling as natives in loadNative: an optional resume disable, then a
            // click log with this banner's id.
            if (this.admob.disableResumeOnClick) {
                AppOpenManager.getInstance().disableAdResumeByClickAction();
            }
            FirebaseUtil.logClickAdsEvent(this.admob.context, this.adUnitId);
        }
    }
}
