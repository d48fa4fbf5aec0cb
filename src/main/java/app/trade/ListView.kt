package app.trade

import com.zalnotix.module.trade.market.model.IndicatorInfo
import mvp.BaseView

/**
 * Receives the chart indicators in two lists: the main-chart ones (showItems) and the sub-chart
 * ones (appendItems).
 */
interface ListView : BaseView {
    fun showItems(indicatorInfos: ArrayList<IndicatorInfo>)
    fun appendItems(indicatorInfos: ArrayList<IndicatorInfo>)
}
