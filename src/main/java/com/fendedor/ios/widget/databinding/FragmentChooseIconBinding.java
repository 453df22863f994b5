/*
 * Binds the choose-icon screen's layout, which holds one RecyclerView under a ConstraintLayout
 * root. inflate builds the tree and bind resolves rv_icon, throwing a NullPointerException with
 * that resource name when the view is missing.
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

public final class FragmentChooseIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvIcon;

  private FragmentChooseIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvIcon) {
    this.rootView = rootView;
    this.rvIcon = rvIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; adding to it is done separately and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_icon;
      // The search starts from rootView, and a null result skips straight to the error path after
      // the labeled block.
      RecyclerView rvIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentChooseIconBinding((ConstraintLayout) rootView, rvIcon);
    }
    // id still holds rv_icon's ID here, the only lookup in this block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
