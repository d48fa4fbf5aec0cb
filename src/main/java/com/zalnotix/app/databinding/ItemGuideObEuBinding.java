/*
 * Inflates or wraps the item_guide_ob_eu layout, a LinearLayout holding an image, a title and two
 * further text views. Both inflate overloads end in bind. bind requires all four children, checked
 * in a fixed order, and keeps only the root in the binding. A missing child makes bind throw with
 * the resource name of the first one absent.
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

public final class ItemGuideObEuBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public ItemGuideObEuBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemGuideObEuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater with attach false, so it only supplies layout
     * parameters. Attaching happens afterwards through addView, which needs a non-null parent when
     * attachToParent is true.
     */
    @NonNull
    public static ItemGuideObEuBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_guide_ob_eu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuideObEuBinding bind(@NonNull View rootView) {
        // Casting before the lookups means a root of the wrong type fails with ClassCastException
        // even if every child exists.
        LinearLayout layout = (LinearLayout) rootView;
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // The checks run image, bottom text, title, top text. If only the top text is missing, all
        // three earlier checks pass and id is R.id.tvTop at the break.
        missingId: {
            id = R.id.ivObImg;
            ImageView ivObImg = ViewBindings.findChildViewById(rootView, id);
            if (ivObImg == null) {
                break missingId;
            }

            id = R.id.tvBottom;
            TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTop;
            TextView tvTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            return new ItemGuideObEuBinding(layout);
        }
        // Reached only through a break; getResourceName turns the failing id into a
        // package:type/name string for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
