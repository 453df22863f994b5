/*
 * Binds the item_add_photo layout, a FrameLayout root holding a remove button, a card and a photo
 * image, so code can reach those three children directly. The inflate overloads inflate the layout
 * and pass its root to bind. bind finds each child by id in the order btnRemove, cardView, ivPhoto
 * and builds the instance only if all three exist.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

public final class ItemAddPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnRemove;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivPhoto;

    /**
     * Private, so bind is the only path that creates an instance, and all three fields are
     * non-null.
     */
    private ItemAddPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnRemove,
                                @NonNull CardView cardView, @NonNull ImageView ivPhoto) {
        this.rootView = rootView;
        this.btnRemove = btnRemove;
        this.cardView = cardView;
        this.ivPhoto = ivPhoto;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout parameters; attachment is left to the check below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_add_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddPhotoBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps to the throw with id still set to the lookup that failed. For example, a
        // layout that lacks only ivPhoto reports ivPhoto after btnRemove and cardView have
        // succeeded.
        missingId: {
            id = R.id.btnRemove;
            ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ivPhoto;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a FrameLayout.
            return new ItemAddPhotoBinding((FrameLayout) rootView, btnRemove, cardView, ivPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
