/*
 * Inflates the item_order layout, whose root is a PositionItemOrderCardView, and wraps it as a
 * ViewBinding. bind does no child lookups; it just validates the root and casts it to that view
 * type.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.PositionItemOrderCardView;

public final class ItemOrderBinding implements ViewBinding {
    @NonNull
    public final PositionItemOrderCardView rootView;

    public ItemOrderBinding(@NonNull PositionItemOrderCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides the root's layout params here. Attachment is done by the addView
        // below when requested, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root not of this view type fails with ClassCastException.
        PositionItemOrderCardView rootView2 = (PositionItemOrderCardView) rootView;

        return new ItemOrderBinding(rootView2);
    }
}
