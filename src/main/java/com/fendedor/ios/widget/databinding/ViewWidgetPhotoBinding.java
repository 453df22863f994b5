/*
 * Binds an inflated view_widget_photo layout, exposing its RelativeLayout root, one ImageView and
 * one TextView as final fields. Both inflate overloads load the layout and pass the root to bind.
 * bind looks up the two children in order and throws on the first one it cannot find. Only when
 * both are present does it cast the root and build the binding.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

public final class ViewWidgetPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appwidgetImage;

  @NonNull
  public final TextView tvPlsOpenApp;

  /**
   * Private; bind creates instances only after each lookup has returned a view.
   */
  private ViewWidgetPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appwidgetImage, @NonNull TextView tvPlsOpenApp) {
    this.rootView = rootView;
    this.appwidgetImage = appwidgetImage;
    this.tvPlsOpenApp = tvPlsOpenApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; when attachToParent is true, the parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_widget_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetPhotoBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // appwidget_image is checked first, so if both views are absent, the error names
      // appwidget_image.
      id = R.id.appwidget_image;
      ImageView appwidgetImage = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetImage == null) {
        break missingId;
      }

      id = R.id.tv_pls_open_app;
      TextView tvPlsOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (tvPlsOpenApp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of view_widget_photo is not a RelativeLayout.
      return new ViewWidgetPhotoBinding((RelativeLayout) rootView, appwidgetImage, tvPlsOpenApp);
    }
    // Reached only by a break; for example, with appwidget_image found and tv_pls_open_app absent,
    // id holds tv_pls_open_app's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
