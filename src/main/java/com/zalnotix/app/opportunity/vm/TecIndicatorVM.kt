/*
 * Loads technical indicators by type, per-symbol operation labels and single indicator pages, each
 * into its own StateLiveData. Every load checks connectivity and posts an error when offline. It
 * then runs its loader in viewModelScope, with failures posted as the exception message.
 * indicatorsByType and loadIndicatorPage drop calls while their own state is Loading.
 * indicatorsByType may also empty the two caches before it starts.
 */
package com.zalnotix.app.opportunity.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotix.app.opportunity.model.TecIndicatorInfo
import com.zalnotix.app.opportunity.model.TecIndicatorPage
import com.zalnotix.mobile.R
import com.zalnotix.module.base.jetp.CallbackExceptionHandler
import com.zalnotix.module.base.jetp.CoroutineCallback
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.core.source.CoreRepository
import com.zalnotix.module.trade.TradeDataSyncer
import android.util.Log
import kotlinx.coroutines.launch
import app.util.NetworkUtils
import strings.str
import kotlin.coroutines.EmptyCoroutineContext

class TecIndicatorVM : ViewModel() {
    var tradeRepo: TradeDataSyncer? = null
    var coreSource: CoreRepository? = null

    val tag = TecIndicatorVM::class.java.simpleName
    val indicatorsState = StateLiveData<List<TecIndicatorInfo>>()

    val toastState = StateLiveData<Map<String, String?>>()

    val pageCacheEntries = LinkedHashMap<String, List<TecIndicatorInfo>>()

    val listCacheEntries = LinkedHashMap<String, String?>()

    val pageState = StateLiveData<TecIndicatorPage>()

    /**
     * Verbose log under the class's simple name.
     */
    fun logV(msg: String) {
        Log.v(tag, msg)
    }

    /** Fills in the quotations of the given indicators. */
    suspend fun fetchIndicators(list: List<TecIndicatorInfo>) = QuotationTrendLoader(list, this).invoke()

    /**
     * 根据类型加载指标数据
     */
    fun indicatorsByType(indicatorType: String, isClear: Boolean = false) {

        // A call made while a type load runs is dropped, not queued, so a tab switched mid-load
        // keeps showing the earlier result.
        if (indicatorsState.state.value == StateLiveData.LoadState.Loading) {
            return
        }

        // Posted before the connectivity check, so offline calls end as Loading and then Error.
        indicatorsState.postLoading()

        if (!NetworkUtils.isNetworkAvailable()) {
            val msg = R.string.loading_msg_no_network.str()

            indicatorsState.postError(msg, false)
            return
        }

        // Clearing comes after the guard and the connectivity check, so dropped and offline calls
        // keep both caches. pageCacheEntries holds the indicators per type, and listCacheEntries the
        // operation labels per symbol.
        if (isClear) {
          pageCacheEntries.clear()
          // The clear holds the map's own monitor, so it cannot interleave with other code
          // synchronized on listCacheEntries; pageCacheEntries is cleared without a lock.
          synchronized(listCacheEntries) { listCacheEntries.clear() }
        }

        val callback = CoroutineCallback()
        callback.block = { LoadIndicatorBlock(this, indicatorType).invoke() }
        // A null message is posted as an empty string.
        callback.onError = {
            indicatorsState.postError(it.message.orEmpty(), false)
        }
        // viewModelScope cancels the load once the view model is cleared.
        viewModelScope.launch(CallbackExceptionHandler(callback) + EmptyCoroutineContext) {
            callback.block()
        }

    }

    /**
     * There is no Loading guard here, so overlapping calls all run. Results go to toastState:
     * operation labels per symbol.
     */
    fun loadIndicators(symbols: List<String>) {
        // Offline, no labels are requested and no Loading state is posted first.
        if (!NetworkUtils.isNetworkAvailable()) {
            val msg = R.string.loading_msg_no_network.str()

            toastState.postError(msg, false)
            return
        }

        val callback = CoroutineCallback()
        callback.block = { TecIndicatorOperationLoad(this, symbols).invoke() }
        callback.onError = {
            toastState.postError(it.message.orEmpty(), false)
        }
        viewModelScope.launch(CallbackExceptionHandler(callback) + EmptyCoroutineContext) {
            callback.block()
        }
    }

    fun loadIndicatorPage(direction: Int, indStart: Int, indicatorType: String) {
        // Same in-flight guard as indicatorsByType, but on pageState, so a page load and a type
        // load can run at once.
        if (pageState.state.value == StateLiveData.LoadState.Loading) {
            return
        }
        pageState.postLoading()

        if (!NetworkUtils.isNetworkAvailable()) {
            val msg = R.string.loading_msg_no_network.str()

            pageState.postError(msg, false)
            return
        }

        val callback = CoroutineCallback()
        // Example: -1 asks for "bearish", 1 for "bullish", and 0 or any other value sends an empty
        // direction.
        callback.block = {
            val direct = when (direction) {
                -1 -> "bearish"
                1 -> "bullish"
                else -> ""
            }
            val pageInfo = TecIndicatorPageLoad(this, direct, indicatorType, indStart).invoke()
            if (!pageInfo.isSuccessful) {
                // An unsuccessful reply is posted as an error carrying its own message; only
                // thrown exceptions reach onError.
                pageState.postError(pageInfo.message, false)
            } else {
                pageState.postSuccess(pageInfo.value)
            }
        }
        callback.onError = {
            pageState.postError(it.message.orEmpty(), false)
        }
        viewModelScope.launch(CallbackExceptionHandler(callback) + EmptyCoroutineContext) {
            callback.block()
        }
    }
}
