/*
 * Callback that receives whether a calendar add or remove request succeeded. On success, it sets
 * the item's calendar flag to the opposite of its state before the request and redraws that row in
 * the adapter.
 */
package app.foryou;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnotix.module.core.model.CalendarContent;
import com.zalnotix.module.core.model.ForYouInfo;
import com.zalnotix.module.information.foryou.model.ForYouMultipleItem;
import com.zalnotix.module.information.foryou.view.FeedForYouFragment;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ForYouCalendarToggle implements Function1<Boolean, Unit> {

    public final ForYouMultipleItem item;
    /**
     * The added state captured when the request was made, not read again when the result arrives.
     */
    public final boolean wasAdded;
    public final BaseQuickAdapter adapter;
    public final int position;

    public ForYouCalendarToggle(ForYouMultipleItem item, boolean wasAdded, BaseQuickAdapter adapter, int position) {
        this.item = item;
        this.wasAdded = wasAdded;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Unit invoke(Boolean p1) {
        boolean succeeded = p1.booleanValue();
        FeedForYouFragment.Companion companion = FeedForYouFragment.Companion;
        // On failure nothing changes and the row is not redrawn.
        if (succeeded) {
            ForYouInfo info = this.item.getInfo();
            if (info != null) {
                CalendarContent content = info.getCalendarContent();
                if (content != null) {
                    // Sets the flag from wasAdded rather than flipping its current value, so a
                    // repeated callback leaves the same state.
                    content.setAdded(!this.wasAdded);
                }
            }

            this.adapter.notifyItemChanged(this.position);
        }

        return Unit.INSTANCE;
    }
}
