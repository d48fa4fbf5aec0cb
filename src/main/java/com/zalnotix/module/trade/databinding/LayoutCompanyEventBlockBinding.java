/*
 * Binds the layout_company_event_block layout by inflating its views straight into a
 * caller-supplied parent rather than creating a root of its own. The parent then becomes the
 * binding's root, and bind confirms that a RecyclerView rvCompanyItem and a ContentTextView
 * tvEventOccurTime sit beneath it.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.trade.R;

public final class LayoutCompanyEventBlockBinding implements ViewBinding {
    @NonNull
    public final View root;

    public LayoutCompanyEventBlockBinding(@NonNull View rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutCompanyEventBlockBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is required because the inflated views are added to it and it serves as the
        // binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the non-null parent, so each call adds the layout's
        // views to it again.
        inflater.inflate(R.layout.layout_company_event_block, parent);
        // bind runs on parent, so the required-view lookups search the parent's children.
        return bind(parent);
    }

    @NonNull
    public static LayoutCompanyEventBlockBinding bind(@NonNull View rootView) {
        // Checks each required child; a missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.rvCompanyItem;
            RecyclerView rvCompanyItem = ViewBindings.findChildViewById(rootView, id);
            if (rvCompanyItem == null) {
                break missingId;
            }

            id = R.id.tvEventOccurTime;
            ContentTextView tvEventOccurTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEventOccurTime == null) {
                break missingId;
            }

            return new LayoutCompanyEventBlockBinding(rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
