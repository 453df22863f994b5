/*
 * Robolectric tests of the Admob helper's splash, interstitial and native paths, run against the
 * ad stubs. Static flags, AdRequest.testFill and InterstitialAd.testShowFails, switch the stubs'
 * answers. Each test records callback events in one list and checks their order after running the
 * main looper, where stub answers such as AdLoader's are posted. Consent is obtained before each
 * test. The flags are reset after it.
 */
package com.nlbn.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.R;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobTest {
    /**
     * Events are appended in arrival order and compared as a whole list, so a duplicate or extra
     * event fails a test.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Only failed, closed and next are recorded. Other AdCallback events keep the base class's
     * behaviour.
     */
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            events.add("failed");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onNextAction() {
            events.add("next");
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Consent is obtained with an empty completion so the loads below may request ads.
        // consentGatesCanRequestAds resets it to test the opposite.
        ConsentHelper.getInstance(activity).obtainConsentAndShow(activity, () -> {
        });
    }

    @After
    public void tearDown() {
        // The flags are static, so a value left set by one test would change the answers the next
        // test sees.
        AdRequest.testFill = false;
        InterstitialAd.testShowFails = false;
    }

    private static void runMainLooper() {
        // Runs the tasks due now on the main looper, including answers the stubs post there. Fake
        // time does not advance.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashInterWithNoFillFailsThenReleasesCaller() {
        // Delay 0 and no fill: the caller must hear the failure first and then be released with
        // next.
        Admob.getInstance().loadSplashInterAds2(activity, "inter_splash", 0L, callback);
        runMainLooper();
        assertEquals(Arrays.asList("failed", "next"), events);
    }

    @Test
    public void splashInterThatFillsIsShownThenReleasesCaller() {
        // With fill the ad is shown and closed before next. The latest dialog must be hidden by
        // then.
        AdRequest.testFill = true;
        Admob.getInstance().loadSplashInterAds2(activity, "inter_splash", 0L, callback);
        runMainLooper();
        assertEquals(Arrays.asList("closed", "next"), events);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loadAndShowInterWithNoFillStillReleasesCaller() {
        // With no fill this path still reports closed, then next, rather than failed.
        Admob.getInstance().loadAndShowInter(activity, "inter_icon", true, callback);
        runMainLooper();
        assertEquals(Arrays.asList("closed", "next"), events);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void interWithNativeFullScreenReleasesCallerWhenItsInterFailsToLoadOrShow() {
        // The native ad loads, then the interstitial answers no fill.
        AdRequest.testFill = true;
        Admob.getInstance().loadAndShowInterWithNativeFullScreen(activity, "inter_icon", "native_full_home", true, callback);
        // Cleared after the call but before the looper runs. AdLoader reads the flag when loadAd
        // is called, so the native load already saw true, while the interstitial answer is
        // expected to be no fill.
        AdRequest.testFill = false;
        runMainLooper();
        assertEquals(Arrays.asList("failed", "next"), events);

        // The native ad answers no fill, then the interstitial loads but cannot be shown.
        events.clear();
        InterstitialAd.testShowFails = true;
        Admob.getInstance().loadAndShowInterWithNativeFullScreen(activity, "inter_icon", "native_full_home", true, callback);
        // The reverse order: the native load read false during the call, and the interstitial,
        // expected to read the flag later, fills. testShowFails makes its show fail, which must
        // still end in closed then next.
        AdRequest.testFill = true;
        runMainLooper();
        assertEquals(Arrays.asList("closed", "next"), events);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nativeLoadReachesNativeCallbackAndItsImpression() {
        AdRequest.testFill = true;
        // A one-element array lets the anonymous callback store the ad, since Java inner classes
        // capture only effectively final locals.
        NativeAd[] loaded = new NativeAd[1];
        Admob.getInstance().loadNativeAd(activity, "native_all", new NativeCallback() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                loaded[0] = nativeAd;
            }

            @Override
            public void onAdImpression() {
                events.add("impression");
            }
        });
        runMainLooper();
        assertNotNull(loaded[0]);

        // Inflated without a parent. The cast needs the layout's root to be a NativeAdView.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.ads_native_new, null);
        Admob.getInstance().pushAdsToViewCustom(loaded[0], adView);
        runMainLooper();
        assertEquals(loaded[0].getHeadline(), ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        // Exactly one impression is expected once the ad is bound into the view and the looper has
        // run.
        assertEquals(Arrays.asList("impression"), events);
    }

    @Test
    public void consentGatesCanRequestAds() {
        ConsentHelper consentHelper = ConsentHelper.getInstance(activity);
        // reset withdraws consent, so canRequestAds stays false until consent is obtained again
        // below.
        consentHelper.reset();
        assertFalse(consentHelper.canRequestAds());

        // Even without consent the caller gets closed then next, so it is not left waiting.
        Admob.getInstance().loadAndShowInter(activity, "inter_icon", false, callback);
        runMainLooper();
        assertEquals(Arrays.asList("closed", "next"), events);

        // No looper run follows, so the completion must run synchronously for "consent" to appear.
        consentHelper.obtainConsentAndShow(activity, () -> events.add("consent"));
        assertTrue(consentHelper.canRequestAds());
        assertEquals(Arrays.asList("closed", "next", "consent"), events);
    }
}
