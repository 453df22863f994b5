package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.R;

/**
 * A native ad over the whole screen, closed by its close button; onDismiss runs when it closes.
 */
class NativeFullscreenDialog extends Dialog {

    NativeFullscreenDialog(Activity activity, NativeAd nativeAd, com.nlbn.ads.util.OnDismissListener onDismissListener) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.dialog_native_full_screen);
        // Back and outside taps do nothing, so the close button is the user's only way to leave
        // the ad.
        setCancelable(false);
        NativeAdView adView = findViewById(R.id.native_ad_view);
        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        // Every dismiss runs onDismiss, including one made from code, not only the close button's.
        setOnDismissListener(dialog -> onDismissListener.onDismiss());
    }
}
