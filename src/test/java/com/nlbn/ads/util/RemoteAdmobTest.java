/*
 * Robolectric tests of RemoteAdmob's config-driven native and splash loads, and of
 * AppOpenManagerImpl's app-open load, run against the ad stubs. Consent is obtained before each
 * test. The static AdRequest.testFill turns fill on within a test and is reset after it. Each
 * check follows one idle of the main looper, where the stubs post their answers.
 */
package com.nlbn.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.R;
import com.nlbn.ads.adstype.AdNativeType;
import com.nlbn.ads.adstype.AdSplashType;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.config.AdNativeConfig;
import com.nlbn.ads.config.AdSplashConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class RemoteAdmobTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConsentHelper.getInstance(activity).obtainConsentAndShow(activity, () -> {
        });
    }

    @After
    public void tearDown() {
        AdRequest.testFill = false;
    }

    @Test
    public void nativeConfigLoadsTheAdIntoItsLayoutAndView() {
        AdRequest.testFill = true;
        // The config names the native type, a single ad unit key, the layout to inflate and the
        // container that receives the ad view.
        AdNativeConfig config = new AdNativeConfig();
        config.adNativeType = AdNativeType.NATIVE;
        config.key = new String[]{"native_all"};
        config.layout = R.layout.ads_native_media;
        config.view = new FrameLayout(activity);

        RemoteAdmob.getInstance().loadNativeWithConfig(activity, config, false);
        shadowOf(Looper.getMainLooper()).idle();

        // The container must hold exactly one child, the inflated NativeAdView.
        assertEquals(1, config.view.getChildCount());
        NativeAdView adView = (NativeAdView) config.view.getChildAt(0);
        assertTrue(adView.findViewById(R.id.ad_media) != null);
        // A non-empty headline shows the loaded ad's assets were bound into the layout, not only
        // inflated.
        assertFalse(((TextView) adView.findViewById(R.id.ad_headline)).getText().toString().isEmpty());
    }

    @Test
    public void appOpenSplashConfigWithNoFillReleasesCaller() {
        List<String> events = new ArrayList<>();
        AdSplashConfig config = new AdSplashConfig();
        config.adSplashType = AdSplashType.SPLASH_OPEN;
        config.key = "open_splash";
        // No delay and a 30 s timeout. One idle at unchanged fake time cannot reach the timeout,
        // so the outcome comes from the no-fill answer.
        config.timeDelay = 0L;
        config.timeOut = 30000L;
        config.callback = new AdCallback() {
            @Override
            public void onAdClosed() {
                events.add("closed");
            }

            @Override
            public void onNextAction() {
                events.add("next");
            }
        };

        RemoteAdmob.getInstance().loadAdSplashWithConfig(activity, config);
        shadowOf(Looper.getMainLooper()).idle();

        // With no fill only next is expected. No closed event comes before it.
        assertEquals(Arrays.asList("next"), events);
    }

    @Test
    public void appOpenLoadWithNoFillEndsWithAFailedResultNotAnError() {
        // test() subscribes a TestObserver that records values and errors. No fill must arrive as
        // exactly one value whose isSuccess is false, with no error signal.
        TestObserver<AdResult<AppOpenAd>> load = AppOpenManagerImpl.getImplInstance().loadAppOpenAd(activity, "open_splash").test();
        shadowOf(Looper.getMainLooper()).idle();
        load.assertNoErrors().assertValue(result -> !result.isSuccess());
    }
}
