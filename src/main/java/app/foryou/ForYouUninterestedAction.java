/*
 * Removes the calendar feed row at a fixed position from the adapter and logs "uninterested"
 * feedback for it. The data is removed before notifyItemRemoved so the adapter's count matches
 * what it is told.
 */
package app.foryou;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnotix.module.information.foryou.view.FeedForYouFragment;

import analytics.EventTracker;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ForYouUninterestedAction implements Function0 {

    public final BaseQuickAdapter adapter;
    public final int position;
    public final String text;

    public ForYouUninterestedAction(BaseQuickAdapter adapter, int position, String text) {
        this.adapter = adapter;
        this.position = position;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        FeedForYouFragment.Companion companion = FeedForYouFragment.Companion;
        BaseQuickAdapter adapter = this.adapter;
        int position = this.position;
        // The position is captured at construction, so earlier removals can shift which row it
        // hits.
        adapter.getData().remove(position);
        adapter.notifyItemRemoved(position);
        EventTracker.trackRecommendFeedbackClick(position, "uninterested", "calendar", this.text);
        return Unit.INSTANCE;
    }
}
