/*
 * Binds the main screen layout to typed fields, covering nine children plus the ConstraintLayout
 * root. Callers get an instance either by inflate, which builds the tree from the layout resource
 * and may attach it, or by bind on a tree they already have. bind looks the children up one by one
 * and either builds the immutable binding or throws for the first id it cannot find. The getRoot
 * result is the view to pass to setContentView or to add to a container.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fendedor.ios.widget.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Declared as plain View, so it matches any widget class in the layout, and code needing a
   * specific subtype must cast it itself.
   */
  @NonNull
  public final View shimmer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind once all nine lookups have succeeded, so no field can hold null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout banner,
      @NonNull ImageView btnSettings, @NonNull RelativeLayout layoutToolbar,
      @NonNull RelativeLayout rlBanner, @NonNull View shimmer, @NonNull TabLayout tabLayout,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnSettings = btnSettings;
    this.layoutToolbar = layoutToolbar;
    this.rlBanner = rlBanner;
    this.shimmer = shimmer;
    this.tabLayout = tabLayout;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. The parent is used only to build layout
    // params, and the manual addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in the order written, and the first absent view ends the block. If both
    // tabLayout and viewPager were missing, only tabLayout would be named in the exception.
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so a view whose class does not match the declared local type
      // fails with ClassCastException at this assignment, not with the null path.
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Only the children are checked for presence, so
      // a different root class throws ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, banner, btnSettings,
          layoutToolbar, rlBanner, shimmer, tabLayout, tvDescription, tvTitle, viewPager);
    }
    // The message uses the resource name rather than the raw int, for example ending in
    // package:id/rl_banner when rl_banner is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
