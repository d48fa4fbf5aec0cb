/*
 * Presenter contract, bound to ChangeAlertView, for loading a symbol's alert state and opening,
 * closing or updating its alerts; ids passed to close and update may be null.
 */
package alert

import mvp.RxSchedulers
import order.OrderDirection

abstract class ChangeAlertPresenter : RxSchedulers<ChangeAlertView>() {

    abstract fun loadAlertsState(symbol: String)
    abstract fun openChangeAlert(symbol: String, isQuick: Boolean, isKeepAlert: Boolean, alertType: OrderDirection)
    abstract fun closeChangeAlert(symbol: String, id: String?, isQuick: Boolean, isBuy: Boolean)
    abstract fun updateChangeAlert(symbol: String, ids: Array<String?>, isKeepAlert: Boolean, isBuy: Boolean)

}
