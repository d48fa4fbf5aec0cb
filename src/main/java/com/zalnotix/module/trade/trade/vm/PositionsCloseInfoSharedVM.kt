/*
 * Shares position-close screen state through LiveData holders for order details, K-line entities,
 * chart series, market events and quotation. Rx subscriptions added to disposables are disposed
 * when the ViewModel is cleared.
 */
package com.zalnotix.module.trade.trade.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.jalvitra.klinechart.KLineEntity
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import chart.ChartEvent
import lambdas.MultiCaseSupplierK
import io.reactivex.disposables.CompositeDisposable

class PositionsCloseInfoSharedVM : ViewModel() {
    val orderDetails = MutableLiveData<OrderDetailsInfo>()

    /**
     * K线
     */
    val klineEntities = MutableLiveData<List<KLineEntity>>()

    val chartSeries = MutableLiveData<List<OrderTradePoint>>()

    val marketData = MutableLiveData<ChartEvent>()

    val quotation = MutableLiveData<QuotationInfo>()

    val disposables = CompositeDisposable()

    /**
     * The supplier runs once, on the first read of lazyValue.value, and the result is cached; the
     * default lazy mode synchronizes that first run.
     */
    val lazyValue = lazy(MultiCaseSupplierK(2))

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
