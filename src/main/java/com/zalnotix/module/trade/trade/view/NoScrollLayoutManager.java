/*
 * A LinearLayoutManager, vertical by default, that reports no vertical scrolling, so a
 * RecyclerView using it cannot scroll its items.
 */
package com.zalnotix.module.trade.trade.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

//禁止RecyclerView滚动
public final class NoScrollLayoutManager extends LinearLayoutManager {

    /**
     * Returning false turns off vertical scrolling only, and horizontal scrolling keeps the base
     * behaviour.
     */
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public NoScrollLayoutManager(Context context) {
        super(context);
    }
}
