/*
 * Binds the Home newcomer activity layout, which is inflated straight into a parent the caller
 * supplies instead of producing its own root. inflate attaches the layout's views to that parent
 * and then binds the parent itself, so getRoot returns the container the caller passed in. bind
 * looks up eleven ids in a fixed order and throws through missingView at the first one absent. It
 * keeps ten of the found views; cslRoot must be present but is not stored.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zalnotix.module.base.widgets.ExtraBoldTextView;
import com.zalnotix.module.core.widgets.OpCountDownView;

/**
 * Home 新手活动组件。
 */
public final class WidgetHomeNewComerActivityViewBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or whatever view bind received; it is not one of the
     * layout's own views.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final View customScrollbar;

    @NonNull
    public final OpCountDownView opCountDownView;

    @NonNull
    public final RecyclerView rvTaskView;

    @NonNull
    public final BoldTextView tvCashOut;

    @NonNull
    public final ExtraBoldTextView tvEarnValue;

    @NonNull
    public final BoldTextView tvPrimaryAction;

    @NonNull
    public final BoldTextView tvSecondaryAction;

    @NonNull
    public final DrawableTextView tvTopTitle;

    @NonNull
    public final DrawableTextView tvViewDetail;

    @NonNull
    public final View viewBorder;

    public WidgetHomeNewComerActivityViewBinding(
            @NonNull View rootView,
            @NonNull View customScrollbar,
            @NonNull OpCountDownView opCountDownView,
            @NonNull RecyclerView rvTaskView,
            @NonNull BoldTextView tvCashOut,
            @NonNull ExtraBoldTextView tvEarnValue,
            @NonNull BoldTextView tvPrimaryAction,
            @NonNull BoldTextView tvSecondaryAction,
            @NonNull DrawableTextView tvTopTitle,
            @NonNull DrawableTextView tvViewDetail,
            @NonNull View viewBorder
    ) {
        this.rootView = rootView;
        this.customScrollbar = customScrollbar;
        this.opCountDownView = opCountDownView;
        this.rvTaskView = rvTaskView;
        this.tvCashOut = tvCashOut;
        this.tvEarnValue = tvEarnValue;
        this.tvPrimaryAction = tvPrimaryAction;
        this.tvSecondaryAction = tvSecondaryAction;
        this.tvTopTitle = tvTopTitle;
        this.tvViewDetail = tvViewDetail;
        this.viewBorder = viewBorder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent. A null parent throws NullPointerException before any
     * inflation.
     */
    @NonNull
    public static WidgetHomeNewComerActivityViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument inflate attaches the new views to parent. Its
        // return value is ignored because parent is what gets bound.
        inflater.inflate(R.layout.widget_home_new_comer_activity_view, parent);
        // Because the parent is bound, inflating twice into one parent adds the views twice, and
        // each lookup then returns the first child that matches.
        return bind(parent);
    }

    /**
     * Accepts any view that already contains the layout, such as a parent it was earlier inflated
     * into. rootView itself is never matched; only views under it are searched.
     */
    @NonNull
    public static WidgetHomeNewComerActivityViewBinding bind(@NonNull View rootView) {
        // Ids are checked in this order and the first missing one throws; for example, a view
        // lacking both tvCashOut and viewBorder reports tvCashOut. Each found view is cast to its
        // declared local type at assignment, so a view of another class throws ClassCastException.
        int id = R.id.cslRoot;
        ConstraintLayout cslRoot = ViewBindings.findChildViewById(rootView, id);
        if (cslRoot == null) {
            throw missingView(rootView, id);
        }
        id = R.id.customScrollbar;
        View customScrollbar = ViewBindings.findChildViewById(rootView, id);
        if (customScrollbar == null) {
            throw missingView(rootView, id);
        }
        id = R.id.opCountDownView;
        OpCountDownView opCountDownView = ViewBindings.findChildViewById(rootView, id);
        if (opCountDownView == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rvTaskView;
        RecyclerView rvTaskView = ViewBindings.findChildViewById(rootView, id);
        if (rvTaskView == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tvCashOut;
        BoldTextView tvCashOut = ViewBindings.findChildViewById(rootView, id);
        if (tvCashOut == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tvEarnValue;
        ExtraBoldTextView tvEarnValue = ViewBindings.findChildViewById(rootView, id);
        if (tvEarnValue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tvPrimaryAction;
        BoldTextView tvPrimaryAction = ViewBindings.findChildViewById(rootView, id);
        if (tvPrimaryAction == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tvSecondaryAction;
        BoldTextView tvSecondaryAction = ViewBindings.findChildViewById(rootView, id);
        if (tvSecondaryAction == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tvTopTitle;
        DrawableTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTopTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tvViewDetail;
        DrawableTextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
        if (tvViewDetail == null) {
            throw missingView(rootView, id);
        }
        id = R.id.viewBorder;
        View viewBorder = ViewBindings.findChildViewById(rootView, id);
        if (viewBorder == null) {
            throw missingView(rootView, id);
        }
        // Arguments are positional. tvPrimaryAction and tvSecondaryAction share a type, so
        // swapping them would compile and bind the wrong widgets.
        return new WidgetHomeNewComerActivityViewBinding(
                rootView,
                customScrollbar,
                opCountDownView,
                rvTaskView,
                tvCashOut,
                tvEarnValue,
                tvPrimaryAction,
                tvSecondaryAction,
                tvTopTitle,
                tvViewDetail,
                viewBorder
        );
    }

    @NonNull
    private static NullPointerException missingView(@NonNull View rootView, int id) {
        // The name is resolved through rootView's Resources, so the message shows the id's name
        // rather than its integer value.
        return new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
