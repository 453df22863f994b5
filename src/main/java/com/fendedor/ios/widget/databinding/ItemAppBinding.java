/*
 * Binds the item_app layout, a ConstraintLayout holding an icon image and an app-name text, into
 * two direct references. inflate creates the view tree and hands its root to bind. bind checks
 * imgIconApp first and tv_app_name second, so a layout missing both reports imgIconApp.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

public final class ItemAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgIconApp;

    @NonNull
    public final TextView tvAppName;

    private ItemAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIconApp,
                           @NonNull TextView tvAppName) {
        this.rootView = rootView;
        this.imgIconApp = imgIconApp;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only to get layout parameters. The view joins parent below, and
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgIconApp;
            ImageView imgIconApp = ViewBindings.findChildViewById(rootView, id);
            if (imgIconApp == null) {
                break missingId;
            }

            // The id constant is snake_case while the field is tvAppName. Renaming the id in the
            // layout means changing this constant, not the field.
            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even after both
            // lookups have succeeded.
            return new ItemAppBinding((ConstraintLayout) rootView, imgIconApp, tvAppName);
        }
        // Runs only after a break, so id is always the absent view's id, which is converted to its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
