/*
 * Presenter contract, bound to NoticeView, for loading materials, strategy details and
 * impressions, building notice data from instrument details with a Context, and requesting a QR
 * code URL.
 */
package notice

import android.content.Context
import mvp.RxSchedulers
import com.zalnotix.module.trade.trade.model.InstrumentDetailInfo

abstract class NoticePresenter : RxSchedulers<NoticeView>() {
    abstract fun loadMaterialContent()
    abstract fun loadStrategyDetail(symbol: String)
    abstract fun loadOperationImpression(symbol: String)
    abstract fun generateNoticeData(context: Context, detailInfo: InstrumentDetailInfo)
    abstract fun getQRCodeUrl(symbol: String, type: String)
}
