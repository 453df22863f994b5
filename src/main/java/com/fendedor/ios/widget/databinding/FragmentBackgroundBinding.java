/*
 * Binds the background screen's layout: a ConstraintLayout root with one RecyclerView. inflate
 * produces the view tree and bind pulls the RecyclerView out by ID, failing with an exception
 * naming rv_bg when it is absent.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

public final class FragmentBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBg;

  private FragmentBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBg) {
    this.rootView = rootView;
    this.rvBg = rvBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls the explicit addView below; the inflater itself never attaches, so
    // the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_bg;
      RecyclerView rvBg = ViewBindings.findChildViewById(rootView, id);
      if (rvBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentBackgroundBinding((ConstraintLayout) rootView, rvBg);
    }
    // Reached when rv_bg is not found. Its resource name is looked up through the root's Resources
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
