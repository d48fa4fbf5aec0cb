/*
 * Loads account-side extras for the positions screen: verification status, recent deposits, the
 * account coupon and operation info. Each method issues one request and forwards what it gets to
 * mvpView through safe calls, since the view may be gone when the response arrives.
 * loadOperationInfo and loadAccountCoupon are linked: whenever no operation info can be shown, the
 * coupon is loaded instead. Failures mostly leave the view as it was, except where a handler
 * reports them explicitly.
 */
package com.zalnotix.module.trade.position.presenter

import app.order.edit.AccountInfoPresenter
import locator.ServiceLocator2
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.model.EIDVVerifyStatus
import com.zalnotix.module.core.model.EmptyImplSingle
import com.zalnotix.module.core.model.OperationInfo
import com.zalnotix.module.core.model.VerificationStatus
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.BonusApi
import com.zalnotix.module.trade.funds.model.AccountCouponInfo
import com.zalnotix.module.trade.funds.model.DepositHistoryInfo
import mvp.RxSchedulers
import network.ServiceFactory
import funds.api.FundsApi
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import repository.AccountRepository

class PositionPresenter : AccountInfoPresenter() {
    override fun getEIDVVerifyStatus() {
        val userProvider = ServiceLocator2.getInstance().userProvider
        userProvider.fetchEidvStatus()
                .subscribe(object : EmptyImplSingle<BaseInfo<EIDVVerifyStatus>>() {
                    // The response body is not passed on; the view is told to show verification
                    // status whether the fetch succeeds or fails.
                    override fun onSuccess(statusBaseInfo: BaseInfo<EIDVVerifyStatus>) {
                        mvpView?.showVerifyStatus()
                    }

                    override fun onError(e: Throwable) {
                        mvpView?.showVerifyStatus()
                    }
                })

    }

    override fun getDepositInfoList() {
        val api = ServiceFactory.INSTANCE.create(FundsApi::class.java)
        api.depositHistories
                .compose(RxSchedulers.rxSingleSchedulerHelper())
                .subscribe(object : SingleObserver<BaseInfo<MutableList<DepositHistoryInfo>>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(baseInfo: BaseInfo<MutableList<DepositHistoryInfo>>) {
                        val historyInfos = baseInfo.value
                        // A failed, null or empty history shows nothing and keeps the current
                        // view; isNullOrEmpty also smart-casts historyInfos to non-null for the
                        // call below.
                        if (baseInfo.isSuccessful && !historyInfos.isNullOrEmpty()) {
                            mvpView?.showDepositHistory(historyInfos)
                        }
                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }

    override fun loadAccountCoupon() {
        val apiService = ServiceFactory.INSTANCE.create(BonusApi::class.java)
        UiUtils.subscribeIoObserveMain(apiService.cashStatus)
                .subscribe(object : SingleObserver<BaseInfo<AccountCouponInfo>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    // An unsuccessful response leaves the view untouched, while a thrown error
                    // explicitly clears the coupon with null.
                    override fun onSuccess(accountCouponInfoBaseInfo: BaseInfo<AccountCouponInfo>) {
                        if (accountCouponInfoBaseInfo.isSuccessful) {
                            val accountCouponInfo: AccountCouponInfo? = accountCouponInfoBaseInfo.value
                            // checkCoupon is applied before display; a null value passes null to
                            // the view, as onError does.
                            mvpView?.showAccountCoupon(accountCouponInfo?.checkCoupon())
                        }
                    }

                    override fun onError(e: Throwable) {
                        mvpView?.showAccountCoupon(null)
                    }
                })
    }

    override fun loadOperationInfo() {
        AccountRepository
                .getOperationInfo("POSITIONS", null)
                .subscribe(object : Observer<BaseInfo<OperationInfo>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    // Operation info is shown only when the response succeeded and carries a
                    // value; anything else falls back to loading the account coupon.
                    override fun onNext(operationInfoBaseInfo: BaseInfo<OperationInfo>) {
                        val operationInfo: OperationInfo? = operationInfoBaseInfo.value
                        if (operationInfoBaseInfo.isSuccessful && operationInfo != null) {
                            mvpView?.showOperationInfo(operationInfo)
                        } else {
                            loadAccountCoupon()
                        }
                    }

                    // A failed request takes the same fallback as an empty response.
                    override fun onError(t: Throwable) {
                        loadAccountCoupon()
                    }

                    override fun onComplete() {

                    }
                })
    }


    override fun syncVerifyStatus() {
        val provider = ServiceLocator2.getInstance().userProvider
        provider.fetchVerificationStatus()
                .subscribe(object : Observer<BaseInfo<MutableList<VerificationStatus>>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    // Each emission, whatever its statuses, only tells the view to refresh; errors
                    // are dropped.
                    override fun onNext(listBaseInfo: BaseInfo<MutableList<VerificationStatus>>) {
                        mvpView?.showEidvVerifyStatus();
                    }

                    override fun onError(t: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })
    }
}
