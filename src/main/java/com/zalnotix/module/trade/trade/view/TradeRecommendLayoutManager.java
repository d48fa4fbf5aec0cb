/*
 * A linear layout manager that refuses vertical scrolling, so the list shows only the rows it lays
 * out for the current page.
 */
package com.zalnotix.module.trade.trade.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class TradeRecommendLayoutManager extends LinearLayoutManager {
    public TradeRecommendLayoutManager(Context context) {
        super(context);
    }
    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
