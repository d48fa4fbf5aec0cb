/*
 * Inflates the item_rank_detail layout and binds its LinearLayout root. bind casts the root first,
 * then requires rankView and tvDesc to be present in that order. A missing one makes it throw with
 * that view's resource name. Only the root is stored on the binding.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.ExpandableTextView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.SearchItemRankView;

public final class ItemRankDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ItemRankDetailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root without it being attached. The addView below
        // attaches on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_rank_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRankDetailBinding bind(@NonNull View rootView) {
        // Fails with the resource name of the first required child view that is missing.
        int id;
        missingId:
        {
            // The cast comes before both lookups, so a root that is not a LinearLayout fails with
            // ClassCastException before any missing child is reported.
            LinearLayout rootView2 = (LinearLayout) rootView;

            id = R.id.rankView;
            SearchItemRankView rankView = ViewBindings.findChildViewById(rootView, id);
            if (rankView == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            // The result is assigned to ExpandableTextView. A view with this id of another class
            // fails with ClassCastException rather than the missing-view error.
            ExpandableTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            return new ItemRankDetailBinding(rootView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
