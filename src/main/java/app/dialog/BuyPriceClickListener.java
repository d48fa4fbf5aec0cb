/*
 * Handles a click on the buy-price option. When AppUtils.isDoubleClick(view) lets it through and
 * isBuy is set, it sets the chart direction to false, records a buyprice change and closes the
 * dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import analytics.EventTracker;
import app.kline.ChartSettings;
import app.util.AppUtils;

/** Switches the price side to buy and dismisses the dialog. */
public final class BuyPriceClickListener implements View.OnClickListener {

    public final boolean isBuy;
    public final Dialog dialog;

    public BuyPriceClickListener(boolean isBuy, Dialog dialog) {
        this.isBuy = isBuy;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        if (AppUtils.isDoubleClick(view)) {
            boolean isBuy = this.isBuy;
            // With isBuy false the click only reaches the two tracking calls. The sell side sets
            // the direction to true instead, in mode 1 of DismissLaterClickListener.
            if (isBuy) {
                ChartSettings.setKlineDirection(false);
                EventTracker.trackChangePrice("buyprice", "detail_quick");
                dialog.dismiss();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
