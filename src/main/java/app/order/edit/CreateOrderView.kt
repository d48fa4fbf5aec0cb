package app.order.edit

import com.zalnotix.module.core.model.OperationEntryInfo
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.trade.coupon.CouponInfo
import com.zalnotix.module.trade.funds.model.BonusAttendInfo
import com.zalnotix.module.trade.trade.model.OrderInfo

interface CreateOrderView : StopLossView2 {
    /**
     * data is null when no pro-lever config matches (CreateOrderPresenter.loadProAccountInfo).
     */
    fun showOperationConfig(data: OperationEntryInfo.ConfigInfo?)
    fun showBonusDetail(data: BonusAttendInfo?)
    /**
     * bean may be null. Screens that show the impression override it; the others do nothing.
     */
    fun showCreateOrderImpression(bean: OperationImpressionInfo?) {
    }
    /** The order CreateOrderPresenter.createOrder opened (its coupon bound when one was chosen). */
    fun showOrderInfo(orderInfo: OrderInfo)
    /** The coupons usable for the symbol; enableAuto lets the screen pick the best one. */
    fun showCoupons(coupons: List<CouponInfo>?, enableAuto: Boolean)
    /** The order was refused for its leverage (-1062): enabled lets the screen offer another one. */
    fun setSubmitEnabled(enabled: Boolean)
    /** The order was refused for want of a price (-1013). */
    fun showNoTick()
    /** The order was refused for want of margin (-1029). */
    fun showNoEnoughMargin()
}
