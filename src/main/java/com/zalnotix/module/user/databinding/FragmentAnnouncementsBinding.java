/*
 * Gives typed access to the views of the fragment_announcements layout, whose root is a
 * SmartRefreshLayout. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up two child ids, and it reuses the root itself as the refresh view, so rootView and
 * smartRefresh end up as the same object.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAnnouncementsBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final RecyclerView rlList;

    /**
     * The parameter order (rlList, loadingLayout, rootView, smartRefresh) differs from the field
     * order. Callers must follow the parameters as listed, which bind does.
     */
    public FragmentAnnouncementsBinding(@NonNull RecyclerView rlList,
                                         @NonNull LoadingLayout loadingLayout,
                                         @NonNull SmartRefreshLayout rootView,
                                         @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.smartRefresh = smartRefresh;
        this.rlList = rlList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, and attaching, when requested, is done only by the
        // addView below.
        View root = inflater.inflate(R.layout.fragment_announcements, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAnnouncementsBinding bind(@NonNull View rootView) {
        // Look up each required child view; stop at the first one that is missing.
        int id;
        // A null from either lookup breaks to the throw below, with id naming the view that was
        // not found.
        missingId: {
            id = R.id.loadingLayout;
            LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            // No lookup is done here. The root itself is the refresh view, and the cast throws
            // ClassCastException if the root is not a SmartRefreshLayout.
            SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

            // The resource id is rl_list, while the field is named rlList. An exception message
            // shows the resource name.
            id = R.id.rl_list;
            RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
            if (rlList == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as smartRefresh, so both fields refer to
            // one view.
            return new FragmentAnnouncementsBinding(rlList, loadingLayout,
                    (SmartRefreshLayout) rootView, smartRefresh);
        }
        // If rl_list is missing, the message names that id, because id was reassigned just before
        // its lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
