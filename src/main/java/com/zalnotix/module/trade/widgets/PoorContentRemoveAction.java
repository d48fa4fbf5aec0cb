/*
 * Removes one item from a BaseQuickAdapter's data list, tells the adapter that row is gone, then
 * reports a "poor_content_quality" feedback click for the item's id. It is a Function0 callback,
 * so the removal runs only when invoke is called, not when the action is built.
 */
package com.zalnotix.module.trade.widgets;

import androidx.recyclerview.widget.RecyclerView;

import analytics.EventTracker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnotix.module.information.foryou.view.FeedForYouFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PoorContentRemoveAction implements Function0<Unit> {
    public final int kind;
    public final BaseQuickAdapter target;
    public final int position;
    public final Object payload;

    /**
     * Sets kind to 1 on every construction, so invoke always takes its single default branch.
     */
    public PoorContentRemoveAction(BaseQuickAdapter baseQuickAdapter, int position, String itemId) {
        this.kind = 1;
        this.target = baseQuickAdapter;
        this.position = position;
        this.payload = itemId;
    }

    @Override
    public final Unit invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        int position = this.position;
        RecyclerView.Adapter adapter = this.target;
        switch (kind) {
            default:
                String itemId = (String) payload;
                FeedForYouFragment.Companion companion = FeedForYouFragment.Companion;
                // The list entry must be removed before notifyItemRemoved so the adapter's count
                // already matches the shown rows; a position outside the list makes remove throw.
                this.target.getData().remove(position);
                adapter.notifyItemRemoved(position);
                EventTracker.trackRecommendFeedbackClick(position, "poor_content_quality", "news", itemId);
                return Unit.INSTANCE;
        }
    }
}
