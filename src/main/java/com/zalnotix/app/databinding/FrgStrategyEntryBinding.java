/*
 * Inflates or wraps the frg_strategy_entry layout, whose root is a ConstraintLayout, and exposes a
 * header, loading view, list, report view and tab strip as typed fields. Both inflate overloads
 * funnel into bind. bind checks six child ids in a fixed order and stops at the first one that is
 * absent. The title view is one of the six it requires but has no field, so bind fails without it
 * even though callers cannot reach it through the binding.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.base.widgets.ScrollableTabView;
import com.zalnotix.module.information.strategy.widget.StrategyReportView;

public final class FrgStrategyEntryBinding implements ViewBinding {

    /**
     * This is the view getRoot hands out; bind fills it by casting the view it was given.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout cslHeader;

    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StrategyReportView strategyReportView;

    @NonNull
    public final ScrollableTabView tabView;

    public FrgStrategyEntryBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout cslHeader,
            @NonNull LoadingLayout loadingLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull StrategyReportView strategyReportView,
            @NonNull ScrollableTabView tabView) {
        this.root = root;
        this.cslHeader = cslHeader;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.strategyReportView = strategyReportView;
        this.tabView = tabView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FrgStrategyEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used by the inflater only for layout parameters, since attach is passed as
     * false. Adding the view to the parent happens by hand afterwards, so attachToParent set to
     * true needs a non-null parent.
     */
    @NonNull
    public static FrgStrategyEntryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frg_strategy_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgStrategyEntryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // The order of checks decides the message. With the header present but the loading view
        // absent, id is left at R.id.loadingLayout when the break fires, so the exception names
        // that resource and none of the four later ones.
        missingId: {
            id = R.id.cslHeader;
            ConstraintLayout cslHeader = ViewBindings.findChildViewById(rootView, id);
            if (cslHeader == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.strategyReportView;
            StrategyReportView strategyReportView = ViewBindings.findChildViewById(rootView, id);
            if (strategyReportView == null) {
                break missingId;
            }

            id = R.id.tabView;
            ScrollableTabView tabView = ViewBindings.findChildViewById(rootView, id);
            if (tabView == null) {
                break missingId;
            }

            // This lookup only tests that the title exists; the view it finds is not passed to the
            // constructor.
            id = R.id.tvTitle;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast runs only after all six lookups succeed. A root of the wrong type
            // therefore surfaces as ClassCastException, never as the missing-view message.
            return new FrgStrategyEntryBinding((ConstraintLayout) rootView, cslHeader, loadingLayout,
                    recyclerView, strategyReportView, tabView);
        }
        // Reached only through a break, when id holds the first missing id. getResourceName turns
        // that id into a package:type/name string for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
