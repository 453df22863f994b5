/*
 * Binds the activity_widget_photo layout, a ConstraintLayout root with eighteen required children,
 * into final typed fields. inflate builds the layout and always ends in bind. bind resolves the
 * children one id at a time and either returns a fully populated instance or throws naming the
 * first id it could not find. The children include two RecyclerViews, rvPhoto and slidePhoto, and
 * a shimmer view of plain View type. Fields are written only once, in the private constructor.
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

public final class ActivityWidgetPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final TextView btnAddPhoto;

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
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * Typed as plain View, so the shimmer lookup accepts a view of any class with that id; a caller
   * needing a specific subtype must cast it.
   */
  @NonNull
  public final View shimmer;

  @NonNull
  public final RecyclerView slidePhoto;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRefreshTime;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final LinearLayout viewLoading;

  /**
   * Only bind calls this, after checking each argument, so every field is guaranteed to be
   * non-null.
   */
  private ActivityWidgetPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout banner, @NonNull TextView btnAddPhoto, @NonNull TextView btnAddWidget,
      @NonNull ImageView btnBack, @NonNull TextView btnSizeL, @NonNull TextView btnSizeM,
      @NonNull TextView btnSizeS, @NonNull ProgressBar loading, @NonNull RelativeLayout rlBanner,
      @NonNull RecyclerView rvPhoto, @NonNull View shimmer, @NonNull RecyclerView slidePhoto,
      @NonNull TextView tvLoading, @NonNull TextView tvPhoto, @NonNull TextView tvRefresh,
      @NonNull TextView tvRefreshTime, @NonNull TextView tvSize, @NonNull LinearLayout viewLoading) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnAddPhoto = btnAddPhoto;
    this.btnAddWidget = btnAddWidget;
    this.btnBack = btnBack;
    this.btnSizeL = btnSizeL;
    this.btnSizeM = btnSizeM;
    this.btnSizeS = btnSizeS;
    this.loading = loading;
    this.rlBanner = rlBanner;
    this.rvPhoto = rvPhoto;
    this.shimmer = shimmer;
    this.slidePhoto = slidePhoto;
    this.tvLoading = tvLoading;
    this.tvPhoto = tvPhoto;
    this.tvRefresh = tvRefresh;
    this.tvRefreshTime = tvRefreshTime;
    this.tvSize = tvSize;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is created without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, since true would make LayoutInflater
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_widget_photo, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in field order, banner first and viewLoading last. If both rlBanner and
    // tvPhoto are missing, the error names rl_banner, because the search stops there.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnAddPhoto;
      TextView btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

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

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Field names are camel-cased forms of the ids: rl_banner becomes rlBanner.
      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rvPhoto;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.slidePhoto;
      RecyclerView slidePhoto = ViewBindings.findChildViewById(rootView, id);
      if (slidePhoto == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvRefreshTime;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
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

      // All eighteen lookups succeeded. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException rather than the missing-view error.
      return new ActivityWidgetPhotoBinding((ConstraintLayout) rootView, banner, btnAddPhoto,
          btnAddWidget, btnBack, btnSizeL, btnSizeM, btnSizeS, loading, rlBanner, rvPhoto, shimmer,
          slidePhoto, tvLoading, tvPhoto, tvRefresh, tvRefreshTime, tvSize, viewLoading);
    }
    // Converts the integer id left by the break into a readable package:id/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
