/*
 * Loads ranking pages and adds or removes favourites, publishing each request's loading, success
 * or error state through StateLiveData. Both request methods follow the same steps: they drop the
 * call if their data is already Loading, post Loading, post a no-network error at once when
 * offline, and otherwise run a CoroutineCallback block in viewModelScope. The launch carries a
 * CallbackExceptionHandler built from that same callback, whose onError posts the exception
 * message. getRepository creates one TradeDataSyncer on first use and keeps it.
 */
package com.zalnotix.module.trade.search.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotix.module.base.jetp.CallbackExceptionHandler
import com.zalnotix.module.base.jetp.CoroutineCallback
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.TradeDataSyncer
import com.zalnotix.module.trade.RemoveFavoriteRequest
import com.zalnotix.module.trade.addFavoriteCoroutine
import com.zalnotix.module.trade.search.model.RankPage
import com.zalnotix.module.base.BaseApplication
import app.util.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

class RankVM : ViewModel() {
    /**
     * loadRankList takes its own pageSize parameter, which shadows this field inside that method.
     */
    val pageSize = 10

    private var repository: TradeDataSyncer? = null


    val rankPages: StateLiveData<RankPage> = StateLiveData()
    val favoriteResult: StateLiveData<Boolean> = StateLiveData()

    fun loadRankList(page: Int, pageSize: Int, rankType: String, type: String) {
        // A second call made while a page is still loading is ignored, not queued.
        if (rankPages.state.value != StateLiveData.LoadState.Loading) {
            rankPages.postLoading()
            if (!NetworkUtils.isNetworkAvailable()) {
                rankPages.postError(BaseApplication.instance.getString(R.string.loading_msg_no_network), false)
            } else {
                val callback = CoroutineCallback().apply {
                    // LATEST, MOST and HOT use the page and pageSize arguments, while FALL and any
                    // other string call RankRiseFallCoroutine with false or true and ignore
                    // paging; every request runs on Dispatchers.IO.
                    block = {
                        val pageRank = when (rankType) {
                            "RANK_TYPE_LATEST" -> withContext(Dispatchers.IO) { RankLatestRequest(page, pageSize, this@RankVM)() }
                            "RANK_TYPE_FALL" -> withContext(Dispatchers.IO) { RankRiseFallCoroutine(false, this@RankVM).invoke() }
                            "RANK_TYPE_MOST" -> withContext(Dispatchers.IO) { RankMostRequest(type, page, pageSize, this@RankVM)() }

                            "RANK_TYPE_HOT" -> withContext(Dispatchers.IO) { RankHotRequest(this@RankVM, type, page, pageSize)() }
                            else -> withContext(Dispatchers.IO) { RankRiseFallCoroutine(true, this@RankVM).invoke() }
                        }
                        if (pageRank.isSuccessful) {
                            // On success, the page value is posted; a non-successful response
                            // posts its own message, and neither case retries.
                            rankPages.postSuccess(pageRank.value)
                        } else {
                            rankPages.postError(pageRank.message, false)
                        }
                    }

                    onError = {
                        rankPages.postError(it.message, false)
                    }
                }
                viewModelScope.launch(CallbackExceptionHandler(callback) + EmptyCoroutineContext) {
                    callback.block?.invoke()
                }
            }
        }
    }

    fun addRemoveFavorite(symbol: String, isAdd: Boolean) {
        // One favoriteResult serves every symbol, so toggling a second symbol while the first
        // request is pending is dropped.
        if (favoriteResult.state.value != StateLiveData.LoadState.Loading) {
            favoriteResult.postLoading()
            if (!NetworkUtils.isNetworkAvailable()) {
                favoriteResult.postError(BaseApplication.instance.getString(R.string.loading_msg_no_network), false)
            } else {
                val callback = CoroutineCallback().apply {
                    block = {
                        val result = if (isAdd) {
                            addFavoriteCoroutine(symbol)
                        } else {
                            RemoveFavoriteRequest(symbol)
                        }
                        if (result.isSuccessful) {
                            // Posting isAdd lets observers tell whether the successful call was an
                            // add or a remove.
                            favoriteResult.postSuccess(isAdd)
                        } else {
                            favoriteResult.postError(result.message, false)
                        }
                    }

                    onError = {
                        favoriteResult.postError(it.message, false)
                    }
                }
                viewModelScope.launch(CallbackExceptionHandler(callback) + EmptyCoroutineContext) {
                    callback.block?.invoke()
                }
            }
        }
    }

    fun getRepository(): TradeDataSyncer {
        // The first call creates and stores the syncer, and later calls return that same instance.
        if (repository == null) {
            return TradeDataSyncer().apply {
                repository = this
            }
        }
        return repository!!
    }
}
