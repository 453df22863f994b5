package com.nlbn.ads.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.nlbn.ads.R;
import com.nlbn.ads.util.spinkit.sprite.CircleSprite;

/**
 * "Loading ads" with a pulsing spinner, shown while an interstitial loads and under it while it shows.
 */
public class LoadingAdsDialog extends android.app.Dialog {
    private final CircleSprite sprite = new CircleSprite();

    public LoadingAdsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading_ads);
        // The dialog is not cancelable, so the back key cannot close it, and only a dismiss call
        // removes it.
        setCancelable(false);
        ImageView spinKit = findViewById(R.id.spin_kit);
        spinKit.setImageDrawable(sprite);
    }

    @Override
    protected void onStart() {
        super.onStart();
        sprite.start();
    }

    @Override
    protected void onStop() {
        // The sprite stops before super.onStop, so its animation does not keep running after the
        // dialog is hidden.
        sprite.stop();
        super.onStop();
    }
}
