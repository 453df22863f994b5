/*
 * Gives typed, non-null access to the thirteen child views of the activity_widget_map layout, with
 * a ConstraintLayout root. Both inflate overloads build the layout and hand it to bind. bind looks
 * up each child by id and builds the one instance that owns the references. Callers either inflate
 * a fresh layout or call bind on a view that is already inflated. Once bind returns, every public
 * field is usable without null checks.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

public final class ActivityWidgetMapBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, which getRoot returns. Every public field below is a
   * descendant of it that was found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddWidget;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSizeL;

  @NonNull
  public final TextView btnSizeM;

  @NonNull
  public final TextView btnSizeS;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final RelativeLayout layoutNative;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final LinearLayout viewLoading;

  @NonNull
  public final CardView viewMap;

  /**
   * Private, so bind is the only way to create an instance; the null checks in bind guarantee that
   * no field here is ever null.
   */
  private ActivityWidgetMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddWidget, @NonNull ImageView btnBack, @NonNull TextView btnSizeL,
      @NonNull TextView btnSizeM, @NonNull TextView btnSizeS, @NonNull FrameLayout frAds,
      @NonNull ImageView ivMap, @NonNull RelativeLayout layoutNative, @NonNull ProgressBar loading,
      @NonNull TextView tvLoading, @NonNull TextView tvSize, @NonNull LinearLayout viewLoading,
      @NonNull CardView viewMap) {
    this.rootView = rootView;
    this.btnAddWidget = btnAddWidget;
    this.btnBack = btnBack;
    this.btnSizeL = btnSizeL;
    this.btnSizeM = btnSizeM;
    this.btnSizeS = btnSizeS;
    this.frAds = frAds;
    this.ivMap = ivMap;
    this.layoutNative = layoutNative;
    this.loading = loading;
    this.tvLoading = tvLoading;
    this.tvSize = tvSize;
    this.viewLoading = viewLoading;
    this.viewMap = viewMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: with true, LayoutInflater would return the parent instead of the
    // new layout, and bind would search and cast the wrong view. Passing the parent still lets the
    // root's layout params be built for it.
    View root = inflater.inflate(R.layout.activity_widget_map, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the listed order, so only the first absent view is reported. For example, if
    // btnSizeL and tvSize are both absent, id still holds R.id.btnSizeL when the block is left.
    missingId: {
      id = R.id.btnAddWidget;
      TextView btnAddWidget = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWidget == null) {
        break missingId;
      }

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

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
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

      id = R.id.viewMap;
      CardView viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root itself must be a
      // ConstraintLayout, or this cast throws ClassCastException instead of the missing-view
      // error.
      return new ActivityWidgetMapBinding((ConstraintLayout) rootView, btnAddWidget, btnBack,
          btnSizeL, btnSizeM, btnSizeS, frAds, ivMap, layoutNative, loading, tvLoading, tvSize,
          viewLoading, viewMap);
    }
    // getResourceName turns the integer id into its package:id/entry form, so a missing viewMap
    // produces a message ending in id/viewMap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
