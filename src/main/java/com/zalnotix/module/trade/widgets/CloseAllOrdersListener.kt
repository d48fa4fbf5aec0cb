/*
 * Reacts to the close-all switch of a TradeItemOrdersView. When the view has a symbol and a
 * direction, it posts an OrderActionEvent on the default EventBus carrying every order id and the
 * new switch state. It then drives the thumb icon. Checked shows a loading icon that spins without
 * end through an animator stored on the view and reused across toggles, while unchecked rewinds
 * and cancels that animator and restores the close-all icon.
 */
package com.zalnotix.module.trade.widgets

import org.greenrobot.eventbus.EventBus

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import app.trade.callback.SwitchListener
import app.trade.event.OrderActionEvent
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo

class CloseAllOrdersListener(val view: TradeItemOrdersView) :
    SwitchListener {

    override fun onChanged(isChecked: Boolean, isFromLocal: Boolean) {
        if (view.symbol.isNotEmpty() && view.orderDirection != null) {
            // orders must be non-null whenever symbol and direction are set, because it is
            // unwrapped with !!.
            val orderIds = view.orders!!.map { info: OrderDetailsInfo -> info.orderInfo.orderId }
            EventBus.getDefault()
                .post(
                    OrderActionEvent(
                        view.symbol,
                        view.orderDirection!!,
                        ArrayList(orderIds),
                        isChecked
                    )
                )
        }
        val binding = view.binding
        if (!isChecked) {
            // Setting the fraction to 0 returns the thumb to 0 degrees before cancel, which on its
            // own would leave the thumb at its current angle.
            view.animator?.setCurrentFraction(0f)
            view.animator?.cancel()
            binding?.ivCloseAll?.setImageResource(R.drawable.ic_order_close_all)
        } else if (binding != null) {
            binding.ivCloseAll?.let { thumb ->
                thumb.setImageResource(R.drawable.ic_confirm_loading_gray)
                // The animator is created only on the first check, and later checks restart the
                // same instance.
                if (view.animator == null) {
                    view.animator =
                        ObjectAnimator.ofFloat(thumb, "rotation", 0f, 360f)
                }
                view.animator?.duration = 1000
                view.animator?.interpolator =
                    LinearInterpolator()
                view.animator?.repeatCount = ValueAnimator.INFINITE
                view.animator?.start()
            }
        }
    }
}
