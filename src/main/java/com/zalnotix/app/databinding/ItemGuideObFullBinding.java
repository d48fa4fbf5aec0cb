/*
 * Inflates or wraps the item_guide_ob_full layout, a LinearLayout with an image, subtitle, title
 * and barrier view. Both inflate variants delegate to bind. bind requires all four children to be
 * present, checked in that order, but stores only the root. A missing child makes bind throw,
 * naming the first resource that was absent.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;

public final class ItemGuideObFullBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public ItemGuideObFullBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemGuideObFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters to the inflater, since attach is false. It is
     * attached later by addView, so attachToParent set to true requires a non-null parent.
     */
    @NonNull
    public static ItemGuideObFullBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_guide_ob_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuideObFullBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, and this is checked before any child. A wrong type
        // throws ClassCastException ahead of any missing-view message.
        LinearLayout layout = (LinearLayout) rootView;
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // Four checks run in the order image, subtitle, title, barrier. A layout with the first
        // three but no barrier ends with id set to R.id.viewBarrier.
        missingId: {
            id = R.id.ivObImg;
            ImageView ivObImg = ViewBindings.findChildViewById(rootView, id);
            if (ivObImg == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewBarrier;
            View viewBarrier = ViewBindings.findChildViewById(rootView, id);
            if (viewBarrier == null) {
                break missingId;
            }

            return new ItemGuideObFullBinding(layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
