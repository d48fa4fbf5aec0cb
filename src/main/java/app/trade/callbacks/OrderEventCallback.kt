/*
 * Receives order changes as a Disposable, amount updates that may be null, and quick-close
 * results.
 */
package app.trade.callbacks

import com.zalnotix.module.trade.trade.model.QuickCloseResult

import io.reactivex.disposables.Disposable

import java.math.BigDecimal

interface OrderEventCallback {
    fun onOrderChanged(order: Disposable)
    fun onAmountChanged(amount: BigDecimal?)
    fun onQuickCloseResult(result: QuickCloseResult)
}
