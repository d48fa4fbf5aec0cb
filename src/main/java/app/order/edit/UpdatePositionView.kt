/*
 * Receives the end of a position update and its success result, which may be null.
 */
package app.order.edit

import com.zalnotix.module.trade.trade.model.OrderUpdateResult

interface UpdatePositionView : StopLossView2 {
    fun onUpdatePositionFinished()
    fun onUpdatePositionSuccess(data: OrderUpdateResult?)
}
