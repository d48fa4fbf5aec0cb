/*
 * Positive-button callback for EditPendingOrderActivity that closes the activity. The action code
 * decides whether the order-updated flag is cleared first.
 */
package trade.position.listeners;

import app.util.DialogHelper;
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity;

public final class EditPendingOrderCallback implements DialogHelper.PositiveCallback, DialogHelper.NegativeCallback {
    public final int action;
    public final EditPendingOrderActivity activity;

    public EditPendingOrderCallback(EditPendingOrderActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // app.util.DialogHelper.PositiveCallback
    public final void onAction() {
        // Action 0 only calls finish. Every other value first calls setOrderUpdated(false) and
        // then finish, so the flag is set while the activity is still open.
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            default:
                EditPendingOrderActivity activity = this.activity;
                activity.setOrderUpdated(false);
                activity.finish();
                return;
        }
    }
}
