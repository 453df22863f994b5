/*
 * Wraps an inflated view_widget_xpanel_type_0_size_l layout, holding its FrameLayout root and
 * seventeen child views: six ImageViews, four LinearLayouts, five TextClocks and two TextViews.
 * Each child is a public final field, set once in the private constructor, so a binding points at
 * the same views for its whole life. The inflate overloads load the layout and pass the root to
 * bind. bind looks up each child by id in a fixed order and stops at the first one absent,
 * throwing with that id's resource name. Only when all seventeen are found does it cast the root
 * and build the binding.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

public final class ViewWidgetXpanelType0SizeLBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final ImageView imgCell;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final ImageView imgStorage;

  @NonNull
  public final ImageView imgWifi;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llClock;

  @NonNull
  public final LinearLayout llPanel0L;

  @NonNull
  public final LinearLayout llWifi;

  @NonNull
  public final TextClock t1;

  @NonNull
  public final TextClock t2;

  @NonNull
  public final TextClock t3;

  @NonNull
  public final TextClock t4;

  @NonNull
  public final TextClock t5;

  @NonNull
  public final TextView tvPlsOpenApp;

  @NonNull
  public final TextView tvWifi;

  /**
   * Private, so bind is the only way to get an instance; its parameters follow the same order as
   * the lookups in bind, and every argument has passed a null check.
   */
  private ViewWidgetXpanelType0SizeLBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgBattery, @NonNull ImageView imgCell, @NonNull ImageView imgFlash,
      @NonNull ImageView imgStorage, @NonNull ImageView imgWifi, @NonNull ImageView ivBg,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llClock,
      @NonNull LinearLayout llPanel0L, @NonNull LinearLayout llWifi, @NonNull TextClock t1,
      @NonNull TextClock t2, @NonNull TextClock t3, @NonNull TextClock t4, @NonNull TextClock t5,
      @NonNull TextView tvPlsOpenApp, @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.imgBattery = imgBattery;
    this.imgCell = imgCell;
    this.imgFlash = imgFlash;
    this.imgStorage = imgStorage;
    this.imgWifi = imgWifi;
    this.ivBg = ivBg;
    this.llCalendar = llCalendar;
    this.llClock = llClock;
    this.llPanel0L = llPanel0L;
    this.llWifi = llWifi;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.tvPlsOpenApp = tvPlsOpenApp;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetXpanelType0SizeLBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetXpanelType0SizeLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_widget_xpanel_type_0_size_l, parent, false);
    if (attachToParent) {
      // The view is added at the end of the parent's children, because addView is called without
      // an index.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetXpanelType0SizeLBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Each step below stores the id before the lookup, so a break always leaves id pointing at
      // the view that failed; img_battery is checked first.
      id = R.id.img_battery;
      ImageView imgBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgBattery == null) {
        break missingId;
      }

      id = R.id.img_cell;
      ImageView imgCell = ViewBindings.findChildViewById(rootView, id);
      if (imgCell == null) {
        break missingId;
      }

      id = R.id.img_flash;
      ImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.img_storage;
      ImageView imgStorage = ViewBindings.findChildViewById(rootView, id);
      if (imgStorage == null) {
        break missingId;
      }

      id = R.id.img_wifi;
      ImageView imgWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgWifi == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The four LinearLayout lookups run after all six ImageViews, so a missing layout is
      // reported only if every image was found.
      id = R.id.ll_calendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.ll_clock;
      LinearLayout llClock = ViewBindings.findChildViewById(rootView, id);
      if (llClock == null) {
        break missingId;
      }

      id = R.id.ll_panel_0_l;
      LinearLayout llPanel0L = ViewBindings.findChildViewById(rootView, id);
      if (llPanel0L == null) {
        break missingId;
      }

      id = R.id.ll_wifi;
      LinearLayout llWifi = ViewBindings.findChildViewById(rootView, id);
      if (llWifi == null) {
        break missingId;
      }

      // The TextClocks are resolved in order from t1 to t5; if several are absent, the
      // lowest-numbered one is named.
      id = R.id.t1;
      TextClock t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextClock t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextClock t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextClock t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.t5;
      TextClock t5 = ViewBindings.findChildViewById(rootView, id);
      if (t5 == null) {
        break missingId;
      }

      // The TextViews come last, so tv_wifi is reported only when every other child exists.
      id = R.id.tv_pls_open_app;
      TextView tvPlsOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (tvPlsOpenApp == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      // The root of view_widget_xpanel_type_0_size_l must be a FrameLayout, or this cast throws
      // ClassCastException.
      return new ViewWidgetXpanelType0SizeLBinding((FrameLayout) rootView, imgBattery, imgCell,
          imgFlash, imgStorage, imgWifi, ivBg, llCalendar, llClock, llPanel0L, llWifi, t1, t2, t3,
          t4, t5, tvPlsOpenApp, tvWifi);
    }
    // Reached only through a break: for example, if img_flash is absent, the lookups stop after
    // img_battery and img_cell, and the message names img_flash's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
