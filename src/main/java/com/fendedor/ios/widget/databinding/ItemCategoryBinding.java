/*
 * Binds the item_category layout, a ConstraintLayout root, into references to a divider view and a
 * category text. inflate produces the tree and calls bind, which requires both children and checks
 * dividerSelected before tvCategory. If either is missing, bind throws and names the first one not
 * found.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so a view of any class under the dividerSelected id passes the lookup
     * without a cast failure.
     */
    @NonNull
    public final View dividerSelected;

    @NonNull
    public final TextView tvCategory;

    private ItemCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerSelected,
                                @NonNull TextView tvCategory) {
        this.rootView = rootView;
        this.dividerSelected = dividerSelected;
        this.tvCategory = tvCategory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout parameters here. Attachment happens below, and only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dividerSelected;
            View dividerSelected = ViewBindings.findChildViewById(rootView, id);
            if (dividerSelected == null) {
                break missingId;
            }

            id = R.id.tvCategory;
            // Unlike the divider, this lookup is checked against TextView, so a non-text view
            // under tvCategory throws ClassCastException.
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a root of another class throws
            // ClassCastException here.
            return new ItemCategoryBinding((ConstraintLayout) rootView, dividerSelected, tvCategory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
