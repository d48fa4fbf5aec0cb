/*
 * Loads one page of GPT symbol entries from the instrument-detail endpoint, then requests
 * quotations for their symbols before handing the page to the view. getData builds the paged
 * request and, on success, gathers the non-null symbols. loadQuotations waits for the quotation
 * call to end either way, then loadFinish shows or appends the page depending on isRefresh. The
 * loading indicator is shown only on refresh, but each outcome hides it.
 */
package com.zalnotix.module.trade.gpt.presenter

import android.annotation.SuppressLint
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.model.GptSymbolInfo
import com.zalnotix.module.trade.TradeApi2
import app.picker.TradeRequests
import app.util.StringUtils
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import mvp.RxSchedulers
import repository.AccountRepository
import network.ServiceFactory

class GptResultsPresenter : contract.TradePageResult() {

    /**
     * A refresh replaces the shown list and any other load appends to it; a null list is passed on
     * as null.
     */
    private fun loadFinish(data: List<GptSymbolInfo>?, isRefresh: Boolean) {
        mvpView?.let { view ->
            view.hideLoading()
            if (isRefresh) {
                view.showResults(data?.toMutableList())
            } else {
                view.appendResults(data?.toMutableList())
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun loadQuotations(symbols: String, data: List<GptSymbolInfo>, isRefresh: Boolean) {
        // The quotation result itself is discarded: success and failure both finish with the
        // original data, so a failed quotation fetch never holds back the page.
        TradeRequests.fetchQuotations(symbols)
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe({
                loadFinish(data, isRefresh)
            }, {
                loadFinish(data, isRefresh)
            })
    }

    override fun getData(page: Int, pageSize: Int, isRefresh: Boolean) {
        if (isRefresh) {
            mvpView?.showLoading()
        }
        // Page and size are sent as strings, so page 2 with size 20 becomes "2" and "20".
        val request = AccountRepository.paramsFor("INSTRUMENT_DETAIL").apply {
            put("page", page.toString())
            put("size", pageSize.toString())
        }
        UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(TradeApi2::class.java)
            .getGptSymbols(request))
            .subscribe(object : SingleObserver<BaseInfo<List<GptSymbolInfo>>> {
                override fun onError(e: Throwable) {
                    mvpView?.hideLoading()
                }

                override fun onSuccess(t: BaseInfo<List<GptSymbolInfo>>) {
                    // An unsuccessful response only hides the loading indicator and leaves the
                    // current results untouched.
                    if (!t.isSuccessful) {
                        mvpView?.hideLoading()
                        return
                    }
                    val data = t.value
                    if (!data.isNullOrEmpty()) {
                        val symbolList = ArrayList<String>()
                        // Entries with a null symbol are left out of the quotation request but are
                        // still shown.
                        data.forEach {
                            it.symbol?.let { symbol -> symbolList.add(symbol) }
                        }
                        if (symbolList.isNotEmpty()) {
                            loadQuotations(StringUtils.join(symbolList), data, isRefresh)
                        } else {
                            loadFinish(data, isRefresh)
                        }
                    } else {
                        // A null or empty page still goes through loadFinish, which passes it to
                        // the view.
                        loadFinish(data, isRefresh)
                    }
                }

                override fun onSubscribe(d: Disposable) {

                }
            })
    }
}
