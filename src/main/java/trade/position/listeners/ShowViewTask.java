package trade.position.listeners;

import android.widget.FrameLayout;

import com.zalnotix.module.trade.position.view.BatchEditExecuteOrdersActivity;
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity;

/**
 * Posted task that shows the given FrameLayout. Every action value, 0 or any other, ends the same
 * way: the view set to View.VISIBLE (0).
 */
public final class ShowViewTask implements Runnable {
    public final int action;
    public final FrameLayout view;

    public ShowViewTask(FrameLayout view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        FrameLayout view = this.view;
        switch (action) {
            case 0:
                BatchEditExecuteOrdersActivity.Companion companion = BatchEditExecuteOrdersActivity.DEFAULT_INSTANCE;
                view.setVisibility(0);
                return;
            default:
                EditPendingOrderActivity.Companion companion2 = EditPendingOrderActivity.companionInstance;
                view.setVisibility(0);
                return;
        }
    }
}
