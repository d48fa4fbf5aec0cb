/*
 * Wraps a click lambda in a ClickableSpan, reports each click to two tracking helpers around the
 * call, and lets an optional lambda adjust the paint after the default link styling.
 */
package app.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class LambdaClickableSpan(
    val onClickAction: (View) -> Unit,
    val drawStateAction: ((TextPaint) -> Unit)?
) : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        FTAutoTrack.trackViewOnClick(LambdaClickableSpan::class.java, widget)
        onClickAction(widget)
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The default link styling runs first, so drawStateAction can override any of it.
        super.updateDrawState(ds)
        drawStateAction?.invoke(ds)
    }
}
