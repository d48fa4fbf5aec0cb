/*
 * Wraps the layout_indicator_header layout in a ViewBinding typed as plain View, so any root view
 * class is accepted and bind checks only for null.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.trade.R;

public final class LayoutIndicatorHeaderBinding implements ViewBinding {
    @NonNull
    public final View root;

    public LayoutIndicatorHeaderBinding(@NonNull View rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutIndicatorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIndicatorHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only; the root is attached afterwards if requested.
        View root = inflater.inflate(R.layout.layout_indicator_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIndicatorHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No cast is needed because the field is typed as View.
        return new LayoutIndicatorHeaderBinding(rootView);
    }
}
