/*
 * Holds typed references to the views of the main activity layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or hands an already inflated root to bind. Both paths end in bind, which looks up
 * every required child by ID, throws on the first one absent, and passes the found views to the
 * constructor. The object then only stores those references and exposes the root through getRoot.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.app.main.widgets.BadgeRadioButton;
import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.NoScrollViewPager;

/**
 * ViewBinding wrapper for activity_main.xml.
 */
public final class ActivityMainBinding implements ViewBinding {

    /**
     * Root of the bound tree: the same view that was passed to bind, cast to LinearLayout. getRoot
     * returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Each of these fields is the child that bind found under the layout ID of the same name. None
     * can be null, because bind throws before construction if any of them is missing.
     */
    @NonNull public final NoScrollViewPager vpContent;
    @NonNull public final BadgeRadioButton rbTabHome;
    @NonNull public final BadgeRadioButton rbTabTrade;
    @NonNull public final BadgeRadioButton rbTabDiscover;
    @NonNull public final BadgeRadioButton rbTabPositions;
    @NonNull public final BadgeRadioButton rbTabMine;
    @NonNull public final RadioGroup       grTabs;
    @NonNull public final LottieAnimationView lottieAnimationView;
    /** The mask over the tab bar. */
    @NonNull public final View             viewTabMask;

    /**
     * Arguments come in the order bind looks them up, which is alphabetical by ID, not in field
     * declaration order. Five of them share the type BadgeRadioButton, so a swapped position in
     * the call from bind would still compile and silently bind the wrong tab.
     */
    public ActivityMainBinding(@NonNull LinearLayout rootView,
                               @NonNull RadioGroup grTabs,
                               @NonNull LottieAnimationView lottieAnimationView,
                               @NonNull BadgeRadioButton rbTabDiscover,
                               @NonNull BadgeRadioButton rbTabHome,
                               @NonNull BadgeRadioButton rbTabMine,
                               @NonNull BadgeRadioButton rbTabPositions,
                               @NonNull BadgeRadioButton rbTabTrade,
                               @NonNull View viewTabMask,
                               @NonNull NoScrollViewPager vpContent) {
        this.rootView              = rootView;
        this.grTabs                = grTabs;
        this.lottieAnimationView   = lottieAnimationView;
        this.rbTabDiscover         = rbTabDiscover;
        this.rbTabHome             = rbTabHome;
        this.rbTabMine             = rbTabMine;
        this.rbTabPositions        = rbTabPositions;
        this.rbTabTrade            = rbTabTrade;
        this.viewTabMask           = viewTabMask;
        this.vpContent             = vpContent;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params suited to it.
        // Attaching is done separately below, so that bind receives the inflated root and not the
        // parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Every lookup below follows the same pattern: reuse id for the next resource, search the
        // tree under rootView, and throw a NullPointerException carrying the resource name if
        // nothing is found. With several views absent, only the first one in this order is
        // reported.
        int id = R.id.grTabs;
        RadioGroup grTabs = (RadioGroup)
                ViewBindings.findChildViewById(rootView, id);
        if (grTabs == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The guideline is only checked for presence, it is not kept.
        id = R.id.guideVerticalQuarter;
        Guideline guideVerticalQuarter = (Guideline)
                ViewBindings.findChildViewById(rootView, id);
        if (guideVerticalQuarter == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lottieAnimationView;
        LottieAnimationView lottieAnimationView = (LottieAnimationView)
                ViewBindings.findChildViewById(rootView, id);
        if (lottieAnimationView == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.rbTabDiscover;
        BadgeRadioButton rbTabDiscover = (BadgeRadioButton)
                ViewBindings.findChildViewById(rootView, id);
        if (rbTabDiscover == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.rbTabHome;
        BadgeRadioButton rbTabHome = (BadgeRadioButton)
                ViewBindings.findChildViewById(rootView, id);
        if (rbTabHome == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.rbTabMine;
        BadgeRadioButton rbTabMine = (BadgeRadioButton)
                ViewBindings.findChildViewById(rootView, id);
        if (rbTabMine == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.rbTabPositions;
        BadgeRadioButton rbTabPositions = (BadgeRadioButton)
                ViewBindings.findChildViewById(rootView, id);
        if (rbTabPositions == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.rbTabTrade;
        BadgeRadioButton rbTabTrade = (BadgeRadioButton)
                ViewBindings.findChildViewById(rootView, id);
        if (rbTabTrade == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.viewTabMask;
        // Looked up without a cast, since the field is typed as plain View and any view class with
        // this ID is accepted.
        View viewTabMask = ViewBindings.findChildViewById(rootView, id);
        if (viewTabMask == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.vpContent;
        NoScrollViewPager vpContent = (NoScrollViewPager)
                ViewBindings.findChildViewById(rootView, id);
        if (vpContent == null)
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // rootView is cast to LinearLayout only here, so a tree with a different root type fails
        // with ClassCastException after all children were already found.
        return new ActivityMainBinding(
                (LinearLayout) rootView, grTabs, lottieAnimationView, rbTabDiscover,
                rbTabHome, rbTabMine, rbTabPositions, rbTabTrade, viewTabMask, vpContent);
    }

    @NonNull @Override
    public final View getRoot() { return rootView; }
}
