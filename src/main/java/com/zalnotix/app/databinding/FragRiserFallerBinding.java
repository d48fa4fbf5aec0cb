/*
 * Turns the riser/faller layout into a typed holder. inflate loads the layout without attaching
 * it, adds it to the parent if asked, and hands the root to bind. bind casts the root and looks up
 * three required children by id. If a child is absent, binding stops with a NullPointerException
 * that missing builds from the id's resource name, so a returned instance always has every field
 * set.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnotix.app.widgets.PopularIndicatorView;
import com.zalnotix.mobile.R;

/**
 * View binding for {@code R.layout.frag_riser_faller}.
 */
public final class FragRiserFallerBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final com.zalnotix.app.widgets.PopularIndicatorView homePopularIndicator;
    @NonNull public final ViewPager2 instrumentRankVP;
    @NonNull public final AppCompatTextView tvViewMore;

    public FragRiserFallerBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout rootLayout,
                                  @NonNull com.zalnotix.app.widgets.PopularIndicatorView homePopularIndicator,
                                  @NonNull ViewPager2 instrumentRankVP,
                                  @NonNull AppCompatTextView tvViewMore) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.homePopularIndicator = homePopularIndicator;
        this.instrumentRankVP = instrumentRankVP;
        this.tvViewMore = tvViewMore;
    }

    @NonNull
    @Override
    public View getRoot() { return rootView; }

    @NonNull
    public static FragRiserFallerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragRiserFallerBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout params from the
        // parent, while leaving the actual attachment to the next line.
        View root = inflater.inflate(R.layout.frag_riser_faller, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragRiserFallerBinding bind(@NonNull View rootView) {
        // The root cast runs before any lookup, so a root of another type fails with
        // ClassCastException before any child is checked.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        // Children are checked in a fixed order: indicator, then pager, then the text view. The
        // first one that is absent ends binding, so only that id appears in the exception.
        int id = R.id.homePopularIndicator;
        PopularIndicatorView indicator = (PopularIndicatorView) ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) throw missing(rootView, id);
        id = R.id.instrumentRankVP;
        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
        if (pager == null) throw missing(rootView, id);
        id = R.id.tvViewMore;
        AppCompatTextView viewMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (viewMore == null) throw missing(rootView, id);
        return new FragRiserFallerBinding(layout, layout, indicator, pager, viewMore);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View root, int id) {
        // Turns the numeric id into its resource name, in package:type/entry form, so the message
        // names the view that could not be found instead of a raw integer.
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
