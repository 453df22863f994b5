/*
 * Binds the children of the view_widget_xpanel_type_1_size_s layout to typed fields, so callers
 * never look them up by ID themselves. Both inflate overloads inflate the layout and then hand its
 * root to bind. Callers with a root that is already inflated can call bind directly. bind looks up
 * each required child in a fixed order and builds an instance only when every lookup succeeds. The
 * first missing view ends the search with a NullPointerException that names its ID.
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

/**
 * Holds the root FrameLayout and fourteen child views found under it. Every field is final and set
 * once in the private constructor, so bind is the only path that creates an instance.
 */
public final class ViewWidgetXpanelType1SizeSBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLightBar1SizeS;

  @NonNull
  public final ImageView imgWifi;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llClock;

  @NonNull
  public final LinearLayout llPanel1S;

  @NonNull
  public final LinearLayout llWifi;

  /**
   * The five TextClock fields t1 to t5 are bound to the resource IDs of the same names.
   */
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
  public final TextView tvOnOff;

  @NonNull
  public final TextView tvPlsOpenApp;

  private ViewWidgetXpanelType1SizeSBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgLightBar1SizeS, @NonNull ImageView imgWifi, @NonNull ImageView ivBg,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llClock,
      @NonNull LinearLayout llPanel1S, @NonNull LinearLayout llWifi, @NonNull TextClock t1,
      @NonNull TextClock t2, @NonNull TextClock t3, @NonNull TextClock t4, @NonNull TextClock t5,
      @NonNull TextView tvOnOff, @NonNull TextView tvPlsOpenApp) {
    this.rootView = rootView;
    this.imgLightBar1SizeS = imgLightBar1SizeS;
    this.imgWifi = imgWifi;
    this.ivBg = ivBg;
    this.llCalendar = llCalendar;
    this.llClock = llClock;
    this.llPanel1S = llPanel1S;
    this.llWifi = llWifi;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.tvOnOff = tvOnOff;
    this.tvPlsOpenApp = tvPlsOpenApp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind, cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static ViewWidgetXpanelType1SizeSBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the inflated root detached, with no layout
    // parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetXpanelType1SizeSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always makes root the layout's own top view rather than the parent.
    // Attaching afterwards with addView keeps that view as the one bound. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_widget_xpanel_type_1_size_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetXpanelType1SizeSBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the lookup that failed, which the error path reports.
    int id;
    missingId: {
      id = R.id.img_light_bar_1_size_s;
      // A null result means no view with this ID exists under rootView. Breaking out of the block
      // skips the rest of the lookups and goes straight to the exception below.
      ImageView imgLightBar1SizeS = ViewBindings.findChildViewById(rootView, id);
      if (imgLightBar1SizeS == null) {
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

      id = R.id.ll_panel_1_s;
      LinearLayout llPanel1S = ViewBindings.findChildViewById(rootView, id);
      if (llPanel1S == null) {
        break missingId;
      }

      id = R.id.ll_wifi;
      LinearLayout llWifi = ViewBindings.findChildViewById(rootView, id);
      if (llWifi == null) {
        break missingId;
      }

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

      id = R.id.tv_on_off;
      TextView tvOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOnOff == null) {
        break missingId;
      }

      id = R.id.tv_pls_open_app;
      TextView tvPlsOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (tvPlsOpenApp == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Any other root type throws
      // ClassCastException, even when every child was found.
      return new ViewWidgetXpanelType1SizeSBinding((FrameLayout) rootView, imgLightBar1SizeS,
          imgWifi, ivBg, llCalendar, llClock, llPanel1S, llWifi, t1, t2, t3, t4, t5, tvOnOff,
          tvPlsOpenApp);
    }
    // getResourceName turns the numeric ID into its resource name. For example, a missing ll_wifi
    // is reported by a name ending in id/ll_wifi rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
