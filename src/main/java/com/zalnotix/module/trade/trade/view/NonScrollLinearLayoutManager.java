/*
 * A LinearLayoutManager with vertical scrolling turned off.
 */
package com.zalnotix.module.trade.trade.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final boolean canScrollVertically() {
        // Returning false makes RecyclerView ignore vertical scroll requests and drags.
        return false;
    }

    public NonScrollLinearLayoutManager(Context context) {
        super(context);
    }
}
