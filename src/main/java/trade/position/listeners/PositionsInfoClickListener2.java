/*
 * Serves two clickable views on the positions info screen, picked by the action passed to the
 * constructor. Action 0 shows a bottom tip dialog with the executed-order-price explanation. Any
 * other value shows a toast with the order's position ID. Both paths call FTAutoTrack first and
 * SensorsDataAutoTrackHelper last around their work.
 */
package trade.position.listeners;

import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.position.view.PositionsInfoFragment;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.action.DialogHelper;
import app.picker.OrderUtils;
import app.util.AppUtils;

public final class PositionsInfoClickListener2 implements View.OnClickListener {
    /**
     * Set once at construction; only 0 has its own case, so 1 and -5 both take the order-ID toast
     * path.
     */
    public final int action;
    public final PositionsInfoFragment fragment;

    public PositionsInfoClickListener2(PositionsInfoFragment positionsInfoFragment, int action) {
        this.action = action;
        this.fragment = positionsInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PositionsInfoFragment fragment = this.fragment;
                PositionsInfoFragment.Companion companion = PositionsInfoFragment.Companion;
                FTAutoTrack.trackViewOnClick(view);
                // The tip is shown on every click, with no click check, using the fragment's
                // activity and two string resources.
                DialogHelper.showSimpleBottomTipDialog(fragment.activity, fragment.getString(R.string.title_illustrate), fragment.getString(R.string.excuted_order_price_desc));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                PositionsInfoFragment infoFragment = this.fragment;
                PositionsInfoFragment.Companion companion2 = PositionsInfoFragment.Companion;
                FTAutoTrack.trackViewOnClick(view);
                // The toast appears only when AppUtils.isDoubleClick returns true for this view
                // and the fragment still has order details; otherwise only the two trackers run.
                if (AppUtils.isDoubleClick(view)) {
                    OrderDetailsInfo orderDetailsInfo = infoFragment.getOrderDetailsInfo();
                    if (orderDetailsInfo != null) {
                        OrderUtils.showPositionIdToast(infoFragment.context, orderDetailsInfo.orderInfo.getOrderId());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
