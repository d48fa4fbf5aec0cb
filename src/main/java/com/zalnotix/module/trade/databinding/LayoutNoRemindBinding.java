/*
 * Binds the layout_no_remind layout, a ConstraintLayout root that must contain an ImageView
 * iv_no_found and a TextView tv_msg, the same ids and types LayoutNoFoundBinding checks in its own
 * layout. inflate builds the root and delegates to bind, which verifies both children before
 * wrapping the root.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class LayoutNoRemindBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public LayoutNoRemindBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutNoRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoRemindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_no_remind, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true; a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoRemindBinding bind(@NonNull View rootView) {
        // Checks each required child; a missing one is reported by its resource name.
        int id;
        // The label marks the block that a failed lookup escapes, carrying its id to the error
        // path below.
        missingId: {
            id = R.id.iv_no_found;
            ImageView ivNoFound = ViewBindings.findChildViewById(rootView, id);
            if (ivNoFound == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new LayoutNoRemindBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
