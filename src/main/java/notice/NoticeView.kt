/*
 * View contract for notice screens: materials, a nullable surprise notice plus a list of prompt
 * notices, optional strategy and impression info, and a QR code with type and optional price.
 */
package notice

import mvp.BaseView
import com.zalnotix.module.core.model.InstrumentNoticeInfo
import com.zalnotix.module.core.model.MaterialResponseInfo
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.trade.trade.model.StrategyPeriodInfo

interface NoticeView : BaseView {
    fun showMaterial(materials: MaterialResponseInfo)
    fun showNotices(surpriseInfo: InstrumentNoticeInfo?, promptInfos: List<InstrumentNoticeInfo>)
    fun showStrategyDetail(strategyInfo: StrategyPeriodInfo?)
    fun showOperationImpression(impressionInfo: OperationImpressionInfo?)
    fun showQrCode(qrCode: String, type: String, price: String?)
}
