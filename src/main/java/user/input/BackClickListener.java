/*
 * Click listener that acts as a back button. When the clicked view's context is an Activity, it
 * calls onBackPressed. The click is tracked either way.
 */
package user.input;

import android.app.Activity;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.user.widgets.RegisterTitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class BackClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        // A view whose context is a wrapper rather than the Activity itself fails this check, so
        // the click only gets tracked.
        if (view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
