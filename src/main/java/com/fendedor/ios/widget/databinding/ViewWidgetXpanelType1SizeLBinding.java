/*
 * Binds the large type-1 panel layout, keeping its seventeen child views as final typed fields
 * behind a FrameLayout root. Both inflate methods create the tree from
 * view_widget_xpanel_type_1_size_l and delegate to bind. bind resolves each id in turn and passes
 * the results to the private constructor. Because that constructor is private, an instance exists
 * only after every child has been found. The first absent id aborts binding with a
 * NullPointerException whose message carries that id's resource name.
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

public final class ViewWidgetXpanelType1SizeLBinding implements ViewBinding {
  /**
   * Kept separately from the child fields because getRoot returns it. It is the very view handed
   * to bind, cast to FrameLayout.
   */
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
  public final LinearLayout llPanel1L;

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
   * Takes views in the same order bind finds them and only assigns them. A caller that added a
   * parameter would have to extend both the lookup sequence in bind and this argument list in
   * step.
   */
  private ViewWidgetXpanelType1SizeLBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgBattery, @NonNull ImageView imgCell, @NonNull ImageView imgFlash,
      @NonNull ImageView imgStorage, @NonNull ImageView imgWifi, @NonNull ImageView ivBg,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llClock,
      @NonNull LinearLayout llPanel1L, @NonNull LinearLayout llWifi, @NonNull TextClock t1,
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
    this.llPanel1L = llPanel1L;
    this.llWifi = llWifi;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.tvPlsOpenApp = tvPlsOpenApp;
    this.tvWifi = tvWifi;
  }

  /**
   * Hands back the stored root unchanged, giving callers the whole inflated panel rather than any
   * single child.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetXpanelType1SizeLBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout attributes on the root are not
    // applied, and the caller is left to add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetXpanelType1SizeLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the call returns the layout's own root. The optional parent
    // still supplies LayoutParams that match the container the root will join.
    View root = inflater.inflate(R.layout.view_widget_xpanel_type_1_size_l, parent, false);
    // Adds the root to the parent before binding. This needs a non-null parent whenever the flag
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetXpanelType1SizeLBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on failure it still holds the id that was not found, and
    // no separate record of which step failed is needed.
    int id;
    // Every null result leaves this labeled block early, and only the path with all seventeen
    // lookups successful ends in the return. Lookups run in a fixed order: with img_cell missing,
    // the method stops there, having found only img_battery, and reports img_cell.
    missingId: {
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

      id = R.id.ll_panel_1_l;
      LinearLayout llPanel1L = ViewBindings.findChildViewById(rootView, id);
      if (llPanel1L == null) {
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

      // Only the root is cast. The children come typed from findChildViewById, whose generic
      // return takes the type of the assigned variable.
      return new ViewWidgetXpanelType1SizeLBinding((FrameLayout) rootView, imgBattery, imgCell,
          imgFlash, imgStorage, imgWifi, ivBg, llCalendar, llClock, llPanel1L, llWifi, t1, t2, t3,
          t4, t5, tvPlsOpenApp, tvWifi);
    }
    // getResourceName converts the saved int id into its full resource name for the message. Only
    // the first missing id is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
