/*
 * Works out the profit for a close notification and passes it to TradeActions.notifyCloseTrade. It
 * uses the first returned order's profit plus overnight funding, or defaultProfit when the
 * response failed or held no orders.
 */
package app.picker

import android.content.Context
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
import java.math.BigDecimal

class OrderProfitObserver(
    val defaultProfit: BigDecimal,
    val context: Context,
    val instrumentSymbol: String,
    val quantity: BigDecimal?,
    val orderIds: List<String>,
) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {}

    /**
     * Errors are ignored, so no notification is sent when the request fails.
     */
    override fun onError(e: Throwable) {}

    override fun onNext(response: Any) {
        val baseInfo = response as BaseInfo<List<OrderInfo>>
        val profit = if (baseInfo.isSuccessful && !baseInfo.value.isNullOrEmpty()) {
            // Only the first order is used. For example, profitOrLoss of -12.50 plus
            // overnightFunding of -0.30 gives -12.80.
            val order = baseInfo.value!![0]
            order.profitOrLoss.add(order.overnightFunding)
        } else {
            defaultProfit
        }
        TradeActions.notifyCloseTrade(
            context,
            instrumentSymbol,
            quantity,
            profit,
            orderIds,
            false,
        )
    }
}
