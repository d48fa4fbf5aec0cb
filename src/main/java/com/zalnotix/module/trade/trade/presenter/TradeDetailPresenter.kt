/*
 * Loads everything the instrument detail screen needs as one combined result, and adds or removes
 * the symbol from favourites. loadDetailInfo zips six sources into one InstrumentDetailInfo
 * through combineInstrumentDetail: quotations for the symbol and its related symbols, trading
 * status, instrument info (from cache when present), GPT symbol data, notices and translations.
 * That combiner also writes the results into TradeDataManager caches and posts the status on the
 * EventBus. Zip emits only once every source has emitted, so an error from any source not turned
 * into a value by onErrorReturn fails the whole load. addFavourite and removeFavourite each show
 * loading, send one request and hide loading when it answers; removal also updates the local
 * FavouriteWatchlist.
 */
package com.zalnotix.module.trade.trade.presenter

import repository.AccountRepository
import app.picker.TradeRequests
import app.util.StringUtils
import factory.BaseInfoFactory
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.model.GptSymbolInfo
import com.zalnotix.module.core.model.InstrumentNoticeInfo
import com.zalnotix.module.trade.TradeApi
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentDetailInfo
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.StatusInfo
import mvp.RxSchedulers
import app.appinfo.RequestHeaders
import org.greenrobot.eventbus.EventBus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function6
import network.ServiceFactory
import notice.ITradeDetailPresenter
import operation.api.OperationApi
import app.camera.upload.FavouriteWatchlist

open class TradeDetailPresenter : ITradeDetailPresenter() {
    /**
     * Prefers the cached instrument, so a symbol already known skips the network.
     */
    private fun loadInstrument(symbol: String): Observable<BaseInfo<InstrumentInfo>> {
        val cachedInstrument =
            TradeDataManager.shareManager().getInstrumentInfo(symbol)
        if (cachedInstrument != null) {
            // The cached value is wrapped as a successful result, so combineInstrumentDetail
            // treats it like a network response.
            val emptyResult = BaseInfo<InstrumentInfo>()
            emptyResult.isSuccessful = true
            emptyResult.value = cachedInstrument
            return Observable.just<BaseInfo<InstrumentInfo>>(emptyResult)
        }

        // The network response is reduced to its first instrument by firstInstrumentInfo.
        return TradeRequests.fetchInstruments(symbol).map { firstInstrumentInfo(it) }
    }

