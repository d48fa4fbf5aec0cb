package trade.event

import order.OrderDirection

/**
 * Posted when a batch close of the orders of one symbol and direction starts (loading true) and
 * ends (false), so the order rows of that symbol and direction show or hide their spinner.
 */
class BatchCloseEvent(
    @JvmField val symbol: String?,
    @JvmField val direction: OrderDirection?,
    @JvmField val orderIds: List<String>,
    @JvmField val loading: Boolean,
)
