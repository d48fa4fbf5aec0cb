/*
 * View contract through which K-line data arrives: one KLineEntity, a list with or without a
 * refresh flag, or KLineInfo items.
 */
package app.trade

import com.github.jalvitra.klinechart.KLineEntity
import com.zalnotix.module.trade.market.model.KLineInfo
import notice.TradeBaseView

interface KLineView : TradeBaseView {
    fun showEntity(data: KLineEntity)
    fun showEntities(data: List<KLineEntity>)
    fun showEntitiesWithRefresh(data: List<KLineEntity>, refresh: Boolean)
    fun showInfos(data: List<KLineInfo>)
}