    override fun loadDetailInfo(symbol: String) {
        val relatedSymbols = TradeDataManager.shareManager().getRelatedSymbols(symbol)
        // When no related symbols are known, only the symbol itself is quoted and translated.
        if (relatedSymbols.isEmpty()) {
            relatedSymbols.add(symbol)
        }
        // All related symbols go into one quotation request as a joined string.
        val symbolsQuotation = ServiceFactory.INSTANCE.create(
            TradeApi::class.java
        ).getQuotations(StringUtils.join(relatedSymbols))

        val instrumentStatus = ServiceFactory.INSTANCE.create(
            TradeApi::class.java
        ).getInstrumentStatuses(symbol)

        val detail = loadInstrument(symbol)

        val gptObservable: Observable<BaseInfo<GptSymbolInfo?>>


        val isLiteMode = RequestHeaders.isLiteMode()


        //精简版区别处理
        if (isLiteMode) {
            // In lite mode no GPT request is made. An unsuccessful placeholder is supplied so that
            // zip still receives an item, and combineInstrumentDetail ignores it.
            val baseInfo = BaseInfo<GptSymbolInfo?>()
            baseInfo.isSuccessful = false
            gptObservable = Observable.just(baseInfo)
        } else {
            val pairs = AccountRepository.paramsFor("INSTRUMENT_DETAIL")
            pairs["symbol"] = symbol
            // Errors are turned into an unsuccessful result, so a GPT failure never fails the
            // combined load.
            gptObservable = UiUtils.subscribeIoObserveMain(
                ServiceFactory.INSTANCE.create(
                    OperationApi::class.java
                ).fetchGptSymbol(pairs)
            ).onErrorReturn { BaseInfo<GptSymbolInfo?>().apply { isSuccessful = false } }
        }

        // Notices use their own freshly built parameter map with the same type and symbol.
        val pairs = AccountRepository.paramsFor("INSTRUMENT_DETAIL")
        pairs["symbol"] = symbol
        // Errors are replaced by BaseInfoFactory.create(true), so a notice failure does not fail
        // the combined load.
        val allData =
            UiUtils.subscribeIoObserveMain(
                ServiceFactory.INSTANCE.create(
                    OperationApi::class.java
                ).fetchNotices(pairs)
                    .onErrorReturn { BaseInfoFactory.create(true) }
            )


        // Translations cover the same symbols as the quotations, and their success is required by
        // combineInstrumentDetail.
        val translations =
            TradeRequests.fetchInstrumentTranslations(null, ArrayList(relatedSymbols))

        // Zip pairs the first emission of every source and produces one combined result.
        val result = Observable.zip(
            symbolsQuotation,
            instrumentStatus,
            detail,
            gptObservable,
            allData,
            translations.toObservable(),
            Function6<BaseInfo<*>, BaseInfo<*>, BaseInfo<*>, BaseInfo<*>, BaseInfo<*>, BaseInfo<*>,
                    BaseInfo<InstrumentDetailInfo>> { quotationResult, statusResult, instrumentResult,
                                                      gptResult, instrumentNoticeResult, symbolLabelResult ->
                combineInstrumentDetail(
                    symbol,
                    quotationResult,
                    statusResult,
                    instrumentResult,
                    gptResult,
                    instrumentNoticeResult,
                    symbolLabelResult
                )
            }
        )

        // Errors from the quotation, status, instrument or translation sources end here in
        // onError, which shows the loading error.
        result.compose(RxSchedulers.rxSchedulerHelper<BaseInfo<InstrumentDetailInfo>>())
            .subscribe(object : Observer<BaseInfo<InstrumentDetailInfo>> {
                override fun onError(e: Throwable) {
                    if (mvpView != null) {
                        mvpView!!.showLoadingError()
                    }
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(instrumentDetailInfoBaseInfo: BaseInfo<InstrumentDetailInfo>) {
                    if (mvpView != null) {
                        if (instrumentDetailInfoBaseInfo.isSuccessful) {
                            // The value is non-null here because combineInstrumentDetail always
                            // sets it whenever it reports success.
                            mvpView!!.onInstrumentDetailLoaded(instrumentDetailInfoBaseInfo.value!!)
                        } else {
                            // The message comes from the last failed source, as chosen in
                            // combineInstrumentDetail.
                            mvpView!!.showError(instrumentDetailInfoBaseInfo.message)
                            mvpView!!.showLoadingError()
                        }
                    }
                }
            })
    }

    override fun addFavourite(symbol: String) {
        if (mvpView != null) {
            mvpView!!.showLoading()
        }
        // The add is sent through TradeRequests.fetchSymbolInfo with true.
        TradeRequests.fetchSymbolInfo(symbol, true)
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe(object : Observer<BaseInfo<String?>> {
                override fun onError(e: Throwable) {
                    if (mvpView != null) {
                        mvpView!!.hideLoading()
                        mvpView!!.showError(ThrowableMessages.getMessage(e))
                    }
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(stringBaseInfo: BaseInfo<String?>) {
                    if (mvpView != null) {
                        mvpView!!.hideLoading()
                        // An unsuccessful response only hides loading. Errors also show a message
                        // built from the throwable.
                        if (stringBaseInfo.isSuccessful) {
                            mvpView!!.showAddFavouriteSuccess()
                        }
                    }
                }
            })
    }

    override fun removeFavourite(symbol: String) {
        if (mvpView != null) {
            mvpView!!.showLoading()
        }
        ServiceFactory.INSTANCE.create(TradeApi::class.java).removeWatchLists(symbol)
            .compose(RxSchedulers.rxSchedulerHelper())
            .subscribe(object : Observer<BaseInfo<String?>> {
                override fun onError(e: Throwable) {
                    if (mvpView != null) {
                        mvpView!!.hideLoading()
                        mvpView!!.showError(ThrowableMessages.getMessage(e))
                    }
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(stringBaseInfo: BaseInfo<String?>) {
                    if (mvpView != null) {
                        mvpView!!.hideLoading()
                        if (stringBaseInfo.isSuccessful) {
                            // The local favourites are changed and saved only after the server
                            // reports success.
                            val watchlist = FavouriteWatchlist.getInstance()
                            watchlist.favourites.remove(symbol)
                            watchlist.saveFavourites()
                            mvpView!!.showCancelSuccess()
                        }
                    }
                }
            })
    }

    companion object {
        /**
         * Succeeds only when the quotation, status, instrument and translation results all
         * succeed. GPT and notice results are optional. On success, quotations, the instrument and
         * the status are written to TradeDataManager before being placed in the returned detail.
         */
        private fun combineInstrumentDetail(
            symbol: String,
            quotationResult: BaseInfo<*>,
            statusResult: BaseInfo<*>,
            instrumentResult: BaseInfo<*>,
            gptResult: BaseInfo<*>,
            instrumentNoticeResult: BaseInfo<*>,
            symbolLabelResult: BaseInfo<*>
        ): BaseInfo<InstrumentDetailInfo> {
            val baseInfo = BaseInfo<InstrumentDetailInfo>()

            val quotationSuccessful = (quotationResult.isSuccessful)
            val statusSuccessful = (statusResult.isSuccessful)
            val instrumentSuccessful = (instrumentResult.isSuccessful)
            val symbolLabelResultSuccessful = (symbolLabelResult.isSuccessful)
            if (quotationSuccessful && statusSuccessful && instrumentSuccessful && symbolLabelResultSuccessful) {
                val detailInfo = InstrumentDetailInfo()
                if (quotationResult.value != null) {
                    for (info in (quotationResult.value as List<QuotationInfo>)) {
                        // Every quotation is cached with the flag true. Only the one whose symbol
                        // matches ignoring case (for example "aapl" against "AAPL") becomes the
                        // detail quotation.
                        TradeDataManager.shareManager().putQuotation(info, true)

                        if (info.symbol.equals(symbol, true)) {
                            detailInfo.quotationInfo = info
                        }
                    }
                }
                if (instrumentResult.value != null) {
                    val instrumentInfo =
                        instrumentResult.value as InstrumentInfo

                    TradeDataManager.shareManager().putInstrumentInfo(instrumentInfo)
                    // Existing order details for the same symbol get the fresh instrument. This
                    // comparison is case-sensitive, unlike the quotation match.
                    for (orderDetailsInfo in TradeDataManager.shareManager().orderDetails) {
                        if (orderDetailsInfo.instrumentInfo.symbol == instrumentInfo.symbol) {
                            orderDetailsInfo.instrumentInfo = (instrumentInfo)
                        }
                    }

                    detailInfo.instrumentInfo = (instrumentInfo)
                }
                // Only the first status is used. It is cached, set on the detail and posted on the
                // EventBus for other subscribers.
                if (statusResult.value != null && !((statusResult.value as List<*>).isEmpty())) {
                    val statusInfo =
                        (statusResult.value as List<StatusInfo>)[0]
                    TradeDataManager.shareManager().putStatus(statusInfo)
                    detailInfo.statusInfo = statusInfo
                    //发送状态更新事件
                    EventBus.getDefault().post(statusInfo)
                }
                // Only the first notice is kept; the list type allows it to be null.
                if (instrumentNoticeResult.value != null && !((instrumentNoticeResult.value as List<*>).isEmpty())) {
                    detailInfo.noticeInfo =
                        (instrumentNoticeResult.value as List<InstrumentNoticeInfo?>)[0]
                }

                // Valid GPT data is only cached by symbol; it is not put on the returned detail.
                if (gptResult.isSuccessful && gptResult.value != null && (gptResult.value as GptSymbolInfo).isValid()) {
                    TradeDataManager.shareManager().gptSymbols[symbol] =
                        (gptResult.value as GptSymbolInfo)
                }


                baseInfo.isSuccessful = true
                baseInfo.value = detailInfo
            } else {
                baseInfo.isSuccessful = false

                // Later checks overwrite earlier ones, so the message is that of the last failing
                // source in the order quotation, status, instrument, translation. For example, if
                // status and translation both fail, the translation message is reported.
                var message: String? = ""
                if (!quotationSuccessful) {
                    message = quotationResult.message
                }
                if (!statusSuccessful) {
                    message = statusResult.message
                }
                if (!instrumentSuccessful) {
                    message = instrumentResult.message
                }

                if (!symbolLabelResultSuccessful) {
                    message = symbolLabelResult.message
                }

                baseInfo.message = message
            }

            return baseInfo
        }

        /**
         * Keeps the success flag and message, and takes the first instrument. The value stays null
         * for a null or empty list, even when the response was successful.
         */
        private fun firstInstrumentInfo(instruments: BaseInfo<*>): BaseInfo<InstrumentInfo> {
            val baseInfo = BaseInfo<InstrumentInfo>()

            baseInfo.isSuccessful = instruments.isSuccessful
            baseInfo.message = instruments.message
            if (instruments.value != null && !((instruments.value as List<*>).isEmpty())) {
                baseInfo.value = (instruments.value as List<InstrumentInfo>)[0]
            }

            return baseInfo
        }
    }
}
