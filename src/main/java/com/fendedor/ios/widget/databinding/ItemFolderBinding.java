/*
 * Wraps an inflated item_folder layout, whose root must be a LinearLayout, holding the thumbnail
 * image and the two text views for folder name and total. inflate reads the layout, optionally
 * adds it to parent, and hands the root to bind. bind looks the three views up by id and throws on
 * the first missing one.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

/**
 * Binds item_folder: a folder row with its first photo, name and photo count.
 */
public final class ItemFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvTotal;

  private ItemFolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgThumbnail,
      @NonNull TextView tvFolderName, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
    this.tvFolderName = tvFolderName;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row layout params from parent without adding it; true
    // adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderBinding bind(@NonNull View rootView) {
    int id;
    // The order is imgThumbnail, tvFolderName, tvTotal, and id keeps the last one tried. For
    // example, a missing tvFolderName makes the exception name tvFolderName, and tvTotal is
    // skipped.
    missingId: {
      id = R.id.imgThumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.tvFolderName;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // This line is reached only when all three lookups returned views.
      return new ItemFolderBinding((LinearLayout) rootView, imgThumbnail, tvFolderName, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
