/*
 * Wraps an inflated view_widget_clock_type_5_size_s layout so its root, one ImageView and one
 * TextClock can be reached through final fields. Both inflate overloads load the layout and hand
 * the root to bind. bind looks up each child by id in a fixed order and stops at the first one
 * missing, throwing with that id's resource name. When both children are found, it casts the root
 * to RelativeLayout and builds the binding.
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

public final class ViewWidgetClockType5SizeSBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appwidgetImage;

  @NonNull
  public final TextClock tcTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewWidgetClockType5SizeSBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appwidgetImage, @NonNull TextClock tcTime) {
    this.rootView = rootView;
    this.appwidgetImage = appwidgetImage;
    this.tcTime = tcTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetClockType5SizeSBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetClockType5SizeSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params, while attaching is left to the next lines; so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_widget_clock_type_5_size_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetClockType5SizeSBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.appwidget_image;
      ImageView appwidgetImage = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetImage == null) {
        break missingId;
      }

      id = R.id.tc_time;
      TextClock tcTime = ViewBindings.findChildViewById(rootView, id);
      if (tcTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ViewWidgetClockType5SizeSBinding((RelativeLayout) rootView, appwidgetImage,
          tcTime);
    }
    // Reached only through a break, so id names the first missing view: with appwidget_image found
    // and tc_time absent, the message ends with tc_time's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
