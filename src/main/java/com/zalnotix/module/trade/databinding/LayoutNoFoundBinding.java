/*
 * Binds the layout_no_found layout: a ConstraintLayout root that must contain an ImageView
 * iv_no_found and a TextView tv_msg. Both inflate overloads pass the inflated root to bind, which
 * checks those two children in order and wraps the root, or throws NullPointerException naming the
 * first one missing.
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

public final class LayoutNoFoundBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public LayoutNoFoundBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutNoFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoFoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only; attaching is decided by attachToParent below.
        View root = inflater.inflate(R.layout.layout_no_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoFoundBinding bind(@NonNull View rootView) {
        // Checks each required child; a missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out with id still set to the view being looked for.
        missingId: {
            id = R.id.iv_no_found;
            ImageView ivNoFound = ViewBindings.findChildViewById(rootView, id);
            if (ivNoFound == null) {
                break missingId;
            }

            // Checked only after iv_no_found is found, so when both are absent the message names
            // iv_no_found.
            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // A root of another class throws ClassCastException.
            return new LayoutNoFoundBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
