/*
 * Horizontal bar with 16dp side and 8dp vertical padding that hosts a location prompt and lets the
 * owner react to taps on it.
 */
package com.zalnotix.module.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.io.BigDecimalUtils
import app.util.ViewUtils
import com.zalnotix.module.core.R
import com.zalnotix.module.core.databinding.WidgetGpsPositionBinding

class GPSPositionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetGpsPositionBinding

    init {
        setBackgroundResource(R.color.color_B6)
        setPaddingRelative(ViewUtils.dimenToPixelSize(R.dimen.base16dp), ViewUtils.dimenToPixelSize(R.dimen.base8dp),
            ViewUtils.dimenToPixelSize(R.dimen.base16dp), ViewUtils.dimenToPixelSize(R.dimen.base8dp))
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        // The layout is inflated into this view itself, so the binding wraps children attached
        // directly to it.
        binding = WidgetGpsPositionBinding.bind(inflate(context, R.layout.widget_gps_position, this))
        BigDecimalUtils.setViewId(binding.getLocationText, "vpn_locate")
    }

    /**
     * Forwards the listener to the prompt text only; passing null removes any earlier listener.
     */
    fun setOnGetLocationListener(listener: View.OnClickListener?) {
        binding.getLocationText.setOnClickListener(listener)
    }
}
