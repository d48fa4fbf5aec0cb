package app.order.edit

import java.math.BigDecimal

import com.zalnotix.module.trade.trade.model.OrderDetailsInfo

/**
 * 批量修改止盈止损的View
 *
 */

interface BatchEditOrdersView : StopLossView {
    fun onOrderDetailsLoaded(userPosition: List<OrderDetailsInfo>)
    /**
     * result is an untyped ArrayList, unlike the typed list passed to onOrderDetailsLoaded.
     */
    fun onBatchOrdersLoaded(result: ArrayList<*>)
    fun showBatchEditSuccess()
    /** The quote the batch is valued at: the sell price for buy orders, the buy price for sell orders. */
    fun showCurrentPrice(price: BigDecimal?)
}
