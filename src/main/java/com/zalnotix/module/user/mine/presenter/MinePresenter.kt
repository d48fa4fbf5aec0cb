/*
 * Drives the account screen. Each method starts one request, to ApiService, AccountApi,
 * CountryApi, AccountRepository or the trade provider, and turns its outcome into view calls. The
 * methods share no state except mvpView, which is read when each result arrives, so a result that
 * comes back while mvpView is null is dropped. Several handlers fold an unsuccessful BaseInfo and
 * a transport error into one fallback, such as null, false or a none value. Others ignore failures
 * entirely.
 */
package com.zalnotix.module.user.mine.presenter

import locator.ServiceLocator2
import mvp.RxSchedulers
import api.ApiService
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.model.DepositLimitInfo
import com.zalnotix.module.core.model.EIDVVerifyStatus
import com.zalnotix.module.core.model.EmptyImplSingle
import com.zalnotix.module.core.model.NewComerActivityDisplayInfo
import com.zalnotix.module.core.model.OperationEntryInfo
import com.zalnotix.module.core.model.OperationInfo
import com.zalnotix.module.core.model.ProVerifyStatus
import com.zalnotix.module.core.model.QuizStatus
import com.zalnotix.module.core.model.ToggleInfo
import com.zalnotix.module.core.model.WithdrawLimitInfo
import com.zalnotix.module.core.provider.ITradeProvider
import com.zalnotix.module.user.info.verify.presenter.ModeDispatcher
import com.zalnotix.module.user.mine.model.AccountCloseInfo
import df.MineBasePresenter
import df.MineView
import network.ServiceFactory
import api.AccountApi
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import app.countrylist.CountryApi
import trade.provider.CallbackObserver
import app.popup.OperationCache
import repository.AccountRepository

