/*
 * Loads strategy lists, per-symbol operation labels and paged strategy data, and posts each result
 * or failure to its own StateLiveData. Each load checks connectivity first and posts an error when
 * offline. It then runs its loader in viewModelScope, with an error callback that posts the
 * exception message. loadStrategies may first empty the two caches. loadStrategyPage ignores calls
 * while a page load is still Loading.
 */
package com.zalnotix.app.opportunity.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotix.app.opportunity.model.StrategyInfo
import com.zalnotix.app.opportunity.model.StrategyPage
import com.zalnotix.mobile.R
import com.zalnotix.module.base.jetp.CallbackExceptionHandler
import com.zalnotix.module.base.jetp.CoroutineCallback
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.core.source.CoreRepository
import com.zalnotix.module.trade.TradeDataSyncer
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.util.NetworkUtils
import strings.str
import kotlin.coroutines.EmptyCoroutineContext

class StrategyVM : ViewModel() {
    var tradeRepo: TradeDataSyncer? = null
    var coreSource: CoreRepository? = null

    val tag = StrategyVM::class.java.simpleName
    val listState = StateLiveData<List<StrategyInfo>>()
    val toastState = StateLiveData<Map<String, String?>>()

    /**
     * Strategies per category from the aggregate request, and operation labels per symbol. Only
     * loadStrategies with shouldReset clears them.
     */
    val pageCacheEntries = LinkedHashMap<String, List<StrategyInfo>>()
    val listCacheEntries = LinkedHashMap<String, String?>()

    /** Fills in the quotations and trends of the given strategies. */
    suspend fun fetchStrategies(list: List<StrategyInfo>) = coroutineScope {
        // coroutineScope waits until every coroutine the loader starts in this scope has finished,
        // and fails if any of them fails.
        LoadQuotationTrendCoroutine(list, this@StrategyVM).invoke(this)
    }

    fun loadStrategies(type: String, shouldReset: Boolean = false) {
        // Unlike loadStrategyPage there is no in-flight guard; Loading is posted before the
        // connectivity check, so offline callers see Loading and then Error.
        listState.postLoading()
        if (!NetworkUtils.isNetworkAvailable()) {
            val msg = R.string.loading_msg_no_network.str()

            listState.postError(msg, false)
            return
        }
        // Caches are cleared only after the connectivity check passes, so an offline reset keeps
        // them.
        if (shouldReset) {
            pageCacheEntries.clear()
            listCacheEntries.clear()
        }

        val callback = CoroutineCallback()
        callback.block = { LoadStrategyBlock(this, type).invoke() }
        // A null exception message is posted as an empty string.
        callback.onError = {
            listState.postError(it.message.orEmpty(), false)
        }
        // viewModelScope cancels the load when the view model is cleared; EmptyCoroutineContext
        // adds nothing to the handler.
        viewModelScope.launch(CallbackExceptionHandler(callback) + EmptyCoroutineContext) {
            callback.block()
        }
    }

    /** Operation labels of the given symbols, posted to toastState. */
    fun loadStrategyOperation(symbols: List<String>) {
        // Offline failures go to toastState without a Loading state first.
        if (!NetworkUtils.isNetworkAvailable()) {
            val msg = R.string.loading_msg_no_network.str()

            toastState.postError(msg, false)
            return
        }

        val callback = CoroutineCallback()
        callback.block = { LoadStrategyOperationBlock(this, symbols).invoke() }
        callback.onError = {
            toastState.postError(it.message.orEmpty(), false)
        }
        viewModelScope.launch(CallbackExceptionHandler(callback) + EmptyCoroutineContext) {
            callback.block()
        }
    }

    val strategyPageState = StateLiveData<StrategyPage>()

    fun loadStrategyPage(type: String, page: Int) {
        // Drops the call while an earlier page load is still Loading; a finished or failed load
        // lets the next one through.
        if (strategyPageState.state.value == StateLiveData.LoadState.Loading) {
            return
        }
        strategyPageState.postLoading()

        if (!NetworkUtils.isNetworkAvailable()) {
            val msg = R.string.loading_msg_no_network.str()

            strategyPageState.postError(msg, false)
            return
        }
        val callback = CoroutineCallback()
        callback.block = { LoadStrategyPageBlock(type, this, page).invoke() }
        callback.onError = {
            strategyPageState.postError(it.message.orEmpty(), false)
        }
        viewModelScope.launch(CallbackExceptionHandler(callback) + EmptyCoroutineContext) {
            callback.block()
        }
    }
}
