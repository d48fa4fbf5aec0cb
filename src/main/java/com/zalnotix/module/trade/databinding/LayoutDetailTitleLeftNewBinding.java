/*
 * Binds the layout_detail_title_left_new layout: a RelativeLayout root that must contain a
 * SwipeTextView tvSubTitle and a BoldTextView tvTitle. The inflate overloads inflate the root and
 * pass it to bind, which checks tvSubTitle and then tvTitle, returning the binding if both exist
 * and otherwise throwing NullPointerException with the absent view's resource name.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.SwipeTextView;
import com.zalnotix.module.trade.R;

public final class LayoutDetailTitleLeftNewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    public LayoutDetailTitleLeftNewBinding(@NonNull RelativeLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutDetailTitleLeftNewBinding inflate(@NonNull LayoutInflater inflater) {
        // The resulting root is detached and has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDetailTitleLeftNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_detail_title_left_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDetailTitleLeftNewBinding bind(@NonNull View rootView) {
        // Checks each required child; a missing one is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup jump past the return to the shared error path.
        missingId: {
            id = R.id.tvSubTitle;
            SwipeTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            // Reached only when tvSubTitle was found, so a failure from here names tvTitle.
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutDetailTitleLeftNewBinding((RelativeLayout) rootView);
        }
        // getResourceName turns the saved id into a name of the form package:id/tvTitle for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
