// Stand-in for Google Mobile Ads (not served here): a FrameLayout holding a native ad's views; showing
// an ad reports its impression, a click on its call to action reports a click.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View callToActionView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    /**
     * Impression is posted at once, whether or not the view is visible.
     */
    public void setNativeAd(NativeAd nativeAd) {
        if (nativeAd.adListener == null) return;
        if (callToActionView != null) callToActionView.setOnClickListener(v -> nativeAd.adListener.onAdClicked());
        new Handler(Looper.getMainLooper()).post(nativeAd.adListener::onAdImpression);
    }
}
