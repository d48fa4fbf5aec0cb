/*
 * Inflates or binds the major-economic screen layout and exposes its loading layout, list, refresh
 * container and title bar as final fields. The inflate overloads create the view tree and hand it
 * to bind. bind checks four ids in order and throws on the first missing one. When all four are
 * found, bind casts the root to RelativeLayout and builds the binding.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.information.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActMajorEconomicBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts its argument to RelativeLayout, so the layout's top view
     * must be of that type.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound to R.id.refresh, a SmartRefreshLayout from the SmartRefresh library.
     */
    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final TitleView2 titleView;

    public ActMajorEconomicBinding(@NonNull RelativeLayout rootView, @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh, @NonNull TitleView2 titleView) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActMajorEconomicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActMajorEconomicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachment off so the parent only shapes the root's layout parameters;
        // addView below attaches it, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.act_major_economic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActMajorEconomicBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so breaking out leaves the failing id for the message
        // after the block.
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

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.titleView;
            TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast runs only after all four children are found, so a wrong root type fails
            // with ClassCastException instead of the missing-view message.
            return new ActMajorEconomicBinding((RelativeLayout) rootView, loadingLayout,
                    recyclerView, refresh, titleView);
        }
        // getResourceName turns the int id into a readable package:id/name string, for example one
        // ending in id/titleView when the title bar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
