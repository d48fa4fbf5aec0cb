/*
 * Wraps the root of the item_trade_square layout, which must itself be a TradeItemSquareView, in a
 * ViewBinding; the inflate overloads create the view and pass it to bind, which only null-checks
 * and casts it.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.trade.R;

public final class ItemTradeSquareBinding implements ViewBinding {
    @NonNull
    public final com.zalnotix.module.trade.widgets.TradeItemSquareView root;

    public ItemTradeSquareBinding(@NonNull com.zalnotix.module.trade.widgets.TradeItemSquareView rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemTradeSquareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and the caller adds it to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTradeSquareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_trade_square, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTradeSquareBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view class fails this cast with ClassCastException.
        return new ItemTradeSquareBinding((com.zalnotix.module.trade.widgets.TradeItemSquareView) rootView);
    }
}
