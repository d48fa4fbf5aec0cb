/*
 * Inflates the item_manage_tabs layout and wraps its LinearLayout root in a ViewBinding. Both
 * inflate overloads end in bind. bind requires ivDrag and tvName to be present, in that order, and
 * otherwise throws with the missing view's resource name. The binding keeps only the root.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.trade.R;

public final class ItemManageTabsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ItemManageTabsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemManageTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemManageTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent informs the root's layout params only. When attachToParent is true the root is
        // added by addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_manage_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemManageTabsBinding bind(@NonNull View rootView) {
        // Fails with the resource name of the first required child view that is missing.
        int id;
        missingId:
        {
            id = R.id.ivDrag;
            AppCompatImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
            if (ivDrag == null) {
                break missingId;
            }

            // The root cast sits between the two checks. A missing ivDrag is reported before the
            // root type is ever checked. A non-LinearLayout root with ivDrag present fails here
            // with ClassCastException, even if tvName is also absent.
            LinearLayout rootView2 = (LinearLayout) rootView;

            id = R.id.tvName;
            ContentTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemManageTabsBinding(rootView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
