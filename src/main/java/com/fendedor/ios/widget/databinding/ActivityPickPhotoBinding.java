/*
 * Binds the photo picking layout, exposing eight children and the root through typed fields.
 * inflate builds the tree from the layout resource and delegates to bind, which can also be used
 * on an existing tree. bind resolves each child in turn, reports the first missing id by resource
 * name, and otherwise creates the binding. Instances hold only view references fixed at
 * construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

public final class ActivityPickPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as a TextView, so any click handling is attached to a text view, not to a Button
   * subclass.
   */
  @NonNull
  public final TextView btnImport;

  @NonNull
  public final ImageView ivArrowFolder;

  @NonNull
  public final LinearLayout llFolder;

  /**
   * rvFolder and rvMedia are separate RecyclerViews found under different ids, so each needs its
   * own adapter and layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView rvFolder;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final TextView tvFolder;

  @NonNull
  public final TextView tvTotalPhoto;

  /**
   * Only bind calls this, after confirming all eight children exist.
   */
  private ActivityPickPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnImport, @NonNull ImageView ivArrowFolder, @NonNull LinearLayout llFolder,
      @NonNull RecyclerView rvFolder, @NonNull RecyclerView rvMedia, @NonNull TextView tvFolder,
      @NonNull TextView tvTotalPhoto) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnImport = btnImport;
    this.ivArrowFolder = ivArrowFolder;
    this.llFolder = llFolder;
    this.rvFolder = rvFolder;
    this.rvMedia = rvMedia;
    this.tvFolder = tvFolder;
    this.tvTotalPhoto = tvTotalPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent contributes only layout params. Adding the view is left to the addView
    // below, which requires a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pick_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btnBack to tvTotalPhoto, and any null jumps past the return to the throw.
    // If llFolder and tvFolder were both absent, the error would name llFolder.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnImport;
      TextView btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.ivArrowFolder;
      ImageView ivArrowFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowFolder == null) {
        break missingId;
      }

      id = R.id.llFolder;
      LinearLayout llFolder = ViewBindings.findChildViewById(rootView, id);
      if (llFolder == null) {
        break missingId;
      }

      id = R.id.rvFolder;
      RecyclerView rvFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvFolder == null) {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.tvFolder;
      TextView tvFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFolder == null) {
        break missingId;
      }

      id = R.id.tvTotalPhoto;
      TextView tvTotalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPhoto == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      // That check happens only after all children are found.
      return new ActivityPickPhotoBinding((ConstraintLayout) rootView, btnBack, btnImport,
          ivArrowFolder, llFolder, rvFolder, rvMedia, tvFolder, tvTotalPhoto);
    }
    // Builds the message from the resource name of the last id tried, for example ending in
    // package:id/rvMedia if that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
