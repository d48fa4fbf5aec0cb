/*
 * Inflates or wraps the item_guide_ob layout, a LinearLayout containing an image, a subtitle and a
 * title. Both inflate overloads funnel into bind. bind verifies that the three children exist, in
 * that order, and builds a binding that holds only the root. A layout lacking any of them makes
 * bind throw with the first missing resource name.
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

public final class ItemGuideObBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public ItemGuideObBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemGuideObBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attach passed as false, the parent only supplies layout parameters to the inflated
     * view. addView then attaches it, which needs a non-null parent whenever attachToParent is
     * true.
     */
    @NonNull
    public static ItemGuideObBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_guide_ob, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuideObBinding bind(@NonNull View rootView) {
        // The root type is checked first. A non-LinearLayout root fails with ClassCastException
        // before any child lookup runs.
        LinearLayout layout = (LinearLayout) rootView;
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // The three lookups run image, subtitle, title. With the image and subtitle present but no
        // title, the break leaves id at R.id.tvTitle for the message.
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

            return new ItemGuideObBinding(layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
