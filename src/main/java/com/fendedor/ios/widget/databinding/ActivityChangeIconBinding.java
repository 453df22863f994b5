/*
 * Typed access to the views of activity_change_icon. inflate builds the layout and passes its root
 * to bind, which resolves nine required ids in a fixed order. The underline views are typed only
 * as View because the code just needs them as plain views, for example to toggle their visibility.
 * The constructor is private, so bind is the only place an instance is created, and only after
 * every view has been found.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fendedor.ios.widget.R;

/**
 * Binds activity_change_icon: the app icon preview, two tabs with underlines over a ViewPager2,
 * apply and the ad frame.
 */
public final class ActivityChangeIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout ctAddNewIcon;

  @NonNull
  public final LinearLayout ctChooseApp;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView imgApp;

  @NonNull
  public final View lineAddNewIcon;

  @NonNull
  public final View lineChooseApp;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityChangeIconBinding(@NonNull LinearLayout rootView, @NonNull TextView btnApply,
      @NonNull ImageView btnBack, @NonNull LinearLayout ctAddNewIcon,
      @NonNull LinearLayout ctChooseApp, @NonNull FrameLayout frAds, @NonNull ImageView imgApp,
      @NonNull View lineAddNewIcon, @NonNull View lineChooseApp, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.ctAddNewIcon = ctAddNewIcon;
    this.ctChooseApp = ctChooseApp;
    this.frAds = frAds;
    this.imgApp = imgApp;
    this.lineAddNewIcon = lineAddNewIcon;
    this.lineChooseApp = lineChooseApp;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root, not the parent, is returned. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_change_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeIconBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btn_apply, btn_back, ct_add_new_icon, ct_choose_app, fr_ads,
    // img_app, line_add_new_icon, line_choose_app, viewpager. When several views are absent, only
    // the first one in that order is reported, because id still holds it at the break.
    missingId: {
      id = R.id.btn_apply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ct_add_new_icon;
      LinearLayout ctAddNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctAddNewIcon == null) {
        break missingId;
      }

      id = R.id.ct_choose_app;
      LinearLayout ctChooseApp = ViewBindings.findChildViewById(rootView, id);
      if (ctChooseApp == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.img_app;
      ImageView imgApp = ViewBindings.findChildViewById(rootView, id);
      if (imgApp == null) {
        break missingId;
      }

      id = R.id.line_add_new_icon;
      // Only the id matters for this lookup, because the field's type is the plain View.
      View lineAddNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineAddNewIcon == null) {
        break missingId;
      }

      id = R.id.line_choose_app;
      View lineChooseApp = ViewBindings.findChildViewById(rootView, id);
      if (lineChooseApp == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // findChildViewById searches the descendants of the root, so the pager can sit at any depth
      // in the layout.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root of activity_change_icon must be a LinearLayout, or this cast throws.
      return new ActivityChangeIconBinding((LinearLayout) rootView, btnApply, btnBack, ctAddNewIcon,
          ctChooseApp, frAds, imgApp, lineAddNewIcon, lineChooseApp, viewpager);
    }
    // getResourceName turns the id left by the break into "package:type/name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
