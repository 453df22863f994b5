/*
 * Holds typed references to the views of the view_widget_clock_type_4_size_l layout: an ImageView
 * and three TextClocks (tcDay, tcMonth, tcTime) under a RelativeLayout root. Both inflate
 * overloads hand the inflated root to bind. bind resolves each child by id in a fixed order and
 * throws on the first one missing, so a returned binding has all four views set.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

/**
 * 时钟布局s
 */
public final class ViewWidgetClockType4SizeLBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appwidgetImage;

  @NonNull
  public final TextClock tcDay;

  @NonNull
  public final TextClock tcMonth;

  @NonNull
  public final TextClock tcTime;

  private ViewWidgetClockType4SizeLBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appwidgetImage, @NonNull TextClock tcDay, @NonNull TextClock tcMonth,
      @NonNull TextClock tcTime) {
    this.rootView = rootView;
    this.appwidgetImage = appwidgetImage;
    this.tcDay = tcDay;
    this.tcMonth = tcMonth;
    this.tcTime = tcTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetClockType4SizeLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetClockType4SizeLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root rather than the parent. The
    // manual addView then attaches it, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_widget_clock_type_4_size_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetClockType4SizeLBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.appwidget_image;
      ImageView appwidgetImage = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetImage == null) {
        break missingId;
      }

      // Example: if only tc_month is absent, the lookups for appwidget_image and tc_day succeed,
      // the break happens with id at tc_month, and tc_time is never searched.
      id = R.id.tc_day;
      TextClock tcDay = ViewBindings.findChildViewById(rootView, id);
      if (tcDay == null) {
        break missingId;
      }

      id = R.id.tc_month;
      TextClock tcMonth = ViewBindings.findChildViewById(rootView, id);
      if (tcMonth == null) {
        break missingId;
      }

      id = R.id.tc_time;
      TextClock tcTime = ViewBindings.findChildViewById(rootView, id);
      if (tcTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ViewWidgetClockType4SizeLBinding((RelativeLayout) rootView, appwidgetImage, tcDay,
          tcMonth, tcTime);
    }
    // Reached only by break; getResourceName gives the full resource name of the last stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
