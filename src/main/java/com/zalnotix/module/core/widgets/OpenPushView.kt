package com.zalnotix.module.core.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.dialog.ClickDispatcher
import app.util2.ViewUtils2
import com.zalnotix.module.core.R
import com.zalnotix.module.core.databinding.LayoutOpenPushBinding

@SuppressLint("SetTextI18n")
class OpenPushView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var pushEnabled = false

    /** Set once the user closes the hint (ClickDispatcher case 8). */
    var isClosed = false

    /**
     * Relative padding of 11dp at start and end and 8dp at top and bottom, so it mirrors under
     * RTL.
     */
    init {
        setBackgroundResource(R.color.color_B6)
        setPaddingRelative(
            ViewUtils2.dimenToPixelSize(R.dimen.base11dp),
            ViewUtils2.dimenToPixelSize(R.dimen.base8dp),
            ViewUtils2.dimenToPixelSize(R.dimen.base11dp),
            ViewUtils2.dimenToPixelSize(R.dimen.base8dp)
        )
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        val view = inflate(context, R.layout.widget_open_push, this)
        val binding = LayoutOpenPushBinding.bind(view)

        binding?.apply {
            // Text comes from a string resource in code and overrides any text in the layout.
            tvShowText.text = context.getString(R.string.alert_push_close)
        }
        // Close taps go through ClickDispatcher with this view and code 8.
        binding?.imgClose?.setOnClickListener( ClickDispatcher(this, 8))
    }
}
