/*
 * Mirrors a check box's state into three places: the adapter's enabled flag, whether the
 * NumberView content is enabled, and the period bean's tempSelect. The click is also reported to
 * two analytics trackers.
 */
package app.trade.callbacks;

import android.widget.CompoundButton;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.trade.market.model.PeriodListsBean;
import com.zalnotix.module.trade.market.view.IndicatorAdapter;
import com.zalnotix.module.trade.widgets.NumberView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class IndicatorCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final IndicatorAdapter adapter;
    public final NumberView numberView;
    public final PeriodListsBean periodBean;

    public IndicatorCheckListener(IndicatorAdapter adapter, NumberView numberView, PeriodListsBean periodListsBean) {
        this.adapter = adapter;
        this.numberView = numberView;
        this.periodBean = periodListsBean;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        // The tracking calls on either side of the updates only report the click and don't change
        // the checked state.
        FTAutoTrack.trackViewOnClick(buttonView);
        this.adapter.enabled = checked;
        this.numberView.setContentEnabled(checked);
        // Only tempSelect is written. No other selection field on the bean is touched here.
        this.periodBean.tempSelect = checked;
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
