/*
 * Wraps an inflated view_widget_xpanel_type_0_size_m layout, holding its FrameLayout root and
 * seventeen child views: four ImageViews, five LinearLayouts, five TextClocks and three TextViews.
 * Its child set differs from the type 0 size L binding; for example, it has ll_cellular and
 * tv_cell but no img_battery or iv_bg. The inflate overloads load the layout and hand the root to
 * bind. bind looks up each child by id in a fixed order and throws at the first one absent, naming
 * that id's resource. Only a fully resolved layout produces a binding.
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

public final class ViewWidgetXpanelType0SizeMBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCell;

  @NonNull
  public final ImageView imgLightBar0SizeM;

  @NonNull
  public final ImageView imgSoundBar0SizeM;

  @NonNull
  public final ImageView imgWifi;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llCellular;

  @NonNull
  public final LinearLayout llClock;

  @NonNull
  public final LinearLayout llPanel0M;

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
  public final TextView tvCell;

  @NonNull
  public final TextView tvPlsOpenApp;

  @NonNull
  public final TextView tvWifi;

  /**
   * Private; bind calls it with all seventeen views already checked for null, in the same order as
   * its lookups.
   */
  private ViewWidgetXpanelType0SizeMBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgCell, @NonNull ImageView imgLightBar0SizeM,
      @NonNull ImageView imgSoundBar0SizeM, @NonNull ImageView imgWifi,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llCellular,
      @NonNull LinearLayout llClock, @NonNull LinearLayout llPanel0M, @NonNull LinearLayout llWifi,
      @NonNull TextClock t1, @NonNull TextClock t2, @NonNull TextClock t3, @NonNull TextClock t4,
      @NonNull TextClock t5, @NonNull TextView tvCell, @NonNull TextView tvPlsOpenApp,
      @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.imgCell = imgCell;
    this.imgLightBar0SizeM = imgLightBar0SizeM;
    this.imgSoundBar0SizeM = imgSoundBar0SizeM;
    this.imgWifi = imgWifi;
    this.llCalendar = llCalendar;
    this.llCellular = llCellular;
    this.llClock = llClock;
    this.llPanel0M = llPanel0M;
    this.llWifi = llWifi;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.tvCell = tvCell;
    this.tvPlsOpenApp = tvPlsOpenApp;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetXpanelType0SizeMBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetXpanelType0SizeMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only uses parent to build layout params; the
    // attach is done by addView below, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_widget_xpanel_type_0_size_m, parent, false);
    if (attachToParent) {
      // addView without an index puts the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetXpanelType0SizeMBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup, so at any break it names the view that was not found;
      // img_cell is checked first here.
      id = R.id.img_cell;
      ImageView imgCell = ViewBindings.findChildViewById(rootView, id);
      if (imgCell == null) {
        break missingId;
      }

      id = R.id.img_light_bar_0_size_m;
      ImageView imgLightBar0SizeM = ViewBindings.findChildViewById(rootView, id);
      if (imgLightBar0SizeM == null) {
        break missingId;
      }

      id = R.id.img_sound_bar_0_size_m;
      ImageView imgSoundBar0SizeM = ViewBindings.findChildViewById(rootView, id);
      if (imgSoundBar0SizeM == null) {
        break missingId;
      }

      id = R.id.img_wifi;
      ImageView imgWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgWifi == null) {
        break missingId;
      }

      // The five LinearLayouts are checked after the four ImageViews, from ll_calendar through
      // ll_wifi.
      id = R.id.ll_calendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.ll_cellular;
      LinearLayout llCellular = ViewBindings.findChildViewById(rootView, id);
      if (llCellular == null) {
        break missingId;
      }

      id = R.id.ll_clock;
      LinearLayout llClock = ViewBindings.findChildViewById(rootView, id);
      if (llClock == null) {
        break missingId;
      }

      id = R.id.ll_panel_0_m;
      LinearLayout llPanel0M = ViewBindings.findChildViewById(rootView, id);
      if (llPanel0M == null) {
        break missingId;
      }

      id = R.id.ll_wifi;
      LinearLayout llWifi = ViewBindings.findChildViewById(rootView, id);
      if (llWifi == null) {
        break missingId;
      }

      // The TextClocks are resolved from t1 to t5, so the lowest-numbered missing one is the one
      // reported.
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

      // tv_cell is looked up after t5 and before tv_pls_open_app and tv_wifi, so with all three
      // TextViews absent, tv_cell is named.
      id = R.id.tv_cell;
      TextView tvCell = ViewBindings.findChildViewById(rootView, id);
      if (tvCell == null) {
        break missingId;
      }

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

      // Requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ViewWidgetXpanelType0SizeMBinding((FrameLayout) rootView, imgCell,
          imgLightBar0SizeM, imgSoundBar0SizeM, imgWifi, llCalendar, llCellular, llClock, llPanel0M,
          llWifi, t1, t2, t3, t4, t5, tvCell, tvPlsOpenApp, tvWifi);
    }
    // Reached only by a break: for example, with the four images found and ll_calendar absent, id
    // holds ll_calendar's id, and the exception carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
