/*
 * Adapts a View.OnClickListener to a ClickableSpan, reporting each click to two tracking helpers,
 * one before and one after the listener.
 */
package app.util

import android.text.style.ClickableSpan
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ListenerClickableSpan(val listener: View.OnClickListener) : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        FTAutoTrack.trackViewOnClick(ListenerClickableSpan::class.java, widget)
        listener.onClick(widget)
        // Runs after the listener, so a listener that throws skips this report.
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }
}
