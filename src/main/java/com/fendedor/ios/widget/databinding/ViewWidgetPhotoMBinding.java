/*
 * Binds an inflated view_widget_photo_m layout: a RelativeLayout root with one ImageView and one
 * TextView, the same field set as the view_widget_photo binding but for its own layout resource.
 * The inflate overloads load the layout and call bind. bind resolves each child by id and throws,
 * naming the first id it cannot find.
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

public final class ViewWidgetPhotoMBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appwidgetImage;

  @NonNull
  public final TextView tvPlsOpenApp;

  /**
   * Private; only bind calls it, and only after both lookups have succeeded.
   */
  private ViewWidgetPhotoMBinding(@NonNull RelativeLayout rootView,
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
  public static ViewWidgetPhotoMBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetPhotoMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the root is added at most once;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_widget_photo_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetPhotoMBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // appwidget_image is looked up before tv_pls_open_app, so that order decides which id is
      // reported when both are missing.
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

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ViewWidgetPhotoMBinding((RelativeLayout) rootView, appwidgetImage, tvPlsOpenApp);
    }
    // Only a break gets here, so id is the view that was not found, and getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
