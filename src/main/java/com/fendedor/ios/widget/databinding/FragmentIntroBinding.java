/*
 * Binds the intro screen's layout. inflate loads it and bind locates six child views: a
 * LinearLayout content area, a ConstraintLayout header, an AppCompatImageView, two TextViews and a
 * plain View. A missing child stops binding with an exception naming its ID. Once constructed, the
 * instance gives fixed access to all six views through public fields.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final AppCompatImageView imageIntro;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as plain View, so bind accepts whatever view type carries the transparent_view ID.
   */
  @NonNull
  public final View transparentView;

  /**
   * Private; instances exist only after bind has found all six children.
   */
  private FragmentIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentView, @NonNull ConstraintLayout headView,
      @NonNull AppCompatImageView imageIntro, @NonNull TextView textDes,
      @NonNull TextView textTitle, @NonNull View transparentView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.headView = headView;
    this.imageIntro = imageIntro;
    this.textDes = textDes;
    this.textTitle = textTitle;
    this.transparentView = transparentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. The root is added to the parent
    // below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in this order and stop at the first null, so only one missing ID is ever
    // reported even if several are absent. IDs such as content_view use underscores, and that form
    // appears in the message.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.head_view;
      ConstraintLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.imageIntro;
      AppCompatImageView imageIntro = ViewBindings.findChildViewById(rootView, id);
      if (imageIntro == null) {
        break missingId;
      }

      id = R.id.textDes;
      TextView textDes = ViewBindings.findChildViewById(rootView, id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // No type is constrained here beyond View, so this check only catches the ID being absent.
      id = R.id.transparent_view;
      View transparentView = ViewBindings.findChildViewById(rootView, id);
      if (transparentView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException after
      // all lookups pass.
      return new FragmentIntroBinding((ConstraintLayout) rootView, contentView, headView,
          imageIntro, textDes, textTitle, transparentView);
    }
    // id holds the ID of the first view not found; getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
