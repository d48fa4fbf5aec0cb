/*
 * Acts as a dialog callback whose behavior depends on actionType and the target it holds. For type
 * 0, onClick records an event, then either finishes all activities or navigates to the login
 * route, and dismisses the fragment's login dialog. Any other type resets a QuickCloseView. test
 * reports a ZalnotixPriceView's sell or buy change.
 */
package com.zalnotix.module.core.web

import android.view.View
import app.util.ActivityStackManager
import app.util.DialogUtils
import analytics.EventTracker
import com.zalnotix.module.trade.widgets.ZalnotixPriceView
import com.zalnotix.module.trade.widgets.QuickCloseView

class WebActionHandler(val actionType: Int, val target: Any, val flag: Boolean) :
    DialogUtils.ActionCallback, dh.p_2<Long>, DialogUtils.DialogButtonListener {

    /**
     * This constructor fixes actionType to 2, which onClick handles in its else branch.
     */
    constructor(single: Boolean, target: QuickCloseView) : this(2, target, single)

    /**
     * Valid only when target is a ZalnotixPriceView. t is ignored, and flag picks sell over buy.
     */
    override fun test(t: Long): Boolean {
        val priceView = target as ZalnotixPriceView
        return if (flag) priceView.isSellChanged else priceView.isBuyChanged
    }

    override fun onClick() {
        when (actionType) {
            0 -> {
                val fragment = target as WebViewFragment
                EventTracker.trackEvent("overtimeLogin", "open", "app", "login")
                if (flag) {
                    ActivityStackManager.getInstance().finishAll()
                } else {
                    s.a_2.b()
                    s.a_2.a("/user/loginActivity").navigation()
                }
                fragment.loginDialog.dismiss()
            }
            else -> {
                val quickCloseView = target as QuickCloseView
                // Only when flag is false is the switch unchecked without firing its listener and
                // the layout hidden; otherwise the view stays unchanged.
                if (!flag) {
                    quickCloseView.binding?.quickCloseSwitch?.setCheckedNoEvent(false)
                    quickCloseView.binding?.quickCloseLayout?.visibility = View.GONE
                }
            }
        }
    }
}
