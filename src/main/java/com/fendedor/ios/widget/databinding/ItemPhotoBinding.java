/*
 * Wraps an inflated item_photo layout, rooted in a FrameLayout, with the thumbnail image and the
 * selection overlay. inflate reads the layout and calls bind, which finds both views by id or
 * throws, naming the first one not found.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

/**
 * Binds item_photo: a photo thumbnail and the overlay shown while it is selected.
 */
public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgThumbnail;

  /**
   * The overlay is typed as a plain View, so the layout may use any view class for it.
   */
  @NonNull
  public final View layoutSelected;

  private ItemPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgThumbnail,
      @NonNull View layoutSelected) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
    this.layoutSelected = layoutSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but unattached; only attachToParent true adds it, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgThumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.layoutSelected;
      // Any view type matches here, unlike imgThumbnail, which must be an ImageView for its
      // assignment to succeed.
      View layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }

      return new ItemPhotoBinding((FrameLayout) rootView, imgThumbnail, layoutSelected);
    }
    // id is layoutSelected's when imgThumbnail was found and the overlay was not; otherwise it is
    // imgThumbnail's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
