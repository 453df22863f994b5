/*
 * Holds the app-open state shared by the ad flows and runs the splash app-open ad. The other flows
 * write the resume flags and the per-activity disabled list through the setters. The splash
 * loaders clear the splash fields, load through loadAppOpenAd and hand the ad to showSplash, while
 * releaseSplash lets the caller go on without one. splashDone makes sure the caller is let go only
 * once: whichever of the timeout, a failure or showSplash gets there first sets it, and later
 * paths see it and stop. All delayed work goes through one main-thread handler.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.nlbn.ads.callback.AdCallback;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;

class AppOpenManagerImpl extends AppOpenManager {
    private static AppOpenManagerImpl instance;

    /**
     * Bound to the main looper, so the splash timeout and the delayed show both run on the UI
     * thread, and removeCallbacks can cancel the pending timeout.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Set by an init with the Application; nothing in this app initialises the resume ad. */
    boolean initialized;
    boolean isAppResumeEnabled = true;
    /**
     * Set only through setInterstitialShowing; the interstitial flows set it true when they show
     * and false when they close.
     */
    boolean isInterstitialShowing;
    boolean disableAdResumeByClick;
    /**
     * Kept as a list, so adding one class twice keeps two entries, and one
     * enableAppResumeWithActivity call removes just one of them.
     */
    final List<Class<?>> disabledAppOpenList = new ArrayList<>();
    /**
     * Loaded splash ad waiting for showSplash; it is cleared when the ad is dismissed or fails to
     * show, and by each fresh timed load.
     */
    AppOpenAd splashAd;
    /**
     * Guards showSplash so an ad already on screen is not shown a second time.
     */
    boolean isSplashShowing;
    /** The caller of the current splash has been released (by the ad, a failure or the timeout). */
    boolean splashDone;

    /**
     * Creates the one instance on first use; synchronized so two first callers cannot each create
     * one.
     */
    static synchronized AppOpenManagerImpl getImplInstance() {
        if (instance == null) {
            instance = new AppOpenManagerImpl();
        }
        return instance;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void disableAppResume() {
        isAppResumeEnabled = false;
    }

    @Override
    public void enableAppResume() {
        isAppResumeEnabled = true;
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
        disabledAppOpenList.add(activityClass);
    }

    @Override
    public void enableAppResumeWithActivity(Class<?> activityClass) {
        disabledAppOpenList.remove(activityClass);
    }

    @Override
    public void setInterstitialShowing(boolean interstitialShowing) {
        isInterstitialShowing = interstitialShowing;
    }

    @Override
    public void disableAdResumeByClickAction() {
        disableAdResumeByClick = true;
    }

    /**
     * Each subscription starts one load; RxAppOpenLoadCallback passes the SDK result to the
     * emitter.
     */
    Single<AdResult<AppOpenAd>> loadAppOpenAd(Context context, String id) {
        return Single.create(emitter -> AppOpenAd.load(context, id, AdmobImpl.getAdRequest(),
                new RxAppOpenLoadCallback(context, emitter)));
    }

    /**
     * Loads the splash app-open ad and shows it once timeDelay has passed since the call; a load
     * that takes longer than timeOut, or fails, lets the caller go on without it.
     */
    public void loadOpenAppAdSplash(Context context, String id, long timeDelay, long timeOut, boolean isShowAdIfReady, AdCallback callback) {
        // A ready ad from an earlier load is shown at once, with no timeout or delay.
        if (isShowAdIfReady && splashAd != null) {
            showSplash((Activity) context, callback);
            return;
        }
        // Resets the splash state so a previous splash's done or showing flag does not block this
        // one.
        splashAd = null;
        splashDone = false;
        isSplashShowing = false;
        long start = System.currentTimeMillis();
        Runnable timeout = () -> releaseSplash(callback);
        // If the load has not answered within timeOut ms, the caller is released, and any later
        // result is dropped at the splashDone check.
        handler.postDelayed(timeout, timeOut);
        loadAppOpenAd(context, id).subscribe(result -> {
            handler.removeCallbacks(timeout);
            // A failed result releases the caller, which sets splashDone, so the next line
            // returns.
            if (!result.isSuccess()) releaseSplash(callback);
            if (splashDone) return;
            splashAd = result.getValue();
            // Delay left so the ad appears timeDelay after the call: with timeDelay 3000 and a
            // 1200 ms load it waits 1800 ms; a 4000 ms load gives 0 and the ad shows at once.
            long wait = Math.max(0, timeDelay - (System.currentTimeMillis() - start));
            handler.postDelayed(() -> showSplash((Activity) context, callback), wait);
        }, error -> {
            handler.removeCallbacks(timeout);
            releaseSplash(callback);
        });
    }

    /**
     * Tries the ids in order until one fills, and shows it at once.
     */
    public void loadOpenAppAdSplashFloor(Context context, List<String> ids, boolean isShowAdIfReady, AdCallback callback) {
        if (isShowAdIfReady && splashAd != null) {
            showSplash((Activity) context, callback);
            return;
        }
        // This path has no timeout or delay; the caller waits until an id fills or the list runs
        // out.
        splashDone = false;
        isSplashShowing = false;
        // An empty list, reached once every id has failed, releases the caller.
        if (ids.isEmpty()) {
            releaseSplash(callback);
            return;
        }
        loadAppOpenAd(context, ids.get(0)).subscribe(result -> {
            if (!result.isSuccess()) {
                // Retries with the rest of the list, so [a, b] failing on a tries [b]; passing
                // false skips the ready-ad check on the retry.
                loadOpenAppAdSplashFloor(context, new ArrayList<>(ids.subList(1, ids.size())), false, callback);
                return;
            }
            splashAd = result.getValue();
            showSplash((Activity) context, callback);
        }, error -> loadOpenAppAdSplashFloor(context, new ArrayList<>(ids.subList(1, ids.size())), false, callback));
    }

    /**
     * Runs the caller's failure and next-step callbacks at most once per splash; later calls
     * return at the splashDone check.
     */
    private void releaseSplash(AdCallback callback) {
        if (splashDone) return;
        splashDone = true;
        if (callback != null) {
            callback.onAdFailedToLoad(null);
            callback.onNextAction();
        }
    }

    private void showSplash(Activity activity, AdCallback callback) {
        AppOpenAd ad = splashAd;
        if (ad == null || isSplashShowing) return;
        // Setting splashDone before showing stops releaseSplash from also releasing the caller
        // while the ad is up.
        splashDone = true;
        isSplashShowing = true;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dropping the shown ad means the next splash must load a new one.
                splashAd = null;
                if (callback != null) {
                    callback.onAdClosed();
                    callback.onNextAction();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                splashAd = null;
                // Clearing isSplashShowing lets a later showSplash call try again.
                isSplashShowing = false;
                Log.e("AppOpenManager", "splash failed to show: " + adError.getMessage());
                if (callback != null) {
                    callback.onAdFailedToShow(adError);
                    callback.onNextAction();
                }
            }
        });
        ad.show(activity);
    }

    /**
     * Shows a splash ad that loaded while the activity was in the background, after timeDelay ms.
     */
    @Override
    public void onCheckShowSplashWhenFail(Activity activity, AdCallback callback, int timeDelay) {
        // showSplash does nothing if no ad is stored or one is already on screen, so in those
        // cases this delayed call has no effect.
        handler.postDelayed(() -> {
            showSplash(activity, callback);
        }, timeDelay);
    }
}
