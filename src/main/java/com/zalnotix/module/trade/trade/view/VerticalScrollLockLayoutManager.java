package com.zalnotix.module.trade.trade.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 锁定垂直方向滚动布局管理器
 */
public final class VerticalScrollLockLayoutManager extends LinearLayoutManager {

    /**
     * Creates a vertical {@link LinearLayoutManager}
     *
     * @param context Current context, will be used to access resources.
     */
    public VerticalScrollLockLayoutManager(Context context) {
        super(context);
    }

    /**
     * Returning false blocks vertical drags and flings, so rows below the visible height cannot be
     * scrolled into view.
     */
    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
