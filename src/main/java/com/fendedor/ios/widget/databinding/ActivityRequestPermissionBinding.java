/*
 * Wraps the activity_request_permission layout. inflate builds the view tree from that resource,
 * may add it to a parent, and hands the root to bind. bind looks up fifteen views by id under the
 * root in a fixed order and throws with the resource name of the first one it cannot find. If all
 * are found, it passes them to the private constructor. The object only holds these references:
 * callers read the public fields and getRoot, and nothing is reassigned after construction.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

/**
 * The constructor is private, so instances come only from bind, and each public field has passed a
 * null check before it is stored.
 */
public final class ActivityRequestPermissionBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnAllowStorage;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatButton btnCamera;

  @NonNull
  public final RelativeLayout btnShortCut;

  @NonNull
  public final AppCompatButton btnStorage;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final RelativeLayout layoutAds;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SwitchCompat swPermission;

  @NonNull
  public final SwitchCompat swShortCut;

  @NonNull
  public final AppCompatTextView txtEnable;

  @NonNull
  public final TextView txtPermissionName;

  @NonNull
  public final TextView txtRequire;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Only stores references and reads or sets no view state, so building a binding leaves the
   * inflated tree as it was.
   */
  private ActivityRequestPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnAllowStorage, @NonNull AppCompatImageButton btnBack,
      @NonNull AppCompatButton btnCamera, @NonNull RelativeLayout btnShortCut,
      @NonNull AppCompatButton btnStorage, @NonNull FrameLayout frAds,
      @NonNull AppCompatImageView img, @NonNull RelativeLayout layoutAds,
      @NonNull RelativeLayout rlTop, @NonNull SwitchCompat swPermission,
      @NonNull SwitchCompat swShortCut, @NonNull AppCompatTextView txtEnable,
      @NonNull TextView txtPermissionName, @NonNull TextView txtRequire,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnAllowStorage = btnAllowStorage;
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.btnShortCut = btnShortCut;
    this.btnStorage = btnStorage;
    this.frAds = frAds;
    this.img = img;
    this.layoutAds = layoutAds;
    this.rlTop = rlTop;
    this.swPermission = swPermission;
    this.swShortCut = swShortCut;
    this.txtEnable = txtEnable;
    this.txtPermissionName = txtPermissionName;
    this.txtRequire = txtRequire;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. The root stays detached, and, as LayoutInflater does
   * without a parent, the root element's layout attributes from the resource are not turned into
   * layout parameters.
   */
  @NonNull
  public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout parameters.
    // The inflated view itself is returned instead of the parent, and bind needs that view.
    View root = inflater.inflate(R.layout.activity_request_permission, parent, false);
    if (attachToParent) {
      // Adding after inflation places the view as attaching during inflation would, while root
      // still refers to the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids under a ConstraintLayout root, not only one
   * produced by inflate.
   */
  @NonNull
  public static ActivityRequestPermissionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The generic lookup is cast to the local's declared type on assignment. A view that has
      // this id but a different class raises ClassCastException instead of taking the missing-view
      // path.
      id = R.id.btnAllowStorage;
      RelativeLayout btnAllowStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowStorage == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      AppCompatButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnShortCut;
      RelativeLayout btnShortCut = ViewBindings.findChildViewById(rootView, id);
      if (btnShortCut == null) {
        break missingId;
      }

      id = R.id.btn_storage;
      AppCompatButton btnStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnStorage == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      RelativeLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sw_permission;
      SwitchCompat swPermission = ViewBindings.findChildViewById(rootView, id);
      if (swPermission == null) {
        break missingId;
      }

      id = R.id.swShortCut;
      SwitchCompat swShortCut = ViewBindings.findChildViewById(rootView, id);
      if (swShortCut == null) {
        break missingId;
      }

      id = R.id.txt_enable;
      AppCompatTextView txtEnable = ViewBindings.findChildViewById(rootView, id);
      if (txtEnable == null) {
        break missingId;
      }

      id = R.id.txt_permission_name;
      TextView txtPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionName == null) {
        break missingId;
      }

      id = R.id.txt_require;
      TextView txtRequire = ViewBindings.findChildViewById(rootView, id);
      if (txtRequire == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All fifteen lookups have succeeded by here. The cast of rootView is the last check, and a
      // root that is not a ConstraintLayout throws ClassCastException at this point.
      return new ActivityRequestPermissionBinding((ConstraintLayout) rootView,
          btnAllowStorage, btnBack, btnCamera, btnShortCut, btnStorage, frAds, img, layoutAds,
          rlTop, swPermission, swShortCut, txtEnable, txtPermissionName, txtRequire, txtTitle);
    }
    // getResourceName turns the numeric id left in id into its full resource name. For example, if
    // btn_camera was the first lookup to return null, the message names that entry, and the views
    // after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
