/*
 * View contract for alert-change screens: showChangeAlerts and each setter take isBuy and needJust
 * flags, while showMonitors accepts a nullable list with nullable entries.
 */
package alert

import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.alert.model.MonitorInfo
import mvp.BaseView

interface ChangeAlertView : BaseView {
    fun showChangeAlerts(isBuy: Boolean, needJust: Boolean, baseInfo: BaseInfo<MonitorInfo>)
    fun showMonitors(monitors: List<MonitorInfo?>?)
    fun setQuickMode(isBuy: Boolean, needJust: Boolean, isQuick: Boolean)
    fun setAlertEnabled(isBuy: Boolean, needJust: Boolean, enabled: Boolean)
}
