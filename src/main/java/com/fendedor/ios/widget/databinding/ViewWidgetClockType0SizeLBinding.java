/*
 * Binds the large clock layout of this type, exposing its widget image and the TextClock children
 * tc_day, tc_month and tc_time. The single-argument inflate delegates to the three-argument one,
 * which inflates and hands the view to bind. bind resolves the children in a fixed order and
 * returns a holder only when all four exist.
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
 * The class represents {@link R.layout#view_widget_clock_type_0_size_l} layout.
 *
 */
public final class ViewWidgetClockType0SizeLBinding implements ViewBinding {
    /** The root view. */
    private final RelativeLayout rootView;

    /** The {@link R.id#appwidget_image} view. */
    public final ImageView appwidgetImage;

    /** The {@link R.id#tc_day} view. */
    public final TextClock tcDay;

    /** The {@link R.id#tc_month} view. */
    public final TextClock tcMonth;

    /** The {@link R.id#tc_time} view. */
    public final TextClock tcTime;

    /**
     * Reached only from bind, after each lookup returned a view.
     */
    private ViewWidgetClockType0SizeLBinding(RelativeLayout rootView, ImageView appwidgetImage, TextClock tcDay,
            TextClock tcMonth, TextClock tcTime) {
        this.rootView = rootView;
        this.appwidgetImage = appwidgetImage;
        this.tcDay = tcDay;
        this.tcMonth = tcMonth;
        this.tcTime = tcTime;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewWidgetClockType0SizeLBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    public static ViewWidgetClockType0SizeLBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        // The false here is fixed; attaching happens on the next lines, and needs a non-null
        // parent when attachToRoot is true.
        View view = inflater.inflate(R.layout.view_widget_clock_type_0_size_l, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ViewWidgetClockType0SizeLBinding bind(View rootView) {
        int id;
        // A missing view breaks out of this block with id set, skipping the constructor call and
        // landing on the throw.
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

            TextClock tcMonth = ViewBindings.findChildViewById(rootView, R.id.tc_month);
            if (tcMonth == null) {
                id = R.id.tc_month;
                break missingId;
            }

            TextClock tcTime = ViewBindings.findChildViewById(rootView, R.id.tc_time);
            if (tcTime != null) {
                // The root must be a RelativeLayout or this cast throws ClassCastException.
                return new ViewWidgetClockType0SizeLBinding((RelativeLayout) rootView, appwidgetImage, tcDay, tcMonth,
                        tcTime);
            }
            id = R.id.tc_time;
        }

        // Reports only the first absent view in check order: with tc_month and tc_time both gone,
        // the name ends in id/tc_month.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
