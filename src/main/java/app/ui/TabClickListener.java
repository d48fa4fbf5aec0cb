/*
 * Handles a click on a discover tab by moving the adapter's ViewPager to the tab's fixed position
 * with a smooth scroll, reporting the click to both analytics trackers around the page change.
 */
package app.ui;

import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.app.discover.DiscoverTabAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class TabClickListener implements View.OnClickListener {
    public final DiscoverTabAdapter adapter;
    public final int position;

    public TabClickListener(DiscoverTabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        this.adapter.getViewPager().setCurrentItem(this.position, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
