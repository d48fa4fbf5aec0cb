/*
 * Chart presenter contract that adds push options, notification settings and alert creation with
 * the same parameters as AlertPresenter2.
 */
package notice

import app.alertparams.AlertCondition
import order.OrderDirection
import com.zalnotix.module.trade.market.presenter.BaseChartPresenter

abstract class ChartAlertPresenter : BaseChartPresenter<ChartAlertView>() {
    abstract fun setPushOption()
    abstract fun loadNotificationSets()
    abstract fun createAlert(
        isOnlyOnce: Boolean, symbol: String, type: OrderDirection, trigger: AlertCondition, value: Double
    )
}
