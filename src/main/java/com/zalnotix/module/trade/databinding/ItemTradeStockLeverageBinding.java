/*
 * Binds the item_trade_stock_leverage layout, whose root must be a FrameLayout holding a TextView
 * with id tv_text. Both inflate overloads route through bind, which confirms that child exists
 * before wrapping the root; the binding exposes only the root.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class ItemTradeStockLeverageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public ItemTradeStockLeverageBinding(@NonNull FrameLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemTradeStockLeverageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTradeStockLeverageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, so the view is
        // added at most once.
        View root = inflater.inflate(R.layout.item_trade_stock_leverage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTradeStockLeverageBinding bind(@NonNull View rootView) {
        // Checks each required child; a missing one is reported by its resource name.
        int id;
        // id holds the last id checked, so a break leaves it naming the view that was not found.
        missingId: {
            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new ItemTradeStockLeverageBinding((FrameLayout) rootView);
        }
        // For example, a layout without tv_text fails with a message ending in its full resource
        // name, of the form package:id/tv_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
