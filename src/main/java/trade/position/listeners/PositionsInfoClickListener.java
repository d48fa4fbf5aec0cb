/*
 * Click handler for PositionsInfoFragment that opens bottom tip dialogs on the fragment's
 * activity. Action 0 shows the position-move explanation with an empty title. Any other code, on a
 * double click, shows overnight funding details whose text depends on the instrument. Both paths
 * are tracked by FTAutoTrack before and SensorsDataAutoTrackHelper after.
 */
package trade.position.listeners;

import android.view.View;

import app.action.DialogHelper;
import app.dispatch.SdkInitTask;
import app.util.AppUtils;
import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.position.view.PositionsInfoFragment;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class PositionsInfoClickListener implements View.OnClickListener {
    public final int action;
    public final PositionsInfoFragment fragment;

    public PositionsInfoClickListener(PositionsInfoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        PositionsInfoFragment fragment = this.fragment;
        switch (action) {
            case 0:
                PositionsInfoFragment.Companion companion = PositionsInfoFragment.Companion;
                FTAutoTrack.trackViewOnClick(view);
                // This dialog opens on every click, with no fast-click or double-click check.
                DialogHelper.showSimpleBottomTipDialog(fragment.activity, "", fragment.getString(R.string.position_move_open_des));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                PositionsInfoFragment.Companion companion2 = PositionsInfoFragment.Companion;
                FTAutoTrack.trackViewOnClick(view);
                if (AppUtils.isDoubleClick(view)) {
                    OrderDetailsInfo orderDetailsInfo = fragment.getOrderDetailsInfo();
                    // Without order details nothing is shown, though the click is still tracked.
                    if (orderDetailsInfo != null) {
                        String title = fragment.getString(R.string.trade_info_overnight_funding);
                        InstrumentInfo instrumentInfo = orderDetailsInfo.instrumentInfo;
                        // The body is passed to SdkInitTask.concat3 from three parts: the
                        // overnight funding title, a newline, and a description. The description
                        // is the part text when isPartOvernight is true, or the full text when it
                        // is false or instrumentInfo is null.
                        String body = SdkInitTask.concat3(title, "\n",
                                fragment.getString(instrumentInfo != null && instrumentInfo.isPartOvernight()
                                        ? R.string.trade_info_overnight_funding_part_new
                                        : R.string.trade_info_overnight_funding_full_new));
                        // The dialog title is a separate hint string, so the funding title appears
                        // again inside the body.
                        DialogHelper.showSimpleBottomTipDialog(fragment.activity, fragment.getString(R.string.hint_overnight_funding), body);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
