package alert

import alertmodel.AlertCondition
import alertmodel.TradeSide
import mvp.RxSchedulers

/**
 * Base for presenters that create alerts, bound to an AlertView.
 */
abstract class AlertPresenter2 : RxSchedulers<AlertView>() {
    abstract fun createAlert(
        isOnlyOnce: Boolean, symbol: String, type: TradeSide, trigger: AlertCondition, value: Double
    )
}
