/*
 * Binds the medium type-1 panel layout: it looks up seventeen children of
 * view_widget_xpanel_type_1_size_m by id and keeps them as typed final fields next to the
 * FrameLayout root. Callers either inflate the resource, which then calls bind, or call bind
 * directly on a view tree they already have. bind tries the ids one at a time in a fixed order,
 * and only when all are found does it call the private constructor. So every field of any instance
 * refers to a real view. The first lookup that fails ends binding with an exception naming that
 * id.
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

public final class ViewWidgetXpanelType1SizeMBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the panel's outermost container. Binding a tree whose root is
   * not a FrameLayout fails at the cast once all children are found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCell;

  @NonNull
  public final ImageView imgLightBar1SizeM;

  @NonNull
  public final ImageView imgSoundBar1SizeM;

  @NonNull
  public final ImageView imgWifi;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llCellular;

  @NonNull
  public final LinearLayout llClock;

  @NonNull
  public final LinearLayout llPanel1M;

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
   * Assigns the views in the order bind looks them up. It repeats no check, so the non-null
   * contract comes entirely from bind's early exits.
   */
  private ViewWidgetXpanelType1SizeMBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgCell, @NonNull ImageView imgLightBar1SizeM,
      @NonNull ImageView imgSoundBar1SizeM, @NonNull ImageView imgWifi,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llCellular,
      @NonNull LinearLayout llClock, @NonNull LinearLayout llPanel1M, @NonNull LinearLayout llWifi,
      @NonNull TextClock t1, @NonNull TextClock t2, @NonNull TextClock t3, @NonNull TextClock t4,
      @NonNull TextClock t5, @NonNull TextView tvCell, @NonNull TextView tvPlsOpenApp,
      @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.imgCell = imgCell;
    this.imgLightBar1SizeM = imgLightBar1SizeM;
    this.imgSoundBar1SizeM = imgSoundBar1SizeM;
    this.imgWifi = imgWifi;
    this.llCalendar = llCalendar;
    this.llCellular = llCellular;
    this.llClock = llClock;
    this.llPanel1M = llPanel1M;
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

  /**
   * Gives callers the stored root itself, no fresh lookup, so the view returned is the one every
   * child field belongs to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetXpanelType1SizeMBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root's layout_ parameters are not resolved and the
    // caller must place the result itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetXpanelType1SizeMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the returned view is the layout's
    // root and not the parent, while the parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_widget_xpanel_type_1_size_m, parent, false);
    // Appending to the parent happens before bind, so a failed lookup below still leaves the root
    // attached to the parent. A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetXpanelType1SizeMBinding bind(@NonNull View rootView) {
    // Records the current id before each lookup, so after a break it names the child that was not
    // found.
    int id;
    // A null from any lookup breaks straight to the error path after the block, skipping all later
    // ids. Reaching the return proves all seventeen lookups succeeded. For example, with
    // ll_cellular missing, ll_clock and everything after it are never searched, and the message
    // cites ll_cellular.
    missingId: {
      id = R.id.img_cell;
      ImageView imgCell = ViewBindings.findChildViewById(rootView, id);
      if (imgCell == null) {
        break missingId;
      }

      id = R.id.img_light_bar_1_size_m;
      ImageView imgLightBar1SizeM = ViewBindings.findChildViewById(rootView, id);
      if (imgLightBar1SizeM == null) {
        break missingId;
      }

      id = R.id.img_sound_bar_1_size_m;
      ImageView imgSoundBar1SizeM = ViewBindings.findChildViewById(rootView, id);
      if (imgSoundBar1SizeM == null) {
        break missingId;
      }

      id = R.id.img_wifi;
      ImageView imgWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgWifi == null) {
        break missingId;
      }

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

      id = R.id.ll_panel_1_m;
      LinearLayout llPanel1M = ViewBindings.findChildViewById(rootView, id);
      if (llPanel1M == null) {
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

      // Casting the root comes last, so a wrong root class shows up as ClassCastException only
      // after every child lookup has passed.
      return new ViewWidgetXpanelType1SizeMBinding((FrameLayout) rootView, imgCell,
          imgLightBar1SizeM, imgSoundBar1SizeM, imgWifi, llCalendar, llCellular, llClock, llPanel1M,
          llWifi, t1, t2, t3, t4, t5, tvCell, tvPlsOpenApp, tvWifi);
    }
    // Turns the numeric id left from the failed step into its readable resource name.
    // getResourceName throws its own exception if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
