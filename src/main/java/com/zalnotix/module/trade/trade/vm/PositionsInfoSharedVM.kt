/*
 * Shares order details and chart market events as plain LiveData, with no loading or error state.
 */
package com.zalnotix.module.trade.trade.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import chart.ChartEvent

class PositionsInfoSharedVM : ViewModel() {
    val orderDetails = MutableLiveData<OrderDetailsInfo>()

    val marketData = MutableLiveData<ChartEvent>()
}
