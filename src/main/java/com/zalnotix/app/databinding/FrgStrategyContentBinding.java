/*
 * Inflates or wraps the frg_strategy_content layout and exposes its loading view, list and
 * pull-to-refresh container as typed final fields. Both inflate overloads end in bind. bind
 * searches below the given root for the loading view and the list, then treats the root itself as
 * the refresh container. Because the root is stored twice, as root and as refreshLayout, both
 * fields point at one object, and getRoot returns that object for a host to display.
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

public final class FrgStrategyContentBinding implements ViewBinding {

    /**
     * Holds the same object as refreshLayout whenever the binding comes from bind, so changes made
     * through either field act on one view.
     */
    @NonNull
    public final SmartRefreshLayout root;

    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The parameters come in a different order from the fields: list, loading view, root, then
     * refresh layout. Any direct caller passing them by position must keep this order.
     */
    public FrgStrategyContentBinding(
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
    public static FrgStrategyContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false, so it only supplies layout
     * parameters. Attaching is done separately by addView, which requires a non-null parent
     * whenever attachToParent is true.
     */
    @NonNull
    public static FrgStrategyContentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frg_strategy_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgStrategyContentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // Breaking out of this block skips the return and leaves id set to the lookup that failed.
        // For example, if the loading view is found but the list is not, id is still
        // R.id.recyclerView when the exception is built.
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

            // The root must itself be a SmartRefreshLayout. Because this cast runs only after both
            // children are found, a root of another type fails with ClassCastException rather than
            // the missing-view message.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            return new FrgStrategyContentBinding(recyclerView, loadingLayout,
                    refreshLayout, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
