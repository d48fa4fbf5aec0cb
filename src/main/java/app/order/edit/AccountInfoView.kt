/*
 * Callbacks a screen implements to receive an operation entry, coupon info that may be null, two
 * verify-status signals without data, and a deposit history list.
 */
package app.order.edit

import mvp.BaseView
import com.zalnotix.module.core.model.OperationInfo
import com.zalnotix.module.trade.funds.model.AccountCouponInfo
import com.zalnotix.module.trade.funds.model.DepositHistoryInfo

interface AccountInfoView : BaseView {
    fun showAccountCoupon(data: AccountCouponInfo?)
    fun showVerifyStatus()
    fun showEidvVerifyStatus()
    fun showOperationInfo(data: OperationInfo)
    fun showDepositHistory(result: List<DepositHistoryInfo>)
}
