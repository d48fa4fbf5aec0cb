/*
 * Function object that passes each OrderTradePoint to the fragment's showOrderTradePointDetail.
 */
package com.zalnotix.module.trade.trade.view

import com.zalnotix.module.trade.trade.vm.OrderTradePoint

class OrderTradePointFunction(private val receiver: PositionsCloseChartFragment) : Function1<OrderTradePoint, Unit> {

    override operator fun invoke(point: OrderTradePoint) {
        receiver.showOrderTradePointDetail(point)
    }

}
