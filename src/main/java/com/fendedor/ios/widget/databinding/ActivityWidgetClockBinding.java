/*
 * Binds the activity_widget_clock layout. inflate produces the tree, optionally adds it to a
 * parent, and delegates to bind. bind resolves twelve views, including a RecyclerView and a
 * ProgressBar, by id in declaration order and fails on the first one not found. The object then
 * only holds those references for callers to use. It attaches no adapter or listener, and it reads
 * no state.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

/**
 * Private construction means every instance has passed bind's checks, so none of the twelve fields
 * is null.
 */
public final class ActivityWidgetClockBinding implements ViewBinding {
  /**
   * Reached through getRoot. Its ConstraintLayout type rests on the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddWidget;

  @NonNull
  public final ImageView btnBack;

  /**
   * btnSizeL, btnSizeM and btnSizeS are TextViews, not buttons, so callers handle them through
   * TextView methods.
   */
  @NonNull
  public final TextView btnSizeL;

  @NonNull
  public final TextView btnSizeM;

  @NonNull
  public final TextView btnSizeS;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final RelativeLayout layoutNative;

  @NonNull
  public final ProgressBar loading;

  /**
   * Found like any other view. The binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView slideClock;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final LinearLayout viewLoading;

  private ActivityWidgetClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddWidget, @NonNull ImageView btnBack, @NonNull TextView btnSizeL,
      @NonNull TextView btnSizeM, @NonNull TextView btnSizeS, @NonNull FrameLayout frAds,
      @NonNull RelativeLayout layoutNative, @NonNull ProgressBar loading,
      @NonNull RecyclerView slideClock, @NonNull TextView tvLoading, @NonNull TextView tvSize,
      @NonNull LinearLayout viewLoading) {
    this.rootView = rootView;
    this.btnAddWidget = btnAddWidget;
    this.btnBack = btnBack;
    this.btnSizeL = btnSizeL;
    this.btnSizeM = btnSizeM;
    this.btnSizeS = btnSizeS;
    this.frAds = frAds;
    this.layoutNative = layoutNative;
    this.loading = loading;
    this.slideClock = slideClock;
    this.tvLoading = tvLoading;
    this.tvSize = tvSize;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetClockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from the resource's root attributes and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view is what gets bound. With true, inflate would
    // return parent instead.
    View root = inflater.inflate(R.layout.activity_widget_clock, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException from
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block lets every lookup share one failure path. id always holds the last id tried
   * when the block is left early.
   */
  @NonNull
  public static ActivityWidgetClockBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAddWidget;
      TextView btnAddWidget = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWidget == null) {
        break missingId;
      }

      // Here the id entry is btnBack, not btn_back as in the other bindings. The same field name
      // maps to a different id in each layout.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSizeL;
      TextView btnSizeL = ViewBindings.findChildViewById(rootView, id);
      if (btnSizeL == null) {
        break missingId;
      }

      id = R.id.btnSizeM;
      TextView btnSizeM = ViewBindings.findChildViewById(rootView, id);
      if (btnSizeM == null) {
        break missingId;
      }

      id = R.id.btnSizeS;
      TextView btnSizeS = ViewBindings.findChildViewById(rootView, id);
      if (btnSizeS == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.layout_native;
      RelativeLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.slideClock;
      // Assigned with an implicit cast to RecyclerView, so a view with this id of another class
      // throws ClassCastException.
      RecyclerView slideClock = ViewBindings.findChildViewById(rootView, id);
      if (slideClock == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      LinearLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when all twelve views exist. A root that is not a ConstraintLayout fails at
      // this cast.
      return new ActivityWidgetClockBinding((ConstraintLayout) rootView, btnAddWidget, btnBack,
          btnSizeL, btnSizeM, btnSizeS, frAds, layoutNative, loading, slideClock, tvLoading, tvSize,
          viewLoading);
    }
    // Resolves the id of the first missing view, for example viewLoading, to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
