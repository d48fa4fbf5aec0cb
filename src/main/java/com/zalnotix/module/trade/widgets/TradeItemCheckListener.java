/*
 * Passes every check change of a TradeItemRecView's box to the item's callback, together with the
 * item's symbol, between the two tracker calls.
 */
package com.zalnotix.module.trade.widgets;

import android.widget.CompoundButton;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TradeItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TradeItemRecView recView;

    public TradeItemCheckListener(TradeItemRecView tradeItemRecView) {
        recView = tradeItemRecView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FTAutoTrack.trackViewOnClick(compoundButton);
        TradeItemRecView recView = this.recView;
        TradeItemRecView.TradeFavRecItemCallback callback = recView.getCallback();
        // The callback is read on each event. If none is set, the change is only tracked.
        if (callback != null) {
            callback.onFavChanged(recView.getSymbol(), isChecked);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
