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
import com.zalnotix.module.trade.TradeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util2.NetworkUtils
import strings.str
import kotlin.coroutines.EmptyCoroutineContext

class TecIndicatorVM : ViewModel() {
    var tradeRepo: TradeRepository? = null
    var coreSource: CoreRepository? = null

    val tag = TecIndicatorVM::class.java.simpleName
    val indicatorsState = StateLiveData<List<TecIndicatorInfo>>()

    val toastState = StateLiveData<Map<String, String>>()

    val pageCacheEntries = LinkedHashMap<String, String>()

    val listCacheEntries = LinkedHashMap<String, String>()

    val pageState = StateLiveData<TecIndicatorPage>()

    private suspend fun requestIndicatorList(symbols: List<String>) = withContext(Dispatchers.IO) {
        // The repository is created on first use and kept for later requests.
        val repo = tradeRepo ?: TradeRepository().also { tradeRepo = it }
        repo.indicatorInfos(symbols, listCacheEntries)
    }

    /**
     * 根据类型加载指标数据
     */
    fun indicatorsByType(indicatorType: String, isClear: Boolean = false) {

        // A call made while a load is in flight is dropped, isClear included. A tab chosen
        // mid-load is therefore not fetched until another reload.
        if (indicatorsState.state.value == StateLiveData.LoadState.Loading) {
            return
        }

        // Loading is set before the connectivity check, so the offline path ends in Error and the
        // next call passes the guard above.
        indicatorsState.postLoading()

        if (!NetworkUtils.isNetworkAvailable()) {
            val msg = R.string.loading_msg_no_network.str()

            indicatorsState.postError(msg, false)
            return
        }

        // Clearing comes after the guard and the connectivity check, so dropped and offline calls
        // keep both caches. pageCacheEntries is read by loadIndicatorPage, and listCacheEntries by
        // the list requests.
        if (isClear) {
          pageCacheEntries.clear()
          listCacheEntries.clear()
        }

        val callback = CoroutineCallback()
        callback.request = {
            val indicators = withContext(Dispatchers.IO) {
                val repo = tradeRepo ?: TradeRepository().also { tradeRepo = it }
                repo.indicatorsByType(indicatorType, listCacheEntries)
            }
            if (!indicators.isSuccessful) {
                indicatorsState.postError(indicators.message, false)
            } else {
                indicators.value?.let {
                    indicatorsState.postSuccess((it))
                }
            }

        }
        callback.onError = {
            indicatorsState.postError(it.message.orEmpty(), false)
        }
        viewModelScope.launch(CallbackExceptionHandler(callback) + EmptyCoroutineContext) {
            callback.request?.invoke()
        }

    }

    /**
     * There is no Loading guard here, so overlapping calls all run. Results go to toastState,
     * which the entry fragment uses only to redraw rows.
     */
    fun indicatorList(symbols: ArrayList<String>) {
        if (!NetworkUtils.isNetworkAvailable()) {
            val msg = R.string.loading_msg_no_network.str()

            toastState.postError(msg, false)
            return
        }

        val callback = CoroutineCallback()
        callback.request = {
            val result = requestIndicatorList(symbols)
            if (!result.isSuccessful) {
                toastState.postError(result.message, false)
            } else {
                result.value?.let {
                    toastState.postSuccess((it))
                }
            }
        }
        callback.onError = {
            toastState.postError(it.message.orEmpty(), false)
        }
        viewModelScope.launch(CallbackExceptionHandler(callback) + EmptyCoroutineContext) {
            callback.request?.invoke()
        }
    }

    fun loadIndicatorPage(direction: Int, indStart: Int, indicatorType: String) {
        // This follows the same single-flight rule as indicatorsByType, tracked separately through
        // pageState.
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
        callback.request = {
            val direct = when (direction) {
                -1 -> "bearish"
                1 -> "bullish"
                else -> ""
            }
            val pageInfo = withContext(Dispatchers.IO) {
                val repo = tradeRepo ?: TradeRepository().also { tradeRepo = it }
                repo.indicatorPage(direct, indStart, indicatorType, pageCacheEntries)
            }
            if (!pageInfo.isSuccessful) {
                pageState.postError(pageInfo.message, false)
            } else {
                // Unlike the other loads, a null value on success is still passed to setSuccess.
                pageState.postSuccess(pageInfo.value)
            }
        }
        callback.onError = {
            pageState.postError(it.message.orEmpty(), false)
        }
        viewModelScope.launch(CallbackExceptionHandler(callback) + EmptyCoroutineContext) {
            callback.request?.invoke()
        }
    }
}
