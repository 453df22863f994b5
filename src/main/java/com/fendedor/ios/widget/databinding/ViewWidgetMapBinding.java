/*
 * Binds an inflated view_widget_map layout: a LinearLayout root holding one ImageView. inflate
 * loads the layout and calls bind. bind finds the ImageView by id or throws with that id's
 * resource name.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

public final class ViewWidgetMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMap;

  /**
   * Private, so every instance comes from bind with a non-null ImageView.
   */
  private ViewWidgetMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMap) {
    this.rootView = rootView;
    this.ivMap = ivMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through addView below; parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.view_widget_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetMapBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewWidgetMapBinding((LinearLayout) rootView, ivMap);
    }
    // Reached only when iv_map is absent, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
