/*
 * Binds the item_empty_view_add_photo layout, a FrameLayout root holding a single add-photo image,
 * so the image can be reached without a lookup each time. inflate builds the tree and hands it to
 * bind. bind either wraps the root and the image or throws naming the btnAddPhoto id.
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

public final class ItemEmptyViewAddPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnAddPhoto;

    private ItemEmptyViewAddPhotoBinding(@NonNull FrameLayout rootView,
                                         @NonNull ImageView btnAddPhoto) {
        this.rootView = rootView;
        this.btnAddPhoto = btnAddPhoto;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmptyViewAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmptyViewAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout parameters without attaching. The check below adds
        // the view only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_empty_view_add_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyViewAddPhotoBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block with id still set to R.id.btnAddPhoto, skipping the return and
        // reaching the throw.
        missingId:
        {
            id = R.id.btnAddPhoto;
            ImageView btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPhoto == null) {
                break missingId;
            }

            // Casts the root to FrameLayout; a root of another class throws ClassCastException
            // here.
            return new ItemEmptyViewAddPhotoBinding((FrameLayout) rootView, btnAddPhoto);
        }
        // Turns the id into its resource name so the NullPointerException below states which view
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
