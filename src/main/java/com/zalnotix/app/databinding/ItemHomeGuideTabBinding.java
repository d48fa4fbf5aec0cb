/*
 * Inflates or wraps the item_home_guide_tab layout, a RelativeLayout containing a tab icon and a
 * tab name. Both inflate overloads route to bind. bind confirms both children exist and builds a
 * binding that keeps only the root. If either child is missing, bind throws with the first absent
 * resource name.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;

public final class ItemHomeGuideTabBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    public ItemHomeGuideTabBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemHomeGuideTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attach false, the parent only supplies layout parameters to the inflated view. The view
     * is attached afterwards via addView, so attachToParent set to true needs a non-null parent.
     */
    @NonNull
    public static ItemHomeGuideTabBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_guide_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeGuideTabBinding bind(@NonNull View rootView) {
        // The cast runs first, so a root that is not a RelativeLayout fails with
        // ClassCastException before either child is checked.
        RelativeLayout layout = (RelativeLayout) rootView;
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // The icon is checked before the name. If the icon exists but the name does not, id stays
        // R.id.tvTabName after the break and the message reports it.
        missingId: {
            id = R.id.ivTab;
            ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
            if (ivTab == null) {
                break missingId;
            }

            id = R.id.tvTabName;
            TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
            if (tvTabName == null) {
                break missingId;
            }

            return new ItemHomeGuideTabBinding(layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
