/*
 * Binds the activity_widget_xpanel layout, a ConstraintLayout root with twelve required children
 * including one RecyclerView, slideXpanel. inflate creates the layout and passes it to bind. bind
 * finds each child by id in a fixed order and then calls the private constructor. If any lookup
 * fails, bind throws a NullPointerException naming that id, and no instance is created.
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

public final class ActivityWidgetXpanelBinding implements ViewBinding {
  /**
   * The view bind received, returned as-is by getRoot; all other fields are its descendants.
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
  public final RelativeLayout layoutNative;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView slideXpanel;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final LinearLayout viewLoading;

  /**
   * Private; bind is its only caller, and bind passes only references it has already checked for
   * null.
   */
  private ActivityWidgetXpanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddWidget, @NonNull ImageView btnBack, @NonNull TextView btnSizeL,
      @NonNull TextView btnSizeM, @NonNull TextView btnSizeS, @NonNull FrameLayout frAds,
      @NonNull RelativeLayout layoutNative, @NonNull ProgressBar loading,
      @NonNull RecyclerView slideXpanel, @NonNull TextView tvLoading, @NonNull TextView tvSize,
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
    this.slideXpanel = slideXpanel;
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
  public static ActivityWidgetXpanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetXpanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the new layout's root, not the
    // parent; passing parent still sizes the root's layout params for it.
    View root = inflater.inflate(R.layout.activity_widget_xpanel, parent, false);
    // parent has to be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetXpanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first absent view in this order ends the search. For example, with fr_ads and tvSize
    // both missing, the exception names fr_ads.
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

      id = R.id.slide_xpanel;
      RecyclerView slideXpanel = ViewBindings.findChildViewById(rootView, id);
      if (slideXpanel == null) {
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

      // Reached after all twelve lookups. A root that is not a ConstraintLayout fails this cast
      // with ClassCastException.
      return new ActivityWidgetXpanelBinding((ConstraintLayout) rootView, btnAddWidget, btnBack,
          btnSizeL, btnSizeM, btnSizeS, frAds, layoutNative, loading, slideXpanel, tvLoading, tvSize,
          viewLoading);
    }
    // getResourceName turns the stored integer id into a package:id/entry string, so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
