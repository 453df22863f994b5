/*
 * Binds the permission screen layout, exposing fourteen children and the root as final typed
 * fields. inflate reads the layout resource and optionally adds the root to a parent before
 * handing it to bind. bind walks the ids in a fixed order, leaves its labeled block on the first
 * null, and turns that id into a readable name for the exception. If every lookup succeeds, it
 * builds the binding through the private constructor. Each field is assigned once and never
 * changes.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityPermissionSkipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnAllowStorage;

  @NonNull
  public final RelativeLayout btnCamera;

  @NonNull
  public final RelativeLayout btnShortCut;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final FrameLayout frAds2;

  @NonNull
  public final RelativeLayout layoutNative2;

  @NonNull
  public final AppCompatImageView logoApp;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as SwitchMaterial, while swShortCut and swStorage use SwitchCompat. Each field type must
   * match the widget class declared in the layout, or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SwitchMaterial swCamera;

  @NonNull
  public final SwitchCompat swShortCut;

  @NonNull
  public final SwitchCompat swStorage;

  /**
   * An AppCompatTextView, distinct from txtRequire, which is declared as a plain TextView.
   */
  @NonNull
  public final AppCompatTextView txtNext;

  @NonNull
  public final TextView txtRequire;

  /**
   * Private, and invoked only at the end of bind, so the fourteen children are all present when it
   * runs.
   */
  private ActivityPermissionSkipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnAllowStorage, @NonNull RelativeLayout btnCamera,
      @NonNull RelativeLayout btnShortCut, @NonNull AppCompatButton btnSkip,
      @NonNull FrameLayout frAds2, @NonNull RelativeLayout layoutNative2,
      @NonNull AppCompatImageView logoApp, @NonNull RelativeLayout rlTop,
      @NonNull ScrollView scrollView, @NonNull SwitchMaterial swCamera,
      @NonNull SwitchCompat swShortCut, @NonNull SwitchCompat swStorage,
      @NonNull AppCompatTextView txtNext, @NonNull TextView txtRequire) {
    this.rootView = rootView;
    this.btnAllowStorage = btnAllowStorage;
    this.btnCamera = btnCamera;
    this.btnShortCut = btnShortCut;
    this.btnSkip = btnSkip;
    this.frAds2 = frAds2;
    this.layoutNative2 = layoutNative2;
    this.logoApp = logoApp;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.swCamera = swCamera;
    this.swShortCut = swShortCut;
    this.swStorage = swStorage;
    this.txtNext = txtNext;
    this.txtRequire = txtRequire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionSkipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent exists, so the parent only shapes layout
    // params. Attachment is left to the addView call below, which fails if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_permission_skip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionSkipBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fourteen steps stores its id before looking it up. A break therefore leaves id
    // set to the first missing view, and the checks that come after it never run.
    missingId: {
      id = R.id.btnAllowStorage;
      RelativeLayout btnAllowStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowStorage == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      RelativeLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnShortCut;
      RelativeLayout btnShortCut = ViewBindings.findChildViewById(rootView, id);
      if (btnShortCut == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      // The generic lookup casts to AppCompatButton at this assignment, so a widget of another
      // class under btn_skip throws ClassCastException instead of taking the missing-id path.
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.fr_ads_2;
      FrameLayout frAds2 = ViewBindings.findChildViewById(rootView, id);
      if (frAds2 == null) {
        break missingId;
      }

      id = R.id.layout_native_2;
      RelativeLayout layoutNative2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative2 == null) {
        break missingId;
      }

      id = R.id.logo_app;
      AppCompatImageView logoApp = ViewBindings.findChildViewById(rootView, id);
      if (logoApp == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swCamera;
      SwitchMaterial swCamera = ViewBindings.findChildViewById(rootView, id);
      if (swCamera == null) {
        break missingId;
      }

      id = R.id.swShortCut;
      SwitchCompat swShortCut = ViewBindings.findChildViewById(rootView, id);
      if (swShortCut == null) {
        break missingId;
      }

      id = R.id.swStorage;
      SwitchCompat swStorage = ViewBindings.findChildViewById(rootView, id);
      if (swStorage == null) {
        break missingId;
      }

      id = R.id.txt_next;
      AppCompatTextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txt_require;
      TextView txtRequire = ViewBindings.findChildViewById(rootView, id);
      if (txtRequire == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Presence checks cover only the
      // children, so another root class fails here.
      return new ActivityPermissionSkipBinding((ConstraintLayout) rootView, btnAllowStorage,
          btnCamera, btnShortCut, btnSkip, frAds2, layoutNative2, logoApp, rlTop, scrollView,
          swCamera, swShortCut, swStorage, txtNext, txtRequire);
    }
    // Converts the int id into its resource name for the message. If fr_ads_2 were the first
    // absent view, the text would end in the form package:id/fr_ads_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
