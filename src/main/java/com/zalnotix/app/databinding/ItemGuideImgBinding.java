/*
 * Inflates or wraps the item_guide_img layout, whose LinearLayout root holds an image and a
 * barrier view. Both inflate overloads end in bind. bind keeps only the root. It requires both
 * children to exist and then drops the references, so callers must look them up from the root.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;

public final class ItemGuideImgBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public ItemGuideImgBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemGuideImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent only for layout parameters, because attach is passed as false.
     * Attaching is done afterwards with addView, so attachToParent set to true needs a non-null
     * parent.
     */
    @NonNull
    public static ItemGuideImgBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_guide_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuideImgBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when both children are present.
        LinearLayout layout = (LinearLayout) rootView;
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // If the image is found but the barrier is not, id stays at R.id.viewBarrier after the
        // break and the exception names it.
        missingId: {
            id = R.id.ivObImg;
            ImageView ivObImg = ViewBindings.findChildViewById(rootView, id);
            if (ivObImg == null) {
                break missingId;
            }

            id = R.id.viewBarrier;
            View viewBarrier = ViewBindings.findChildViewById(rootView, id);
            if (viewBarrier == null) {
                break missingId;
            }

            return new ItemGuideImgBinding(layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
