/*
 * Binds this type's medium clock layout: one widget image and four TextClock children, tc_day,
 * tc_day_1, tc_month and tc_time. Either inflate overload ends in bind, and bind can also wrap a
 * view inflated elsewhere. It returns a holder only when all five IDs resolve, and throws for the
 * first missing one otherwise.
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
 * The class represents {@link R.layout#view_widget_clock_type_1_size_m} layout.
 *
 */
public final class ViewWidgetClockType1SizeMBinding implements ViewBinding {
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

    /** The {@link R.id#tc_time} view. */
    public final TextClock tcTime;

    /**
     * All arguments are non-null when bind calls it; the fields are final and never reassigned.
     */
    private ViewWidgetClockType1SizeMBinding(RelativeLayout rootView, ImageView appwidgetImage, TextClock tcDay,
            TextClock tcDay1, TextClock tcMonth, TextClock tcTime) {
        this.rootView = rootView;
        this.appwidgetImage = appwidgetImage;
        this.tcDay = tcDay;
        this.tcDay1 = tcDay1;
        this.tcMonth = tcMonth;
        this.tcTime = tcTime;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewWidgetClockType1SizeMBinding inflate(LayoutInflater inflater) {
        // Shortcut for a detached view: null parent, no attach.
        return inflate(inflater, null, false);
    }

    public static ViewWidgetClockType1SizeMBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        // Inflated unattached so the returned view is the layout root that bind expects; attaching
        // when attachToRoot is true requires a non-null parent.
        View view = inflater.inflate(R.layout.view_widget_clock_type_1_size_m, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ViewWidgetClockType1SizeMBinding bind(View rootView) {
        int id;
        // Lookups stop at the first null: its ID is stored and control breaks to the throw, so
        // later views are not searched.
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
            if (tcMonth == null) {
                id = R.id.tc_month;
                break missingId;
            }

            TextClock tcTime = ViewBindings.findChildViewById(rootView, R.id.tc_time);
            if (tcTime != null) {
                // The cast assumes the layout root is a RelativeLayout and throws
                // ClassCastException otherwise.
                return new ViewWidgetClockType1SizeMBinding((RelativeLayout) rootView, appwidgetImage, tcDay, tcDay1,
                        tcMonth, tcTime);
            }
            id = R.id.tc_time;
        }

        // With tc_day present and tc_day_1 missing, id holds R.id.tc_day_1 and the message ends
        // with that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
