/*
 * Declares five loading and status-sync operations for a presenter bound to AccountInfoView
 * through RxSchedulers.
 */
package app.order.edit

import mvp.RxSchedulers

/**
 * 个人资产
 *
 */

abstract class AccountInfoPresenter : RxSchedulers<AccountInfoView>() {
    abstract fun loadOperationInfo()
    abstract fun loadAccountCoupon()
    abstract fun syncVerifyStatus()
    abstract fun getDepositInfoList()
    abstract fun getEIDVVerifyStatus()
}
