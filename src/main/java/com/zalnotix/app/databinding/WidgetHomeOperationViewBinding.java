/*
 * Binds the Home operation layout into a parent the caller supplies and uses that parent as the
 * binding's root. inflate adds the layout's views to parent and calls bind on it. bind checks
 * eight ids in a fixed order, throws through missingView at the first missing one, and stores all
 * eight views. tvCashOut and tvViewDetail are held as plain TextView, so callers get only TextView
 * methods on them.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zalnotix.module.base.widgets.ExtraBoldTextView;
import com.zalnotix.module.core.widgets.OpCountDownView;

/**
 * Home 运营组件。
 */
public final class WidgetHomeOperationViewBinding implements ViewBinding {
    /**
     * This is not a view of the layout but the container it was inflated into, or whatever view
     * bind received.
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
    public final TextView tvCashOut;

    @NonNull
    public final ExtraBoldTextView tvEarnValue;

    @NonNull
    public final DrawableTextView tvTopTitle;

    @NonNull
    public final TextView tvViewDetail;

    @NonNull
    public final BoldTextView tvWithdrawBtn;

    public WidgetHomeOperationViewBinding(
            @NonNull View rootView,
            @NonNull View customScrollbar,
            @NonNull OpCountDownView opCountDownView,
            @NonNull RecyclerView rvTaskView,
            @NonNull TextView tvCashOut,
            @NonNull ExtraBoldTextView tvEarnValue,
            @NonNull DrawableTextView tvTopTitle,
            @NonNull TextView tvViewDetail,
            @NonNull BoldTextView tvWithdrawBtn
    ) {
        this.rootView = rootView;
        this.customScrollbar = customScrollbar;
        this.opCountDownView = opCountDownView;
        this.rvTaskView = rvTaskView;
        this.tvCashOut = tvCashOut;
        this.tvEarnValue = tvEarnValue;
        this.tvTopTitle = tvTopTitle;
        this.tvViewDetail = tvViewDetail;
        this.tvWithdrawBtn = tvWithdrawBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent is rejected with NullPointerException before any inflation, since this binding
     * offers no way to create the layout on its own.
     */
    @NonNull
    public static WidgetHomeOperationViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument inflate attaches the views to parent, so no
        // addView step is needed; the returned view is ignored.
        inflater.inflate(R.layout.widget_home_operation_view, parent);
        return bind(parent);
    }

    /**
     * Only descendants of rootView are searched, so passing a view that is itself one of these
     * widgets fails.
     */
    @NonNull
    public static WidgetHomeOperationViewBinding bind(@NonNull View rootView) {
        // Checks run top to bottom and the first absent id throws; for example, a parent holding
        // none of these views reports customScrollbar. A found view of the wrong class throws
        // ClassCastException at its assignment.
        int id = R.id.customScrollbar;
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
        TextView tvCashOut = ViewBindings.findChildViewById(rootView, id);
        if (tvCashOut == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tvEarnValue;
        ExtraBoldTextView tvEarnValue = ViewBindings.findChildViewById(rootView, id);
        if (tvEarnValue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tvTopTitle;
        DrawableTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTopTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tvViewDetail;
        TextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
        if (tvViewDetail == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tvWithdrawBtn;
        BoldTextView tvWithdrawBtn = ViewBindings.findChildViewById(rootView, id);
        if (tvWithdrawBtn == null) {
            throw missingView(rootView, id);
        }
        // Arguments are positional. tvCashOut and tvViewDetail are both TextView, so swapping them
        // would still compile.
        return new WidgetHomeOperationViewBinding(
                rootView,
                customScrollbar,
                opCountDownView,
                rvTaskView,
                tvCashOut,
                tvEarnValue,
                tvTopTitle,
                tvViewDetail,
                tvWithdrawBtn
        );
    }

    @NonNull
    private static NullPointerException missingView(@NonNull View rootView, int id) {
        // getResourceName turns the integer id into its package:type/entry name for the message.
        return new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
