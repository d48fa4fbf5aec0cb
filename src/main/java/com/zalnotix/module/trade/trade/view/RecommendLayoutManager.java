/*
 * A LinearLayoutManager that reports no vertical scrolling, so a RecyclerView using it does not
 * scroll its items vertically.
 */
package com.zalnotix.module.trade.trade.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 不可滚动的linearlayout
 */
public final class RecommendLayoutManager extends LinearLayoutManager {
    public RecommendLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
