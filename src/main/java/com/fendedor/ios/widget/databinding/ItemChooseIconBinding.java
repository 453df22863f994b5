/*
 * Binds the item_choose_icon layout, a ConstraintLayout with one image under the imgIconApp id,
 * which is the same id constant ItemAppBinding looks up in its own layout. inflate builds the tree
 * and hands it to bind. bind either returns a binding or throws naming imgIconApp.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

public final class ItemChooseIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgIconApp;

    private ItemChooseIconBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView imgIconApp) {
        this.rootView = rootView;
        this.imgIconApp = imgIconApp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseIconBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Attachment, if requested, happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_choose_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseIconBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the label still gives the single exit to the error path, so id at
        // the throw is always R.id.imgIconApp.
        missingId:
        {
            id = R.id.imgIconApp;
            ImageView imgIconApp = ViewBindings.findChildViewById(rootView, id);
            if (imgIconApp == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemChooseIconBinding((ConstraintLayout) rootView, imgIconApp);
        }
        // Converts the id to its package:type/entry name so the exception message names the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
