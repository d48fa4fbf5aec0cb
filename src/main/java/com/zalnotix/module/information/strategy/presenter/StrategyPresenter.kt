/*
 * Loads one page of strategies of a given type and hands the result to the attached view. getList
 * builds the request with a fixed page size of 10 and subscribes to it. The subscription is kept
 * in mDisposable so that disposableRequest can cancel it. A successful reply that carries a value
 * goes to showList, and any other reply only shows its message as a toast. Errors show the view's
 * load-failure state on page 1 and a toast on later pages.
 */
package com.zalnotix.module.information.strategy.presenter

import io.reactivex.SingleObserver
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ErrorMessageUtils
import com.zalnotix.module.base.utils.UiUtils
import app.util.ToastUtils
import com.zalnotix.module.core.model.BasePageInfo
import com.zalnotix.module.core.model.StrategyModel
import io.reactivex.disposables.Disposable
import network.ServiceFactory
import api.EconomicsApiService
import contract.MvpPresenter

class StrategyPresenter : MvpPresenter() {
    /**
     * Holds only the latest subscription: each getList call overwrites it, so disposableRequest
     * cancels just the most recent request.
     */
    private var mDisposable: Disposable? = null

    fun disposableRequest() {
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
    }

    /**
     * 获取策略列表
     *
     * @param type 策略类型
     */
    override fun getList(page: Int, type: String, isRefresh: Boolean) {
        UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(EconomicsApiService::class.java).getStrategyList(type, 10, page))
                .subscribe(object : SingleObserver<BaseInfo<BasePageInfo<StrategyModel>>> {
                    override fun onSubscribe(d: Disposable) {
                        mDisposable = d
                    }

                    override fun onSuccess(info: BaseInfo<BasePageInfo<StrategyModel>>) {
                        // The view may be detached by the time the reply arrives, and then the
                        // reply is dropped.
                        if (mvpView != null) {
                            if (info.isSuccessful && info.value != null) {
                                mvpView.showList(info.value!!, isRefresh)
                            } else {
                                ToastUtils.show(info.message)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // A failed first page has no list to keep, so the view shows its failure
                        // state; on later pages the loaded rows stay and only a toast appears.
                        if (page == 1) {
                            mvpView?.showLoadFailure()
                        } else {
                            ToastUtils.show(ErrorMessageUtils.getErrorMessage(e))
                        }
                    }
                })
    }
}
