/*
 * View contract that receives one AlertInfo to display.
 */
package alert

import mvp.BaseView
import com.zalnotix.module.trade.alert.model.AlertInfo

interface AlertView : BaseView {
    fun showAlert(alertInfo: AlertInfo)
}
