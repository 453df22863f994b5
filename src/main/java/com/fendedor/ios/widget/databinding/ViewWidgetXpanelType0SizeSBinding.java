/*
 * Holds typed references to the children of one inflated widget-panel layout, so callers can reach
 * each view without repeated lookups. Both inflate methods build the view tree from the layout
 * resource and pass its root to bind. bind finds every child by id and creates the holder through
 * the private constructor. Since the constructor is private, bind is the sole path to an instance,
 * so all fourteen view fields are set and non-null once one exists. A missing child stops
 * construction with an exception that names the absent id.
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

public final class ViewWidgetXpanelType0SizeSBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed FrameLayout because bind casts the view it receives to that
   * class, but only after every child lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLightBar0SizeS;

  @NonNull
  public final ImageView imgWifi;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llClock;

  @NonNull
  public final LinearLayout llPanelS;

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
  public final TextView tvOnOff;

  @NonNull
  public final TextView tvPlsOpenApp;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, so the non-null
   * annotations hold only because bind returns early on any miss.
   */
  private ViewWidgetXpanelType0SizeSBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgLightBar0SizeS, @NonNull ImageView imgWifi, @NonNull ImageView ivBg,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llClock,
      @NonNull LinearLayout llPanelS, @NonNull LinearLayout llWifi, @NonNull TextClock t1,
      @NonNull TextClock t2, @NonNull TextClock t3, @NonNull TextClock t4,
      @NonNull TextClock t5, @NonNull TextView tvOnOff, @NonNull TextView tvPlsOpenApp) {
    this.rootView = rootView;
    this.imgLightBar0SizeS = imgLightBar0SizeS;
    this.imgWifi = imgWifi;
    this.ivBg = ivBg;
    this.llCalendar = llCalendar;
    this.llClock = llClock;
    this.llPanelS = llPanelS;
    this.llWifi = llWifi;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.tvOnOff = tvOnOff;
    this.tvPlsOpenApp = tvPlsOpenApp;
  }

  /**
   * Returns the stored root, the same view object bind received, which is what a caller attaches
   * or hands on as the visible panel.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetXpanelType0SizeSBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so they are dropped and the caller must size and place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetXpanelType0SizeSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root.
    // Attaching stays false here and is done below instead, because inflating with attach true
    // would return the parent rather than the layout's own root.
    View root = inflater.inflate(R.layout.view_widget_xpanel_type_0_size_s, parent, false);
    // Passing true requires a non-null parent. The root is then added as the parent's last child
    // before the lookups run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetXpanelType0SizeSBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when one fails it still holds the id that was not found, and the
    // message after the block names that exact child.
    int id;
    // Each failed lookup breaks out of this labeled block. Only passing every check reaches the
    // return, so code after the block runs solely on failure. Lookups run in a fixed order and
    // stop at the first miss: if img_wifi is absent, iv_bg and every later id are never tried.
    missingId: {
      id = R.id.img_light_bar_0_size_s;
      ImageView imgLightBar0SizeS = ViewBindings.findChildViewById(rootView, id);
      if (imgLightBar0SizeS == null) {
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

      id = R.id.ll_panel_s;
      LinearLayout llPanelS = ViewBindings.findChildViewById(rootView, id);
      if (llPanelS == null) {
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

      // The root is cast, not looked up, so a layout whose root is not a FrameLayout passes every
      // child check and then throws ClassCastException here.
      return new ViewWidgetXpanelType0SizeSBinding((FrameLayout) rootView, imgLightBar0SizeS,
          imgWifi, ivBg, llCalendar, llClock, llPanelS, llWifi, t1, t2, t3, t4, t5, tvOnOff,
          tvPlsOpenApp);
    }
    // getResourceName turns the saved numeric id into its full package:type/entry name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
