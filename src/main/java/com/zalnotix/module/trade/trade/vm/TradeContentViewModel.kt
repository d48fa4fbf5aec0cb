/*
 * Loads trade list pages into StateLiveData holders for the UI. loadTradeList, loadTradeFavorite
 * and loadFavoriteAndPopData each mark Loading and wrap a loader in a CoroutineCallback whose
 * onError posts the exception message. Each then launches the loader in viewModelScope through
 * SafeLaunchBlock. loadTradeList also refuses to start while a load is in progress and fails fast
 * when offline. The suspend fetch helpers switch to Dispatchers.IO and return
 * BaseInfo<CategoryPageItem> without touching LiveData, and successfulEmpty builds an empty
 * successful result.
 */
package com.zalnotix.module.trade.trade.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotix.module.base.jetp.CallbackExceptionHandler
import com.zalnotix.module.base.jetp.CoroutineCallback
import com.zalnotix.module.base.jetp.SafeLaunchBlock
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.model.TradeSortFilterRule
import com.zalnotix.module.trade.TradeDataSyncer
import com.zalnotix.module.trade.TradeApi2
import network.ServiceFactory
import com.zalnotix.module.base.BaseApplication
import app.util.StringUtils
import app.util.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

class TradeContentViewModel : ViewModel() {

    var tradeRepository: TradeDataSyncer? = null

    //最新版交易列表
    val tradeListLiveData = StateLiveData<CategoryPageItem>()

    val tradeListPairs = StateLiveData<Pair<CategoryPageItem,CategoryPageItem>>()

    val tradeItems = arrayListOf<String>()


    fun loadTradeList(tabType: Int, typeString: String, currentPage: Int, rule: TradeSortFilterRule) {
        val state = tradeListLiveData.state.value
        state?.name
        // The guard reads the current state directly, so a repeat call while a load is in flight
        // returns without starting another one.
        if (state == StateLiveData.LoadState.Loading) return


        // Loading is set before the network check, so when offline observers see Loading
        // followed by Error.
        tradeListLiveData.state.value = StateLiveData.LoadState.Loading

        if (NetworkUtils.isNetworkAvailable().not()) {
            // Returns without launching any coroutine.
            tradeListLiveData.postError(BaseApplication.instance.getString(R.string.loading_msg_no_network), false)
            return
        }

        val coroutineCallback = CoroutineCallback()
        // LoadTradeListCoroutine switches to IO itself and posts success or error to
        // tradeListLiveData; onError below covers only thrown exceptions.
        coroutineCallback.block = {
            LoadTradeListCoroutine(tabType, this@TradeContentViewModel, rule, typeString, currentPage)()
        }
        // Only the message reaches observers.
        coroutineCallback.onError = { e: Throwable ->
            tradeListLiveData.postError(e.message.orEmpty(), false)
        }
        viewModelScope.launch(CallbackExceptionHandler(coroutineCallback) + EmptyCoroutineContext)
        {
            SafeLaunchBlock(coroutineCallback)(this)
        }
    }


    /** Loads the favorites alone into tradeListLiveData (the favorites tab without recommendations). */
    fun loadTradeFavorite(rule: TradeSortFilterRule) {
        // Unlike loadTradeList, there is no Loading guard and no network check here, so repeated
        // calls can overlap.
        tradeListLiveData.postLoading()
        val coroutineCallback = CoroutineCallback()
        coroutineCallback.block = { loadTradeFavoriteLambda(this@TradeContentViewModel, rule) }
        coroutineCallback.onError = { e: Throwable ->
            tradeListLiveData.postError(e.message.orEmpty(), false)
        }
        viewModelScope.launch(CallbackExceptionHandler(coroutineCallback) + EmptyCoroutineContext) {
            SafeLaunchBlock(coroutineCallback)(this)
        }
    }

    /** Loads the favorites with the popular list (the recommendations) into tradeListPairs. */
    fun loadFavoriteAndPopData(rule: TradeSortFilterRule) {
        tradeListPairs.postLoading()
        val coroutineCallback = CoroutineCallback()
        coroutineCallback.block = { FavAndPopListContinuation(this@TradeContentViewModel, rule)() }
        coroutineCallback.onError = { e: Throwable ->
            tradeListPairs.postError(e.message.orEmpty(), false)
        }
        viewModelScope.launch(CallbackExceptionHandler(coroutineCallback) + EmptyCoroutineContext) {
            SafeLaunchBlock(coroutineCallback)(this)
        }
    }

    suspend fun fetchTradeList(typeString: String? = "", symbolOrders: List<String> = ArrayList()): BaseInfo<CategoryPageItem> {
        return withContext(Dispatchers.IO) {
            // A null typeString becomes an empty string before the loader runs with the IO scope.
            InstrumentTranslationsLoader(typeString.orEmpty(), symbolOrders)(this)
        }
    }

    suspend fun fetchTradeSymbols(quotationTrendPeriod: String, symbols: Set<String>? = emptySet()): BaseInfo<CategoryPageItem> {
        return withContext(Dispatchers.IO) {
            // A null symbols argument becomes an empty set.
            QuotationTrendsInstrumentsFetch(quotationTrendPeriod, this@TradeContentViewModel, true, symbols ?: emptySet())()
        }
    }

    suspend fun fetchCategories(symbols: List<String>): BaseInfo<CategoryPageItem> {
        return withContext(Dispatchers.IO) {
            InstrumentTranslationsFetcher(this@TradeContentViewModel, symbols).fetch()
        }
    }

    /**
     * period 或 typeString 为空时原样返回 symbolList，否则返回接口结果，失败时返回 null
     */
    suspend fun filterSymbolList(symbolList: List<String>, period: String, typeString: String): List<String>? {

        val symbolStr = StringUtils.join(symbolList)
        // `or` evaluates both sides, and either one empty returns the input unchanged, e.g. period
        // "" returns symbolList. The request runs on the caller's dispatcher, unlike the fetch
        // helpers above.
        return if (period.isEmpty() or typeString.isEmpty()) {
            symbolList
        } else {
            ServiceFactory.INSTANCE.create(TradeApi2::class.java)
                .sortSymbols(symbolStr, period, typeString)
                .takeIf { it.isSuccessful }
                ?.value
        }

    }

    companion object {

        /**
         * 成功的空
         */
        fun successfulEmpty(): BaseInfo<CategoryPageItem> {
            // Builds a new instance on every call, holding an empty mutable list and
            // currentLoadSize 0, so no caller shares another's list.
            return BaseInfo<CategoryPageItem>().apply {
                isSuccessful = true
                value = CategoryPageItem()
            }
        }
    }
}
