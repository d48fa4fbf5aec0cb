/*
 * Deposit prompt card: a ScrollView that inflates its layout into itself and tags its two buttons
 * with fixed ids through BigDecimalUtils. Callers fill the deposit carousel through
 * setCarouselData.
 */
package com.zalnotix.module.trade.position.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.WidgetPositionDepositViewBinding
import com.zalnotix.module.trade.funds.model.DepositHistoryInfo
import app.io.BigDecimalUtils

class PositionDepositView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var guideShown = false

    /**
     * Initialized before the init block runs, since property initializers and init blocks execute
     * in declaration order, so init can use it.
     */
    val binding: WidgetPositionDepositViewBinding =
        WidgetPositionDepositViewBinding.bind(
            View.inflate(
                context, R.layout.widget_position_deposit_view, this
            )
        )

    init {
        // Stretches the content to at least the view's height when it is shorter.
        isFillViewport = true

        binding.apply {
            // These string ids are handed to BigDecimalUtils.setViewId as they are, so renaming them changes
            // what it records for the buttons.
            BigDecimalUtils.setViewId(positiveButton, "startdepositing")
            BigDecimalUtils.setViewId(negativeButton, "deposithelp")
            positiveButton.setOnClickListener {

            }
            negativeButton.setOnClickListener {

            }
        }
    }

    fun setCarouselData(infoList: List<DepositHistoryInfo>) {
        binding?.depositCarousel?.setData(infoList)
    }
}