class MinePresenter : MineBasePresenter() {
    /**
     * ModeDispatcher(11) runs on the success value before the observer sees it. The view then gets
     * a single showProVerifyStatus call: the status if the response is successful, or null for an
     * unsuccessful response or any error.
     */
    override fun getProAccountVerifyStatus() {
        UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(ApiService::class.java).getProVerifyStatus().
                doOnSuccess(ModeDispatcher(11)))
                .subscribe(object : SingleObserver<BaseInfo<ProVerifyStatus>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(baseInfo: BaseInfo<ProVerifyStatus>) {
                        val status = if (baseInfo.isSuccessful) baseInfo.value else null
                        mvpView?.showProVerifyStatus(status)
                    }

                    override fun onError(e: Throwable) {
                        mvpView?.showProVerifyStatus(null)
                    }
                })

    }


    /**
     * The success flag is passed through next to the value rather than folded into a null. A
     * failed request reports (null, false).
     */
    override fun getAccountCloseStatus() {
        ServiceFactory.INSTANCE.create(ApiService::class.java).getAccountCloseStatus()
                .compose(RxSchedulers.rxSingleSchedulerHelper())
                .subscribe(object : SingleObserver<BaseInfo<AccountCloseInfo>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(result: BaseInfo<AccountCloseInfo>) {

                        mvpView?.showAccountClose(result.value, result.isSuccessful)

                    }

                    override fun onError(e: Throwable) {
                        mvpView?.showAccountClose(null, false)
                    }
                })
    }

    /**
     * The spinner is hidden on both paths before onAccountCloseCancelled. That callback gets true
     * only when the server reports success.
     */
    override fun cancelAccountClose() {
        (mvpView as? MineView)?.showLoading()
        ServiceFactory.INSTANCE.create(ApiService::class.java).cancelAccountClose()
                .compose(RxSchedulers.rxSingleSchedulerHelper())
                .subscribe(object : SingleObserver<BaseInfo<String>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(result: BaseInfo<String>) {
                        (mvpView as? MineView)?.hideLoading()
                        mvpView?.onAccountCloseCancelled(result.isSuccessful)
                    }

                    override fun onError(e: Throwable) {
                        (mvpView as? MineView)?.hideLoading()
                        mvpView?.onAccountCloseCancelled(false)
                    }
                })
    }

    /**
     * Fallback shared by loadOperationConfig. It clears only the section that was requested: the
     * pro entry when isLoadPro is true, the operation entry list otherwise.
     */
    private fun handleFalseOrError(isLoadPro: Boolean) {
        if (isLoadPro) {
            mvpView?.setProAccountInfo(null)
        } else {
            mvpView?.showOperationEntries(null)
        }
    }

    /**
     * The flag picks both the placement key sent to the repository and the view method that gets
     * the result. A pro request never touches the operation entries, and a non-pro request never
     * touches the pro entry.
     */
    override fun loadOperationConfig(isLoadPro: Boolean) {
        AccountRepository.fetchOperationEntry(if (isLoadPro) "PRO_MINE" else "OPERATION_ENTRANCE_MINE").subscribe(object : Observer<BaseInfo<OperationEntryInfo>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(result: BaseInfo<OperationEntryInfo>) {
                val data = result.value
                if (!result.isSuccessful || data == null) {
                    handleFalseOrError(isLoadPro)
                    return
                }
                if (isLoadPro) {
                    // Takes the first entry whose position equals "pro_mine", ignoring case. With
                    // no match or a null configure list, the view gets null, the same as on the
                    // failure path.
                    var pro_mine = data.configure?.find { info -> "pro_mine".equals(info.position, true) }
                    mvpView?.setProAccountInfo(pro_mine)
                } else {
                    mvpView?.showOperationEntries(data.configure)
                }
            }

            override fun onError(e: Throwable) {
                handleFalseOrError(isLoadPro)
            }

            override fun onComplete() {}
        })
    }

    /**
     * The callback ignores the toggle data and just calls startDeposit. When complete runs is up
     * to CallbackObserver, which is built with the argument 1.
     */
    override fun loadToggleInfo() {
        (mvpView as? MineView)?.showLoading()
        val callback = object : CallBack<BaseInfo<ToggleInfo>>() {
            override fun complete(data: BaseInfo<ToggleInfo>) {
                mvpView?.startDeposit()
            }
        }
        AccountRepository.fetchToggle()
                .subscribe(CallbackObserver(callback, 1))
    }

    /**
     * Any exception thrown inside the map step, including from ModeDispatcher or the cast, reaches
     * onError, which shows the none value.
     */
    override fun getActivitiesNewComerInfo() {
        AccountRepository.fetchNewComerActivity()
                // Only the new-comer activity is fetched here; ModeDispatcher's selection turns it
                // into the display info (NONE when it failed) and keeps it in AppState.
                .map { ModeDispatcher(2).apply(BaseInfo<Any>(), it) as BaseInfo<NewComerActivityDisplayInfo> }
                .compose(RxSchedulers.rxSingleSchedulerHelper())
                .subscribe(object : SingleObserver<BaseInfo<NewComerActivityDisplayInfo>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {
                        mvpView?.showNewComerActivity(NewComerActivityDisplayInfo.none())
                    }

                    override fun onSuccess(resultInfo: BaseInfo<NewComerActivityDisplayInfo>) {
                        var info = resultInfo.value

                        // A missing value or NONE becomes none(). OLD is shown only when
                        // oldActivity exists with isShowActivity set, so OLD with isShowActivity
                        // false falls back to none(). Any other type is shown unchanged.
                        if (info == null || info.type == NewComerActivityDisplayInfo.Type.NONE) {
                            mvpView?.showNewComerActivity(NewComerActivityDisplayInfo.none())
                        } else if (info.type == NewComerActivityDisplayInfo.Type.OLD) {
                            info = info.oldActivity?.let { if (it.isShowActivity) info else null }
                            mvpView?.showNewComerActivity(info ?: NewComerActivityDisplayInfo.none())
                        } else {
                            mvpView?.showNewComerActivity(info)
                        }
                    }

                })

    }

    // Check last quiz
    override fun checkLastQuiz(isProRequest: Boolean) {
        // A successful response makes the view apply its UI state for the caller's isProRequest.
        // An unsuccessful response or an error makes no view call.
        AccountApi.getLastQuizStatus().subscribe(object : SingleObserver<BaseInfo<QuizStatus>> {
            override fun onSuccess(quizStatusBaseInfo: BaseInfo<QuizStatus>) {
                if (quizStatusBaseInfo.isSuccessful) {
                    val quizStatus = quizStatusBaseInfo.value
                    mvpView?.applyModelUiState(isProRequest)
                }
            }

            override fun onError(e: Throwable) {}

            override fun onSubscribe(d: Disposable) {}
        })
    }

    /**
     * The response's integer goes to showUnreadCount only when the call succeeds and the value is
     * non-null. Any other outcome, including an error, makes no view call.
     */
    override fun checkCSUnreadNum() {
        CountryApi.fetchBindCodeStatus().subscribe(object : Observer<BaseInfo<Int>> {
            override fun onNext(resultInfo: BaseInfo<Int>) {
                val num = resultInfo.value
                if (!resultInfo.isSuccessful || num == null) {
                    return
                }
                mvpView?.showUnreadCount(num)
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }
        })
    }

    /**
     * Fans out the "MINE" placement: the first banner if there is one, the floating button (which
     * may be null), the popups into OperationCache under the same key, and the deposit bubble when
     * present. Failures make no view call.
     */
    override fun loadMineOperationInfo() {
        val info = AccountRepository.getOperationInfo("MINE", null)
        info.subscribe(object : Observer<BaseInfo<OperationInfo>> {
            override fun onNext(resultInfo: BaseInfo<OperationInfo>) {
                val operationInfo = resultInfo.value
                if (!resultInfo.isSuccessful || operationInfo == null) {
                    return
                }
                val banners = operationInfo.banners
                if (banners != null && banners.isNotEmpty()) {
                    mvpView?.showBanner(operationInfo.banners[0])
                }
                mvpView?.showFloatingBanner(operationInfo.floatBtn)
                // The popup cache is written only while a view is attached and the list is
                // non-empty. An empty or null list never reaches save.
                if (mvpView != null && !operationInfo.pops.isNullOrEmpty()) {
                    OperationCache.getInstance().save("MINE", operationInfo.pops)
                }
                operationInfo.bubble?.run {
                    mvpView?.showDepositBubble(this)
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

        })
    }

    /**
     * Both outcomes end in refreshVerifyView, so the view refreshes whether or not the status call
     * succeeded.
     */
    override fun getEIDVVerifyStatus() {
        AccountApi.getEIDVVerifyStatus().subscribe(object : EmptyImplSingle<BaseInfo<EIDVVerifyStatus>>() {
            override fun onError(e: Throwable) {
                mvpView?.refreshVerifyView()
            }

            override fun onSuccess(baseInfo: BaseInfo<EIDVVerifyStatus>) {
                val status = baseInfo.value
                mvpView?.refreshVerifyView()
            }
        })
    }

    /**
     * Success and error code 20011 both open the help page. Any other unsuccessful code passes the
     * value, code and message to showDepositLimit. A transport error shows the throwable's message
     * instead.
     */
    override fun syncDepositData() {
        val iTradeProvider = ServiceLocator2.getInstance().tradeProvider
        iTradeProvider.fetchDepositLimit()
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe(object : Observer<BaseInfo<DepositLimitInfo>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(resultInfo: BaseInfo<DepositLimitInfo>) {
                    mvpView?.hideLoading()
                    if (resultInfo.isSuccessful) {
                        mvpView?.openHelpPage()
                        return
                    }
                    if (resultInfo.errCode == 20011) {
                        mvpView?.openHelpPage()
                    } else {
                        mvpView?.showDepositLimit(resultInfo.value, resultInfo.errCode, resultInfo.message)
                    }
                }

                override fun onError(e: Throwable) {
                    (mvpView as? MineView)?.hideLoading()
                    (mvpView as? MineView)?.showError(e.message)
                }

                override fun onComplete() {}

            })
    }

    /**
     * Shows a spinner, then hides it on every outcome before acting. Success opens withdrawal.
     * Every unsuccessful code goes to showWithdrawLimit, because no code is special-cased here the
     * way syncDepositData treats 20011.
     */
    override fun syncWithdrawData() {
        (mvpView as? MineView)?.showLoading()
        val iTradeProvider = ServiceLocator2.getInstance().tradeProvider
        iTradeProvider.fetchWithdrawLimit()
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(object : Observer<BaseInfo<WithdrawLimitInfo>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(resultInfo: BaseInfo<WithdrawLimitInfo>) {
                        mvpView?.hideLoading()
                        if (resultInfo.isSuccessful) {
                            mvpView?.openWithdraw()
                            return
                        }
                        mvpView?.showWithdrawLimit(resultInfo.value, resultInfo.errCode, resultInfo.message)
                    }

                    override fun onError(e: Throwable) {
                        (mvpView as? MineView)?.hideLoading()
                        (mvpView as? MineView)?.showError(e.message)
                    }

                    override fun onComplete() {}

                })
    }

}
