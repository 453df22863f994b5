/*
 * Binds the add-new-icon screen's layout, whose root is a ConstraintLayout holding three
 * LinearLayout entries for camera, choosing an app and the library. inflate creates the hierarchy
 * and bind resolves the three entries by ID. The resulting instance exposes them as final fields,
 * and bind throws if any entry cannot be found.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

public final class FragmentAddNewIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llChooseApp;

  @NonNull
  public final LinearLayout llLibrary;

  /**
   * Only reachable from bind, after all three LinearLayouts have been located.
   */
  private FragmentAddNewIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llChooseApp,
      @NonNull LinearLayout llLibrary) {
    this.rootView = rootView;
    this.llCamera = llCamera;
    this.llChooseApp = llChooseApp;
    this.llLibrary = llLibrary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. The view is added to it afterwards,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_new_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewIconBinding bind(@NonNull View rootView) {
    int id;
    // The IDs here use underscores while the fields are camelCase. The error message therefore
    // shows names such as ll_camera, not llCamera.
    missingId: {
      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_choose_app;
      LinearLayout llChooseApp = ViewBindings.findChildViewById(rootView, id);
      if (llChooseApp == null) {
        break missingId;
      }

      id = R.id.ll_library;
      LinearLayout llLibrary = ViewBindings.findChildViewById(rootView, id);
      if (llLibrary == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a differently typed root throws
      // ClassCastException after all lookups have succeeded.
      return new FragmentAddNewIconBinding((ConstraintLayout) rootView, llCamera, llChooseApp,
          llLibrary);
    }
    // The last ID assigned before the break is the one reported; getResourceName converts it to a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
