/*
 * Wraps the refresh-time selection dialog's layout in a typed holder. Both inflate overloads load
 * the layout and pass its root to bind, which looks up nine child views by ID and throws if any is
 * absent. The instance then keeps the root as a ConstraintLayout and final references to the five
 * time-choice TextViews, the cancel, OK and title TextViews, and the LinearLayout, so callers read
 * the public fields and never repeat the lookups.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

public final class DialogSelectRefreshTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn1Hour;

  @NonNull
  public final TextView btn1min;

  @NonNull
  public final TextView btn30min;

  @NonNull
  public final TextView btn5min;

  @NonNull
  public final TextView btn6Hour;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOK;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private DialogSelectRefreshTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btn1Hour, @NonNull TextView btn1min, @NonNull TextView btn30min,
      @NonNull TextView btn5min, @NonNull TextView btn6Hour, @NonNull TextView btnCancel,
      @NonNull TextView btnOK, @NonNull LinearLayout llTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.btn1Hour = btn1Hour;
    this.btn1min = btn1min;
    this.btn30min = btn30min;
    this.btn5min = btn5min;
    this.btn6Hour = btn6Hour;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.llTime = llTime;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectRefreshTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller must place getRoot()
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRefreshTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params for the root, but
    // attaching is done separately below. Setting attachToParent to true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_refresh_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRefreshTimeBinding bind(@NonNull View rootView) {
    // Each step stores its resource ID in id before searching. After a failed lookup breaks out of
    // the labeled block, id still holds the ID of the view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first gap. For example, if btn1min and
      // title are both absent, only btn1min is reported.
      id = R.id.btn1Hour;
      TextView btn1Hour = ViewBindings.findChildViewById(rootView, id);
      if (btn1Hour == null) {
        break missingId;
      }

      id = R.id.btn1min;
      TextView btn1min = ViewBindings.findChildViewById(rootView, id);
      if (btn1min == null) {
        break missingId;
      }

      id = R.id.btn30min;
      TextView btn30min = ViewBindings.findChildViewById(rootView, id);
      if (btn30min == null) {
        break missingId;
      }

      id = R.id.btn5min;
      TextView btn5min = ViewBindings.findChildViewById(rootView, id);
      if (btn5min == null) {
        break missingId;
      }

      id = R.id.btn6Hour;
      TextView btn6Hour = ViewBindings.findChildViewById(rootView, id);
      if (btn6Hour == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      TextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type ends in
      // ClassCastException instead of the missing-view error.
      return new DialogSelectRefreshTimeBinding((ConstraintLayout) rootView, btn1Hour, btn1min,
          btn30min, btn5min, btn6Hour, btnCancel, btnOK, llTime, title);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
