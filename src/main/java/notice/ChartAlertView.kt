/*
 * Chart view contract extending KLineView with push state, alert info and a loading flag.
 */
package notice

import app.trade.KLineView
import com.zalnotix.module.trade.alert.model.AlertInfo

interface ChartAlertView : KLineView {
    fun setPushState(isSystemOn: Boolean, enabled: Boolean)
    fun showAlertInfo(alertInfo: AlertInfo)
    fun setLoading(loading: Boolean)
}
