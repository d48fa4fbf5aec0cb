/*
 * Handles one click that leaves a dialog for the batch order editing screen. It records the click
 * with both auto-track helpers, closes the dialog, stores the "batch_tpsl_clicked" flag, opens the
 * screen for the held symbol, direction and orders, and logs an action event.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.trade.position.view.BatchEditExecuteOrdersActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import analytics.EventTracker;
import order.OrderDirection;
import app.util.KeyValueStore;
import app.util.StringUtils;

public final class BatchTpslClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;
    public final String symbol;
    public final OrderDirection source;
    public final ArrayList orders;

    public BatchTpslClickListener(Dialog dialog, Activity activity, String symbol, OrderDirection source, ArrayList orders) {
        this.dialog = dialog;
        this.activity = activity;
        this.symbol = symbol;
        this.source = source;
        this.orders = orders;
    }

    @Override
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        dialog.dismiss();
        KeyValueStore.putBoolean("batch_tpsl_clicked", true, false);
        // The orders list is joined into a single string first, so the screen receives one value
        // rather than the list itself.
        BatchEditExecuteOrdersActivity.Companion.start(activity,symbol, source, StringUtils.join(orders));
        EventTracker.trackActionEvent(48, "order_extend_page", "click", "pl_batch", "", null, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
