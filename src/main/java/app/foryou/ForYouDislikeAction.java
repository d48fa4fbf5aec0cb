/*
 * One Function0 that performs one of three actions, chosen by kind. Kinds 0 and 1 remove the feed
 * row at index, notify the adapter and log strategy feedback with the matching reason. Kind 2 runs
 * a regex search over text starting at index. The first constructor takes the kind from the caller
 * and stores an adapter; the second fixes kind 2 and stores a Regex.
 */
package app.foryou;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnotix.module.information.foryou.view.FeedForYouFragment;

import analytics.EventTracker;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.Unit;

public final class ForYouDislikeAction implements Function0 {

    // 0: poor quality strategy feedback, 1: uninterested strategy feedback, 2: regex match from index
    public final int kind;
    /**
     * Holds the adapter for kinds 0 and 1 and the Regex for kind 2.
     */
    public final Object target;
    public final int index;
    public final CharSequence text;

    public ForYouDislikeAction(BaseQuickAdapter adapter, int index, String text, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.index = index;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        int index = this.index;
        CharSequence text = this.text;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // The first constructor only accepts a String, so this cast holds for
                // adapter-built actions.
                String instrumentId = (String) text;
                FeedForYouFragment.Companion companion = FeedForYouFragment.Companion;
                ((BaseQuickAdapter) target).getData().remove(index);
                ((BaseQuickAdapter) target).notifyItemRemoved(index);
                EventTracker.trackRecommendFeedbackClick(index, "poor_content_quality", "strategy", instrumentId);
                return Unit.INSTANCE;
            }
            case 1: {
                String instrumentId = (String) text;
                FeedForYouFragment.Companion companion = FeedForYouFragment.Companion;
                ((BaseQuickAdapter) target).getData().remove(index);
                ((BaseQuickAdapter) target).notifyItemRemoved(index);
                EventTracker.trackRecommendFeedbackClick(index, "uninterested", "strategy", instrumentId);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 or 1 ends up here and casts target to Regex. An
            // adapter-built action given any other kind throws ClassCastException. The result is
            // the match, or null when none is found.
            default:
                Regex regex = (Regex) target;
                Regex.Companion companion = Regex.Companion;
                return regex.find(text, index);
        }
    }

    public ForYouDislikeAction(Regex regex, CharSequence text, int index) {
        this.kind = 2;
        this.target = regex;
        this.text = text;
        this.index = index;
    }
}
