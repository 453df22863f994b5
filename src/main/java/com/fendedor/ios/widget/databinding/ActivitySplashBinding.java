/*
 * Binds the activity_splash layout. inflate creates the tree and bind fetches five child views by
 * id, throwing with the name of the first one absent. Otherwise it stores them with the
 * ConstraintLayout root in a holder that callers read.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

/**
 * Instances exist only via bind, so all five fields are non-null.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final ProgressBar pbSplash;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSplash;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull LinearLayout llAds, @NonNull ProgressBar pbSplash, @NonNull TextView tvLoading,
      @NonNull TextView tvSplash) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.llAds = llAds;
    this.pbSplash = pbSplash;
    this.tvLoading = tvLoading;
    this.tvSplash = tvSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root, not parent, is returned. It is added below
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ll_ads;
      LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }

      // The id entry is pb_Splash while the field is pbSplash. Renaming either side must keep this
      // lookup matching the layout.
      id = R.id.pb_Splash;
      ProgressBar pbSplash = ViewBindings.findChildViewById(rootView, id);
      if (pbSplash == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvSplash;
      TextView tvSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash == null) {
        break missingId;
      }

      // The root cast is checked only after all five children were found.
      return new ActivitySplashBinding((ConstraintLayout) rootView, iv1, llAds, pbSplash, tvLoading,
          tvSplash);
    }
    // Turns the first failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
