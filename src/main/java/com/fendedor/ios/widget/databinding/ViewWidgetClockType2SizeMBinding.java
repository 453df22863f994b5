/*
 * Binds this type's medium clock layout: a widget image with TextClock views tc_day, tc_day_1 and
 * tc_month, and no tc_time field. bind, reached from both inflate overloads, looks the four
 * children up in order. It either returns the holder or throws a NullPointerException naming the
 * first missing one.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

/**
 * The class represents {@link R.layout#view_widget_clock_type_2_size_m} layout.
 *
 */
public final class ViewWidgetClockType2SizeMBinding implements ViewBinding {
    /** The root view. */
    private final RelativeLayout rootView;

    /** The {@link R.id#appwidget_image} view. */
    public final ImageView appwidgetImage;

    /** The {@link R.id#tc_day} view. */
    public final TextClock tcDay;

    /** The {@link R.id#tc_day_1} view. */
    public final TextClock tcDay1;

    /** The {@link R.id#tc_month} view. */
    public final TextClock tcMonth;

    /**
     * Private; bind supplies every view after its null check.
     */
    private ViewWidgetClockType2SizeMBinding(RelativeLayout rootView, ImageView appwidgetImage, TextClock tcDay,
            TextClock tcDay1, TextClock tcMonth) {
        this.rootView = rootView;
        this.appwidgetImage = appwidgetImage;
        this.tcDay = tcDay;
        this.tcDay1 = tcDay1;
        this.tcMonth = tcMonth;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewWidgetClockType2SizeMBinding inflate(LayoutInflater inflater) {
        // Returns an unattached binding; the caller must place getRoot in a container.
        return inflate(inflater, null, false);
    }

    public static ViewWidgetClockType2SizeMBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        // Passing false makes inflate return the layout root for bind; addView then attaches it,
        // failing if parent is null.
        View view = inflater.inflate(R.layout.view_widget_clock_type_2_size_m, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ViewWidgetClockType2SizeMBinding bind(View rootView) {
        int id;
        // A failed lookup records its ID and breaks to the throw, skipping any later lookups.
        missingId: {
            ImageView appwidgetImage = ViewBindings.findChildViewById(rootView, R.id.appwidget_image);
            if (appwidgetImage == null) {
                id = R.id.appwidget_image;
                break missingId;
            }

            TextClock tcDay = ViewBindings.findChildViewById(rootView, R.id.tc_day);
            if (tcDay == null) {
                id = R.id.tc_day;
                break missingId;
            }

            TextClock tcDay1 = ViewBindings.findChildViewById(rootView, R.id.tc_day_1);
            if (tcDay1 == null) {
                id = R.id.tc_day_1;
                break missingId;
            }

            TextClock tcMonth = ViewBindings.findChildViewById(rootView, R.id.tc_month);
            // tc_month is the last required view here, so its presence completes the set and the
            // holder is built; the root cast needs a RelativeLayout.
            if (tcMonth != null) {
                return new ViewWidgetClockType2SizeMBinding((RelativeLayout) rootView, appwidgetImage, tcDay, tcDay1,
                        tcMonth);
            }
            id = R.id.tc_month;
        }

        // With tc_day_1 and tc_month both absent, id is R.id.tc_day_1, as tc_day_1 is checked
        // first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
