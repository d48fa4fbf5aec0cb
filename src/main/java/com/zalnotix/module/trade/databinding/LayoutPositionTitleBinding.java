/*
 * Wraps the layout_position_title layout, whose root is a single BoldTextView, in a ViewBinding;
 * with no children to verify, bind only rejects null and casts.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class LayoutPositionTitleBinding implements ViewBinding {
    @NonNull
    public final BoldTextView root;

    public LayoutPositionTitleBinding(@NonNull BoldTextView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutPositionTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the view and supply its layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPositionTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets it build the root's layout params; adding is left to the
        // attachToParent branch.
        View root = inflater.inflate(R.layout.layout_position_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPositionTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another class throws ClassCastException.
        return new LayoutPositionTitleBinding((BoldTextView) rootView);
    }
}
