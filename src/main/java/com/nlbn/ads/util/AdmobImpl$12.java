package com.nlbn.ads.util;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nlbn.ads.callback.AdCallback;

import java.util.List;

/**
 * Runnable that loads a splash interstitial using the first id of the list; the list must be
 * non-empty.
 */
class AdmobImpl$12 implements Runnable {
    public final AdCallback val$callback;
    public final Context val$context;
    public final List val$ids;
    public final AdmobImpl val$this;

    public AdmobImpl$12(AdmobImpl admobImpl, Context context, List list, AdCallback adCallback) {
        this.val$this = admobImpl;
        this.val$context = context;
        this.val$ids = list;
        this.val$callback = adCallback;
    }

    @Override
    public final void run() {
        Context context = val$context;
        // get(0) throws on an empty list, so callers must pass at least one id.
        String adId = (String) val$ids.get(0);
        InterstitialAd.load(context, adId, AdmobImpl.getAdRequest(),
                new AdmobImpl$12$1(this));
    }
}
