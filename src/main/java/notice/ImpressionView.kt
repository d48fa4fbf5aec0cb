/*
 * Chart view contract that shows operation or create-order impressions, either of which may be
 * null.
 */
package notice

import app.trade.KLineView
import com.zalnotix.module.core.model.OperationImpressionInfo

interface ImpressionView : KLineView {
    fun showOperationImpression(impressionInfo: OperationImpressionInfo?)
    fun showCreateOrderImpression(impressionInfo: OperationImpressionInfo?)
}
