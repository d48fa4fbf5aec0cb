package com.zalnotix.module.trade.position.presenter

import app.order.edit.OrderEditDetailsPresenter
import locator.ServiceLocator2
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.model.OperationEntryInfo
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.BonusApi
import com.zalnotix.module.trade.funds.model.BonusAttendInfo
import network.ServiceFactory
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import repository.AccountRepository

class CreateOrderPresenter : OrderEditDetailsPresenter() {

    /**
     * The view is updated only from the completed callback; the ?. call skips it when no view is
     * attached by then.
     */
    override fun loadCreateOrderImpression(symbol: String) {
        AccountRepository.getOperationImpression(symbol, object : CallBack<OperationImpressionInfo>() {
            override fun complete(operationImpressionInfo: OperationImpressionInfo) {
                mvpView?.showCreateOrderImpression(operationImpressionInfo)
            }
        })
    }

    /**
     * Subscribes on the IO scheduler and observes on the main thread, so showBonusDetail runs on
     * the UI thread.
     */
    override fun getBonusDetail() {
        val service = ServiceFactory.INSTANCE.create(BonusApi::class.java)
        service.bonusDetail
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseInfo<BonusAttendInfo>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(bonusAttendInfoBaseInfo: BaseInfo<BonusAttendInfo>) {
                        // A response that is not successful, like an error, leaves the view
                        // unchanged.
                        if (mvpView != null && bonusAttendInfoBaseInfo.isSuccessful) {
                            mvpView?.showBonusDetail(bonusAttendInfoBaseInfo.value)
                        }
                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }

    /**
     * Only first-launch users who are not pro trigger the request; a null provider fails the ==
     * true check and skips it.
     */
    override fun loadProAccountInfo() {
        val provider = ServiceLocator2.getInstance().userProvider
        if (provider?.isFirstLaunch == true && !provider.isPro ) {
            AccountRepository
                    .fetchOperationEntry("PRO_SELECT_LEVER")
                    .subscribe(object : Observer<BaseInfo<OperationEntryInfo>> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(operationEntryBaseInfo: BaseInfo<OperationEntryInfo>) {
                            if (operationEntryBaseInfo.isSuccessful) {
                                // Picks the first config whose position starts with
                                // "pro_select_lever", ignoring case. The view gets null when none
                                // matches or value or configure is null.
                                mvpView?.showOperationConfig(operationEntryBaseInfo.value?.configure?.find {
                                    it.position.startsWith("pro_select_lever", ignoreCase = true)
                                })
                            }
                        }

                        override fun onError(t: Throwable) {

                        }

                        override fun onComplete() {

                        }
                    })
        }
    }
}
