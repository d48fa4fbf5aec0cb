/*
 * Wraps the layout_select_industry layout, whose root is itself a RecyclerView, in a ViewBinding;
 * inflate creates that view and bind null-checks and casts it, so callers reach the list directly
 * through root.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.trade.R;

public final class LayoutSelectIndustryBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;

    public LayoutSelectIndustryBinding(@NonNull RecyclerView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutSelectIndustryBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached list with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSelectIndustryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_select_industry, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSelectIndustryBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with ClassCastException if the inflated root is not a RecyclerView.
        return new LayoutSelectIndustryBinding((RecyclerView) rootView);
    }
}
