/*
 * Click listener for an order in a dialog. It closes the dialog and opens a screen chosen by the
 * order's status, passing the order id and the instrument symbol. Closed orders go to the
 * close-info screen, and every other status goes to the position update screen.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.trade.position.view.UpdatePositionsActivity;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import order.OrderStatus;

/** Opens the close details for a closed order, otherwise the position editor. */
public final class OrderDetailClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final OrderInfo order;
    public final Activity activity;

    public OrderDetailClickListener(
        Dialog dialog,
        OrderInfo order,
        Activity activity
    ) {
        this.dialog = dialog;
        this.order = order;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        // The dialog is dismissed before either activity starts.
        dialog.dismiss();
        OrderInfo order = this.order;
        // Only OrderStatus.CLOSED takes the first branch; any other status falls through to
        // UpdatePositionsActivity.
        if (order.getStatus() == OrderStatus.CLOSED) {
            PositionsCloseInfoActivity.Companion.startActivity(this.activity,
                order.getOrderId(),
                order.getInstrumentSymbol());
        } else {
            UpdatePositionsActivity.Companion.start(this.activity,
                order.getOrderId(),
                order.getInstrumentSymbol());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
