/*
 * Runnable that scrolls OpenPositionActivity's main ScrollView to the bottom when run. Case 0 and
 * the default branch do the same thing, so the action value does not change the result.
 */
package trade.position.listeners;

import android.view.View;
import android.widget.ScrollView;

import com.zalnotix.module.trade.databinding.ActivityOpenPositionBinding;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;

public final class ScrollToBottomTask implements Runnable {
    public final int action;
    public final OpenPositionActivity activity;

    public ScrollToBottomTask(OpenPositionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        OpenPositionActivity activity = this.activity;
        switch (action) {
            case 0:
                OpenPositionActivity.Companion companion = OpenPositionActivity.Companion;
                // A null binding or a null ScrollView makes the run a no-op rather than throwing.
                ActivityOpenPositionBinding activityOpenPositionBinding = activity.binding;
                if (activityOpenPositionBinding != null) {
                    ScrollView svScroll = activityOpenPositionBinding.svScroll;
                    if (svScroll != null) {
                        // fullScroll jumps to the end of the content.
                        svScroll.fullScroll(View.FOCUS_DOWN);
                    }
                }
                return;
            default:
                // This branch repeats case 0 for every other action value, including the same null
                // checks.
                ActivityOpenPositionBinding activityOpenPositionBinding2 = activity.binding;
                if (activityOpenPositionBinding2 != null) {
                    ScrollView scrollView = activityOpenPositionBinding2.svScroll;
                    if (scrollView != null) {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }
                return;
        }
    }
}
