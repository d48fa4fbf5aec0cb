/*
 * Observes a single result for closing a position: an error dismisses loading on the dialog held
 * in first and calls submitCloseOrder on it, while success looks up orders by the orderId of the
 * result in second. Type 0 also lets the same fields print as a key/value pair.
 */
package handlers

import app.dialog.ClosePositionHandler
import com.zalnotix.module.trade.dialog.ClosePositionDialog
import com.zalnotix.module.trade.trade.model.ClosePositionResultInfo
import io.reactivex.disposables.Disposable
import app.trade.TradeOrderRepository
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers

class ResultHandler : SingleObserver<Any> {
    /**
     * Only 0 selects the key/value toString, and other values keep the default.
     */
    @JvmField
    val type: Int

    @JvmField
    var second: Any? = null

    @JvmField
    var first: Any? = null

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    constructor() {
        this.type = 0
    }

    override fun onError(th: Throwable) {
        val closePositionDialog = first as ClosePositionDialog
        ClosePositionDialog.dismissLoading(closePositionDialog)
        ClosePositionDialog.submitCloseOrder(closePositionDialog)
    }

    override fun onSubscribe(disposable: Disposable) {
    }

    override fun onSuccess(obj: Any) {
        TradeOrderRepository.queryOrders((second as ClosePositionResultInfo).orderId).observeOn(AndroidSchedulers.mainThread()).subscribe(ClosePositionHandler(this, 0))
    }

    override fun toString(): String {
        if (this.type != 0) {
            return super.toString()
        }
        // Second is printed as the key and first as the value.
        return "CssProperty{key='" + (second as String?) + "', value='" + (first as String?) + "'}"
    }
}
