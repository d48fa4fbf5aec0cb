/*
 * Loads a page of GPT symbols for the result view, then waits for translations and quotations of
 * those symbols before handing the page to the view. getData starts the request, loadQuotations
 * runs the two follow-up requests in parallel, and loadFinish hides loading and either replaces or
 * appends the list depending on isRefresh. The follow-up results are not passed on; the page is
 * delivered whether they succeed or fail.
 */
package com.zalnotix.module.trade.gpt.presenter

import repository.AccountRepository
import android.annotation.SuppressLint
import android.text.TextUtils
import app.picker.TradeRequests
import app.util.StringUtils
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.model.GptSymbolInfo
import io.reactivex.disposables.Disposable
import gptresult.IGptResultPresenter
import network.ServiceFactory
import com.zalnotix.module.trade.TradeApi2
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.SingleObserver
import mvp.RxSchedulers

class GptResultPresenter : IGptResultPresenter() {
    override fun getData(type: String?, page: Int, size: Int, isRefresh: Boolean) {
        // The loading indicator is shown only for a refresh, but every path below hides it.
        if (isRefresh) {
            mvpView?.showLoading()
        }
        val params = AccountRepository.paramsFor("INSTRUMENT_DETAIL")
        if (!TextUtils.isEmpty(type)) {
            params["symbolType"] = type!!
        }
        params["page"] = page.toString()
        params["size"] = size.toString()
        UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(TradeApi2::class.java).getGptSymbols(params)).subscribe(object : SingleObserver<BaseInfo<List<GptSymbolInfo>>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onSuccess(t: BaseInfo<List<GptSymbolInfo>>) {
                // A failed response only hides loading; the view gets no data and its list is left
                // untouched.
                if (!t.isSuccessful) {
                    mvpView?.hideLoading()
                } else {
                    val data = t.value
                    if (data == null || data.isEmpty()) {
                        loadFinish(data, isRefresh)
                    } else {
                        val symbols = ArrayList<String>()
                        for (item in data) {
                            // Entries with a null symbol are left out of the request but stay in
                            // data.
                            item.symbol?.let { symbols.add(it) }
                        }
                        if (symbols.isEmpty()) {
                            loadFinish(data, isRefresh)
                        } else {
                            loadQuotations(symbols,  data, isRefresh)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                mvpView?.hideLoading()
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun loadQuotations(symbols: List<String?>?, data: List<GptSymbolInfo>?, isRefresh: Boolean) {
        val symbolsStr: String? = StringUtils.join(symbols)
        val translations = TradeRequests.fetchInstrumentTranslations(null, symbols).toObservable()

        // zip emits once both requests answer; the combined value is dropped and loadFinish runs
        // on success or on error, so a failed quotation or translation never blocks the page.
        Observable.zip(
            translations,
            TradeRequests.fetchQuotations(symbolsStr), BiFunction<BaseInfo<*>, BaseInfo<*>, BaseInfo<*>> { translationInfo, quotationInfo ->
                return@BiFunction selectSecondInfo(translationInfo, quotationInfo)!!
            }
        )
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe(
                { loadFinish(data, isRefresh) },
                { throwable -> loadFinish(data, isRefresh) }
            )
    }

    private fun loadFinish(data: List<GptSymbolInfo>?, isRefresh: Boolean) {
        // Skips delivery when mvpView is null.
        val view = mvpView ?: return

        view.hideLoading()
        if (isRefresh) {
            view.setData(data)
        } else {
            view.appendData(data)
        }
    }

    companion object {
        /**
         * Keeps only the quotation result; the translation argument is ignored.
         */
        fun selectSecondInfo(translationInfo: BaseInfo<*>?, quotationInfo: BaseInfo<*>?): BaseInfo<*>? {
            return quotationInfo
        }
    }
}
