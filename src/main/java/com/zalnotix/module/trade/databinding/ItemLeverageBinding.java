/*
 * Inflates the item_leverage layout and binds its LinearLayout root. The inflate overloads pass
 * the new view to bind. bind checks six required children in a fixed order (divider, ivSelected,
 * tvExtra, tvFreezeTime, tvMargin, tvNormal) and throws on the first one absent. Only the root is
 * kept on the binding.
 */
package com.zalnotix.module.trade.databinding;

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

import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.trade.R;

public final class ItemLeverageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ItemLeverageBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeverageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeverageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching while parent still shapes the root's
        // layout params. Attachment happens in addView when requested, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_leverage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeverageBinding bind(@NonNull View rootView) {
        // Fails with the resource name of the first required child view that is missing.
        int id;
        missingId:
        {
            // id is updated ahead of every lookup so the failure path names the right view. If
            // only tvFreezeTime is absent, the first three checks pass and id is left at
            // R.id.tvFreezeTime.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tvExtra;
            TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvExtra == null) {
                break missingId;
            }

            id = R.id.tvFreezeTime;
            TextView tvFreezeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFreezeTime == null) {
                break missingId;
            }

            id = R.id.tvMargin;
            // The result is assigned to ContentTextView. A view with this id of an unrelated class
            // fails with ClassCastException rather than the missing-view error.
            ContentTextView tvMargin = ViewBindings.findChildViewById(rootView, id);
            if (tvMargin == null) {
                break missingId;
            }

            id = R.id.tvNormal;
            TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvNormal == null) {
                break missingId;
            }

            // Reached only when all six children exist; the root itself must be a LinearLayout or
            // the cast throws.
            return new ItemLeverageBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
