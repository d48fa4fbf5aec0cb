/*
 * Refreshes the open-position screen once the Boolean callback completes, ignoring the value
 * passed in. It always recomputes the insufficient-margin state, sets the tip's visibility and
 * refreshes the submit button, in that order.
 */
package com.zalnotix.module.trade.position.view

import android.view.View
import com.zalnotix.module.core.model.CallBack
import java.math.BigDecimal

class OpenPositionCallback(private val activity: OpenPositionActivity) : CallBack<Boolean>() {
    override fun complete(o: Boolean?) {
        if (activity.userProvider.isMarginTipDisabled()) {
            activity.updateInsufficientMarginState()
            activity.binding?.insufficientMarginTip?.visibility = View.GONE
            activity.refreshSubmitButton()
            return
        }
        activity.updateInsufficientMarginState()
        // The tip shows only when insufficientMargin is set and margin is not zero. A null margin
        // falls back to -1, which is nonzero, so the tip still shows. A margin of exactly 0 hides
        // it.
        activity.binding?.insufficientMarginTip?.visibility =
            if (activity.insufficientMargin && (activity.margin?.compareTo(
                    BigDecimal(0)
                ) ?: -1) != 0
            ) View.VISIBLE else View.GONE
        activity.refreshSubmitButton()

    }
}
