package notice

import com.zalnotix.module.trade.trade.model.DetailIndexInfo
import mvp.BaseView

/**
 * 指标概览: shows the indicator summary of one symbol.
 */
interface IndexInfoView : BaseView {
    fun showDetailInfo(indexDetailInfo: DetailIndexInfo)
}
