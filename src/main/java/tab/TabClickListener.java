/*
 * Click listener for one tab of a RankTabAdapter. It records the click with both analytics helpers
 * and moves the adapter's pager to this tab's position with a smooth scroll.
 */
package tab;

import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TabClickListener implements View.OnClickListener {
    public final RankTabAdapter host;
    public final int position;

    public TabClickListener(RankTabAdapter adapter, int position) {
        this.host = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        this.host.pager.setCurrentItem(this.position, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
