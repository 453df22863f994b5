/*
 * Holds typed references to a language-item row: its check mark, avatar image and language label.
 * Both inflate overloads end in bind, which looks up each child by ID and either builds the holder
 * or throws for the first one absent. The root also serves as the bg field, so both name one
 * RelativeLayout.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

/**
 * The class represents {@link R.layout#layout_item_language} layout.
 *
 */
public final class LayoutItemLanguageBinding implements ViewBinding {
    /** The root view. */
    private final RelativeLayout rootView;

    /** The {@link R.id#bg} view. */
    public final RelativeLayout bg;

    /** The {@link R.id#checked} view. */
    public final ImageView checked;

    /** The {@link R.id#ivAvatar} view. */
    public final ImageView ivAvatar;

    /** The {@link R.id#tvLanguage} view. */
    public final TextView tvLanguage;

    /**
     * Private, so instances come only from bind once every child was found non-null.
     */
    private LayoutItemLanguageBinding(RelativeLayout rootView, RelativeLayout bg, ImageView checked, ImageView ivAvatar,
            TextView tvLanguage) {
        this.rootView = rootView;
        this.bg = bg;
        this.checked = checked;
        this.ivAvatar = ivAvatar;
        this.tvLanguage = tvLanguage;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutItemLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Always inflates unattached and adds the view by hand; attachToRoot true with a null
        // parent fails at addView.
        View view = inflater.inflate(R.layout.layout_item_language, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutItemLanguageBinding bind(View rootView) {
        // bg is the root itself, not a child; a root of another type throws ClassCastException
        // here.
        RelativeLayout bg = (RelativeLayout) rootView;

        int id;
        // Each failed lookup stores its ID and breaks to the throw below; only the all-found path
        // returns from inside the block.
        missingId: {
            ImageView checked = ViewBindings.findChildViewById(rootView, R.id.checked);
            if (checked == null) {
                id = R.id.checked;
                break missingId;
            }

            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
            if (ivAvatar == null) {
                id = R.id.ivAvatar;
                break missingId;
            }

            TextView tvLanguage = ViewBindings.findChildViewById(rootView, R.id.tvLanguage);
            if (tvLanguage != null) {
                return new LayoutItemLanguageBinding((RelativeLayout) rootView, bg, checked, ivAvatar, tvLanguage);
            }
            id = R.id.tvLanguage;
        }

        // Lookups run checked, ivAvatar, tvLanguage, so if the first two are both missing the
        // message names checked, as a resource name ending in id/checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
