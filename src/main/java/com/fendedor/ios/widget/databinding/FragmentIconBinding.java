/*
 * Binds the icon-list screen's layout: a search bar made of a ConstraintLayout, an EditText and
 * two ImageViews, plus a ProgressBar, a RecyclerView and a no-data TextView. inflate creates the
 * hierarchy and bind resolves the views by ID in a fixed order, throwing on the first one missing.
 * Unlike the child views, container is not looked up: bind takes it from the root itself.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

public final class FragmentIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and therefore as getRoot(); changes made through either reference
   * affect the one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout ctlSearchView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgSearchClose;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvListApp;

  @NonNull
  public final TextView txtNoData;

  private FragmentIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout ctlSearchView,
      @NonNull EditText edtSearch, @NonNull ImageView imgSearchClose,
      @NonNull ImageView imgSearchIcon, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvListApp, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.container = container;
    this.ctlSearchView = ctlSearchView;
    this.edtSearch = edtSearch;
    this.imgSearchClose = imgSearchClose;
    this.imgSearchIcon = imgSearchIcon;
    this.pbLoading = pbLoading;
    this.rvListApp = rvListApp;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout params; attaching is left to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any ID is checked. A root that is not a ConstraintLayout therefore
      // throws ClassCastException even if every child view is present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here each lookup records its ID first. If both edtSearch and txtNoData are absent,
      // the error names edtSearch because it is checked earlier.
      id = R.id.ctlSearchView;
      ConstraintLayout ctlSearchView = ViewBindings.findChildViewById(rootView, id);
      if (ctlSearchView == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgSearchClose;
      ImageView imgSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchClose == null) {
        break missingId;
      }

      id = R.id.imgSearchIcon;
      ImageView imgSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchIcon == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvListApp;
      RecyclerView rvListApp = ViewBindings.findChildViewById(rootView, id);
      if (rvListApp == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new FragmentIconBinding((ConstraintLayout) rootView, container, ctlSearchView,
          edtSearch, imgSearchClose, imgSearchIcon, pbLoading, rvListApp, txtNoData);
    }
    // Only a break reaches this point; the recorded ID is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
