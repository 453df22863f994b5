/*
 * Holds direct references to the views of the fragment_widgets layout, so callers can reach them
 * without repeated lookups. A caller can inflate the layout with either inflate overload, and both
 * end in bind, or it can pass an already-inflated root straight to bind. bind looks up each
 * required view by id beneath the root. Only when every one is found does it build the instance
 * through the private constructor; otherwise it throws and names the first absent id. Each
 * instance keeps the root plus twenty-nine final child references.
 */
package com.fendedor.ios.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedor.ios.widget.R;

public final class FragmentWidgetsBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and reached only through getRoot. It must be a
     * ConstraintLayout because bind casts the root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The twelve clock cards follow the constructor's parameter order, in which btnClock10 sits
     * between btnClock1 and btnClock2. Every card field has the CardView type, so reordering an
     * argument in bind or a parameter here would still compile but would silently store the wrong
     * card.
     */
    @NonNull
    public final CardView btnClock0;

    @NonNull
    public final CardView btnClock01;

    @NonNull
    public final CardView btnClock1;

    @NonNull
    public final CardView btnClock10;

    @NonNull
    public final CardView btnClock2;

    @NonNull
    public final CardView btnClock3;

    @NonNull
    public final CardView btnClock4;

    @NonNull
    public final CardView btnClock5;

    @NonNull
    public final CardView btnClock6;

    @NonNull
    public final CardView btnClock7;

    @NonNull
    public final CardView btnClock8;

    @NonNull
    public final CardView btnClock9;

    @NonNull
    public final CardView btnLifeCalendar1;

    @NonNull
    public final CardView btnLifeCalendar2;

    @NonNull
    public final CardView btnLifeMap;

    @NonNull
    public final CardView btnLifePhoto1;

    @NonNull
    public final CardView btnLifePhoto2;

    @NonNull
    public final CardView btnLifeWeather1;

    @NonNull
    public final CardView btnLifeWeather2;

    @NonNull
    public final CardView btnPanel0;

    @NonNull
    public final CardView btnPanel1;

    @NonNull
    public final CardView btnPanel2;

    @NonNull
    public final CardView btnPanel3;

    /**
     * frAds/frAds2 and layoutNative/layoutNative2 are pairs of the same type, so the same ordering
     * caution applies to them as to the cards.
     */
    @NonNull
    public final FrameLayout frAds;

    @NonNull
    public final FrameLayout frAds2;

    @NonNull
    public final RelativeLayout layoutNative;

    @NonNull
    public final RelativeLayout layoutNative2;

    @NonNull
    public final NestedScrollView nsvMain;

    @NonNull
    public final RecyclerView rvCategory;

    /**
     * Private, so instances come only from bind, which has checked every argument for null before
     * this runs. The constructor only stores references and does no lookup of its own.
     */
    private FragmentWidgetsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnClock0,
                                   @NonNull CardView btnClock01, @NonNull CardView btnClock1,
                                   @NonNull CardView btnClock10, @NonNull CardView btnClock2,
                                   @NonNull CardView btnClock3, @NonNull CardView btnClock4,
                                   @NonNull CardView btnClock5, @NonNull CardView btnClock6,
                                   @NonNull CardView btnClock7, @NonNull CardView btnClock8,
                                   @NonNull CardView btnClock9, @NonNull CardView btnLifeCalendar1,
                                   @NonNull CardView btnLifeCalendar2, @NonNull CardView btnLifeMap,
                                   @NonNull CardView btnLifePhoto1, @NonNull CardView btnLifePhoto2,
                                   @NonNull CardView btnLifeWeather1, @NonNull CardView btnLifeWeather2,
                                   @NonNull CardView btnPanel0, @NonNull CardView btnPanel1,
                                   @NonNull CardView btnPanel2, @NonNull CardView btnPanel3,
                                   @NonNull FrameLayout frAds, @NonNull FrameLayout frAds2,
                                   @NonNull RelativeLayout layoutNative,
                                   @NonNull RelativeLayout layoutNative2, @NonNull NestedScrollView nsvMain,
                                   @NonNull RecyclerView rvCategory) {
        this.rootView = rootView;
        this.btnClock0 = btnClock0;
        this.btnClock01 = btnClock01;
        this.btnClock1 = btnClock1;
        this.btnClock10 = btnClock10;
        this.btnClock2 = btnClock2;
        this.btnClock3 = btnClock3;
        this.btnClock4 = btnClock4;
        this.btnClock5 = btnClock5;
        this.btnClock6 = btnClock6;
        this.btnClock7 = btnClock7;
        this.btnClock8 = btnClock8;
        this.btnClock9 = btnClock9;
        this.btnLifeCalendar1 = btnLifeCalendar1;
        this.btnLifeCalendar2 = btnLifeCalendar2;
        this.btnLifeMap = btnLifeMap;
        this.btnLifePhoto1 = btnLifePhoto1;
        this.btnLifePhoto2 = btnLifePhoto2;
        this.btnLifeWeather1 = btnLifeWeather1;
        this.btnLifeWeather2 = btnLifeWeather2;
        this.btnPanel0 = btnPanel0;
        this.btnPanel1 = btnPanel1;
        this.btnPanel2 = btnPanel2;
        this.btnPanel3 = btnPanel3;
        this.frAds = frAds;
        this.frAds2 = frAds2;
        this.layoutNative = layoutNative;
        this.layoutNative2 = layoutNative2;
        this.nsvMain = nsvMain;
        this.rvCategory = rvCategory;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
     * without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root object that bind received, which is the view to attach or display
        // to show this layout.
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The resulting root gets no layout parameters from
     * a parent, so whoever adds it later must supply them or accept the container's defaults.
     */
    @NonNull
    public static FragmentWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, the addView call below fails with a NullPointerException.
     */
    @NonNull
    public static FragmentWidgetsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while always giving false lets the inflater build layout parameters
        // from the parent's type without attaching. Attachment then happens in exactly one place.
        View root = inflater.inflate(R.layout.fragment_widgets, parent, false);
        // Adding the view here, rather than through the inflater, keeps the returned root equal to
        // the layout's own top view. Inflating with attach set to true would return the parent
        // instead.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so a failed lookup throws while the view is already added to
        // parent.
        return bind(root);
    }

    /**
     * Works on any root built from fragment_widgets, whether it was inflated here or elsewhere.
     * Lookups run top to bottom and stop at the first absent view, so a complete layout costs
     * twenty-nine lookups and one allocation.
     */
    @NonNull
    public static FragmentWidgetsBinding bind(@NonNull View rootView) {
        // Declared outside the block so that after a break it still holds the id of the view that
        // was not found, which the error path turns into a name.
        int id;
        // Each break leaves this labelled block, skips the return and falls through to the throw.
        // The block can only exit by break or by its final return.
        missingId: {
            id = R.id.btnClock0;
            // findChildViewById searches the descendants of rootView, not the root itself, and
            // returns null when none carries the id. Its generic result is checked against the
            // CardView variable, so a view of another class under this id raises
            // ClassCastException here.
            CardView btnClock0 = ViewBindings.findChildViewById(rootView, id);
            if (btnClock0 == null) {
                break missingId;
            }

            id = R.id.btnClock01;
            // For example, if btnClock0 is found but no view has the btnClock01 id, id equals
            // R.id.btnClock01 at this break. The exception names that id, not any later one that
            // may also be absent.
            CardView btnClock01 = ViewBindings.findChildViewById(rootView, id);
            if (btnClock01 == null) {
                break missingId;
            }

            id = R.id.btnClock1;
            CardView btnClock1 = ViewBindings.findChildViewById(rootView, id);
            if (btnClock1 == null) {
                break missingId;
            }

            id = R.id.btnClock10;
            CardView btnClock10 = ViewBindings.findChildViewById(rootView, id);
            if (btnClock10 == null) {
                break missingId;
            }

            id = R.id.btnClock2;
            CardView btnClock2 = ViewBindings.findChildViewById(rootView, id);
            if (btnClock2 == null) {
                break missingId;
            }

            id = R.id.btnClock3;
            CardView btnClock3 = ViewBindings.findChildViewById(rootView, id);
            if (btnClock3 == null) {
                break missingId;
            }

            id = R.id.btnClock4;
            CardView btnClock4 = ViewBindings.findChildViewById(rootView, id);
            if (btnClock4 == null) {
                break missingId;
            }

            id = R.id.btnClock5;
            CardView btnClock5 = ViewBindings.findChildViewById(rootView, id);
            if (btnClock5 == null) {
                break missingId;
            }

            id = R.id.btnClock6;
            CardView btnClock6 = ViewBindings.findChildViewById(rootView, id);
            if (btnClock6 == null) {
                break missingId;
            }

            id = R.id.btnClock7;
            CardView btnClock7 = ViewBindings.findChildViewById(rootView, id);
            if (btnClock7 == null) {
                break missingId;
            }

            id = R.id.btnClock8;
            CardView btnClock8 = ViewBindings.findChildViewById(rootView, id);
            if (btnClock8 == null) {
                break missingId;
            }

            id = R.id.btnClock9;
            CardView btnClock9 = ViewBindings.findChildViewById(rootView, id);
            if (btnClock9 == null) {
                break missingId;
            }

            id = R.id.btnLifeCalendar1;
            CardView btnLifeCalendar1 = ViewBindings.findChildViewById(rootView, id);
            if (btnLifeCalendar1 == null) {
                break missingId;
            }

            id = R.id.btnLifeCalendar2;
            CardView btnLifeCalendar2 = ViewBindings.findChildViewById(rootView, id);
            if (btnLifeCalendar2 == null) {
                break missingId;
            }

            id = R.id.btnLifeMap;
            CardView btnLifeMap = ViewBindings.findChildViewById(rootView, id);
            if (btnLifeMap == null) {
                break missingId;
            }

            id = R.id.btnLifePhoto1;
            CardView btnLifePhoto1 = ViewBindings.findChildViewById(rootView, id);
            if (btnLifePhoto1 == null) {
                break missingId;
            }

            id = R.id.btnLifePhoto2;
            CardView btnLifePhoto2 = ViewBindings.findChildViewById(rootView, id);
            if (btnLifePhoto2 == null) {
                break missingId;
            }

            id = R.id.btnLifeWeather1;
            CardView btnLifeWeather1 = ViewBindings.findChildViewById(rootView, id);
            if (btnLifeWeather1 == null) {
                break missingId;
            }

            id = R.id.btnLifeWeather2;
            CardView btnLifeWeather2 = ViewBindings.findChildViewById(rootView, id);
            if (btnLifeWeather2 == null) {
                break missingId;
            }

            id = R.id.btnPanel0;
            CardView btnPanel0 = ViewBindings.findChildViewById(rootView, id);
            if (btnPanel0 == null) {
                break missingId;
            }

            id = R.id.btnPanel1;
            CardView btnPanel1 = ViewBindings.findChildViewById(rootView, id);
            if (btnPanel1 == null) {
                break missingId;
            }

            id = R.id.btnPanel2;
            CardView btnPanel2 = ViewBindings.findChildViewById(rootView, id);
            if (btnPanel2 == null) {
                break missingId;
            }

            id = R.id.btnPanel3;
            CardView btnPanel3 = ViewBindings.findChildViewById(rootView, id);
            if (btnPanel3 == null) {
                break missingId;
            }

            // The ad containers, native layouts and scroll view use snake_case id constants while
            // their fields use camelCase, so the id searched here is R.id.fr_ads even though the
            // field is frAds.
            id = R.id.fr_ads;
            FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
            if (frAds == null) {
                break missingId;
            }

            id = R.id.fr_ads_2;
            FrameLayout frAds2 = ViewBindings.findChildViewById(rootView, id);
            if (frAds2 == null) {
                break missingId;
            }

            id = R.id.layout_native;
            RelativeLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
            if (layoutNative == null) {
                break missingId;
            }

            id = R.id.layout_native_2;
            RelativeLayout layoutNative2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutNative2 == null) {
                break missingId;
            }

            id = R.id.nsv_main;
            NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
            if (nsvMain == null) {
                break missingId;
            }

            // This is the last lookup; once it succeeds, every local passed to the constructor is
            // non-null.
            id = R.id.rvCategory;
            RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvCategory == null) {
                break missingId;
            }

            // The cast assumes the top element is a ConstraintLayout. A root of any other class
            // throws ClassCastException here, after all the lookups have passed.
            return new FragmentWidgetsBinding((ConstraintLayout) rootView, btnClock0, btnClock01,
                    btnClock1, btnClock10, btnClock2, btnClock3, btnClock4, btnClock5, btnClock6,
                    btnClock7, btnClock8, btnClock9, btnLifeCalendar1, btnLifeCalendar2, btnLifeMap,
                    btnLifePhoto1, btnLifePhoto2, btnLifeWeather1, btnLifeWeather2, btnPanel0,
                    btnPanel1, btnPanel2, btnPanel3, frAds, frAds2, layoutNative, layoutNative2,
                    nsvMain, rvCategory);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the message is
        // readable. It throws Resources.NotFoundException if the id is not among the root's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException carrying that name instead of a null
        // return, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
