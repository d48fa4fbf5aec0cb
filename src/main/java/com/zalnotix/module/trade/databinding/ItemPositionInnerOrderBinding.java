/*
 * Inflates the item_position_inner_order layout and wraps its PositionInnerOrderView root in a
 * ViewBinding. bind has no children to check, so it only rejects a null root and casts it to that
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
import com.zalnotix.module.trade.widgets.PositionInnerOrderView;

public final class ItemPositionInnerOrderBinding implements ViewBinding {
    @NonNull
    public final PositionInnerOrderView rootView;

    public ItemPositionInnerOrderBinding(@NonNull PositionInnerOrderView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPositionInnerOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPositionInnerOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but never attaches. Attachment happens in
        // addView only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_position_inner_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPositionInnerOrderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another view type fails here with ClassCastException.
        PositionInnerOrderView rootView2 = (PositionInnerOrderView) rootView;

        return new ItemPositionInnerOrderBinding(rootView2);
    }
}
