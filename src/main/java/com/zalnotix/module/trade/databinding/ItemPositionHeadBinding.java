/*
 * Inflates the item_position_head layout and exposes its PositionItemHeadView root through a
 * ViewBinding. With no child views to verify, bind only rejects a null root and casts it.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.PositionItemHeadView;

public final class ItemPositionHeadBinding implements ViewBinding {
    @NonNull
    public final PositionItemHeadView rootView;

    public ItemPositionHeadBinding(@NonNull PositionItemHeadView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPositionHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPositionHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets parent shape the root's layout params. The conditional
        // addView then attaches it, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_position_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPositionHeadBinding bind(@NonNull View rootView) {
        // Checked even though the parameter is annotated @NonNull, so a null root fails with the
        // message rootView instead of at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        PositionItemHeadView rootView2 = (PositionItemHeadView) rootView;

        return new ItemPositionHeadBinding(rootView2);
    }
}
