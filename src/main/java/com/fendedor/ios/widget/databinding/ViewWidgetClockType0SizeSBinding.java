/*
 * Binds the small clock layout of this type, which holds just a widget image under the root. Both
 * inflate paths reach bind, which needs only that one child and throws if it is absent.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

/**
 * The class represents {@link R.layout#view_widget_clock_type_0_size_s} layout.
 *
 */
public final class ViewWidgetClockType0SizeSBinding implements ViewBinding {
    /** The root view. */
    private final RelativeLayout rootView;

    /** The {@link R.id#appwidget_image} view. */
    public final ImageView appwidgetImage;

    /**
     * Only bind calls this, with a non-null image.
     */
    private ViewWidgetClockType0SizeSBinding(RelativeLayout rootView, ImageView appwidgetImage) {
        this.rootView = rootView;
        this.appwidgetImage = appwidgetImage;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewWidgetClockType0SizeSBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewWidgetClockType0SizeSBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        // Attachment is done by hand below, so attachToRoot true needs a non-null parent.
        View view = inflater.inflate(R.layout.view_widget_clock_type_0_size_s, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ViewWidgetClockType0SizeSBinding bind(View rootView) {
        // With a single child to check, a plain null test takes the place of a labeled block.
        ImageView appwidgetImage = ViewBindings.findChildViewById(rootView, R.id.appwidget_image);
        if (appwidgetImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                    .getResourceName(R.id.appwidget_image)));
        }

        // Casts the root, so any root other than a RelativeLayout throws ClassCastException.
        return new ViewWidgetClockType0SizeSBinding((RelativeLayout) rootView, appwidgetImage);
    }
}
