/*
 * Handles the check box of a hot search item. It forces the box off when LoginHelper.needLogin()
 * returns true and otherwise passes changes made by the user to the item's listener.
 */
package com.zalnotix.module.trade.widgets;

import android.widget.CompoundButton;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.trade.databinding.WidgetSearchHotViewBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import ui.LoginHelper;

public final class SearchHotCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final WidgetSearchHotViewBinding binding;
    public final SearchItemHotView itemView;

    public SearchHotCheckListener(WidgetSearchHotViewBinding widgetSearchHotViewBinding, SearchItemHotView searchItemHotView) {
        binding = widgetSearchHotViewBinding;
        itemView = searchItemHotView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FTAutoTrack.trackViewOnClick(compoundButton);
        // A logged-out user cannot keep the box checked. Unchecking it here re-enters this
        // listener with isChecked false.
        if (LoginHelper.needLogin()) {
            binding.checkBox.setChecked(false);
            // Each exit path ends with the second tracker call, which keeps it paired with the
            // FTAutoTrack call at the start.
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            return;
        }
        // Only react to changes made by the user
        if (compoundButton.isPressed()) {
            SearchItemHotView itemView = this.itemView;
            SearchItemHotView.OnCheckListener listener = itemView.listener;
            if (listener != null) {
                itemView.getSymbol();
                // Changes made through setChecked do not come from a press, so they are not passed
                // on.
                listener.onCheckChanged(isChecked);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
