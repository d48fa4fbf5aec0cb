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
import com.zalnotix.module.trade.TradeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util2.NetworkUtils
import strings.str
import kotlin.coroutines.EmptyCoroutineContext

class StrategyVM : ViewModel() {
    var tradeRepo: TradeRepository? = null
    var coreSource: CoreRepository? = null

    val tag = StrategyVM::class.java.simpleName
    val listState = StateLiveData<List<StrategyInfo>>()
    val toastState = StateLiveData<Map<String, String>>()

    /**
     * These caches are passed to the repository on every request, and this class never clears
     * them.
     */
    val pageCacheEntries = LinkedHashMap<String, String>()
    val listCacheEntries = LinkedHashMap<String, String>()

    private suspend fun requestStrategyList(symbols: List<String>) = withContext(Dispatchers.IO) {
        // The repository is created on first use and kept for later requests.
        val repo = tradeRepo ?: TradeRepository().also { tradeRepo = it }
        repo.strategyInfos(symbols, listCacheEntries)
    }

    fun strategyList(symbols: ArrayList<String>) {
        // Offline errors go to toastState, not listState, so list observers see no change.
        if (!NetworkUtils.isNetworkAvailable()) {
            val msg = R.string.loading_msg_no_network.str()

            toastState.postError(msg, false)
            return
        }

        val callback = CoroutineCallback()
        callback.request = {
            val list = requestStrategyList(symbols)
            if (!list.isSuccessful) {
                listState.postError(list.message, false)
            } else {
                // A successful result with a null value leaves listState as it was.
                list.value?.let {
                    listState.postSuccess((it))
                }
            }
        }
        callback.onError = {
            toastState.postError(it.message.orEmpty(), false)
        }
        // Thrown errors are handled by the CallbackExceptionHandler, which is given this callback.
        viewModelScope.launch(CallbackExceptionHandler(callback) + EmptyCoroutineContext) {
            callback.request?.invoke()
        }
    }

    val strategyPageState = StateLiveData<StrategyPage>()

    fun loadStrategyPage(type: String, page: Int) {
        // Calls made while a page load is in flight are dropped. The state leaves Loading only
        // through setSuccess or setError.
        if (strategyPageState.state.value == StateLiveData.LoadState.Loading) {
            return
        }
        // Loading is set before the connectivity check, so the offline path moves to Error and the
        // next call is not blocked.
        strategyPageState.postLoading()

        if (!NetworkUtils.isNetworkAvailable()) {
            val msg = R.string.loading_msg_no_network.str()

            strategyPageState.postError(msg, false)
            return
        }
        val callback = CoroutineCallback()
        callback.request = {
            val pageInfo = withContext(Dispatchers.IO) {
                val repo = tradeRepo ?: TradeRepository().also { tradeRepo = it }
                repo.strategyPage(type, page, pageCacheEntries)
            }
            if (!pageInfo.isSuccessful) {
                strategyPageState.postError(pageInfo.message, false)
            } else {
                pageInfo.value?.let {
                    strategyPageState.postSuccess((it))
                }
            }
        }
        callback.onError = {
            strategyPageState.postError(it.message.orEmpty(), false)
        }
        viewModelScope.launch(CallbackExceptionHandler(callback) + EmptyCoroutineContext) {
            callback.request?.invoke()
        }
    }



}
