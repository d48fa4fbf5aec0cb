/*
 * Inflates or wraps the frg_tec_indicator_content layout and gives typed access to its loading
 * view, its list and the pull-to-refresh container that forms the root. The inflate overloads
 * delegate to bind. bind finds the two children below the root and then casts the root itself. The
 * same refresh container is stored in both root and refreshLayout, so the two fields always refer
 * to one view.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FrgTecIndicatorContentBinding implements ViewBinding {

    @NonNull
    public final SmartRefreshLayout root;

    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The argument order is list, loading view, root, refresh layout, which differs from the field
     * order. bind passes one object for both of the last two.
     */
    public FrgTecIndicatorContentBinding(
            @NonNull RecyclerView recyclerView,
            @NonNull LoadingLayout loadingLayout,
            @NonNull SmartRefreshLayout root,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.root = root;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FrgTecIndicatorContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives the parent with attach false, so the parent only shapes layout
     * parameters. Attaching is then done with addView, which requires a non-null parent if
     * attachToParent is true.
     */
    @NonNull
    public static FrgTecIndicatorContentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frg_tec_indicator_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgTecIndicatorContentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // A failed lookup breaks to the code after this block with id still set. For instance, a
        // present loading view with no list leaves id at R.id.recyclerView, and the thrown message
        // names that resource.
        missingId: {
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

            // Requires the root to be a SmartRefreshLayout. The cast comes after both lookups, so
            // a wrong root type with both children present fails with ClassCastException.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            return new FrgTecIndicatorContentBinding(recyclerView, loadingLayout,
                    refreshLayout, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
