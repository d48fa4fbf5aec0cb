/*
 * Declares the presenter contract for creating an alert from a symbol, direction, condition and
 * value, bound to AlertView.
 */
package alert

import app.alertparams.AlertCondition
import order.OrderDirection
import mvp.RxSchedulers

abstract class AlertPresenter2 : RxSchedulers<AlertView>() {
    abstract fun createAlert(
        isOnlyOnce: Boolean, symbol: String, type: OrderDirection, trigger: AlertCondition, value: Double
    )
}
