package com.zalnotix.module.trade.search.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotix.module.base.jetp.CallbackExceptionHandler
import com.zalnotix.module.base.jetp.CoroutineCallback
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.TradeDataSyncer
import com.zalnotix.module.trade.search.model.RankPage
import app.action.getString2
import app.util2.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

class RankVM : ViewModel() {
    val pageSize = 10

    var repository: TradeDataSyncer? = null


    val rankPages: StateLiveData<RankPage> = StateLiveData()
    val favoriteResult: StateLiveData<Boolean> = StateLiveData()

    fun loadRankList(page: Int, pageSize: Int, rankType: String, type: String) {
        // A call made while rankPages is already Loading is dropped, even when it asks for another
        // page or rank type.
        if ((rankPages.stateLiveData.value == null) || (rankPages.stateLiveData.value!!.name != StateLiveData.State.Loading.name)) {
            rankPages.beginLoad()
            // Without a network the load fails at once, and no request is launched.
            if (!NetworkUtils.isNetworkAvailable()) {
                rankPages.loadFail(getString2(R.string.loading_msg_no_network), false)
            } else {
                val callback = CoroutineCallback().apply {
                    // Unknown rank types fall through to the rising list. The rise and fall lists
                    // ignore page and pageSize.
                    block = {
                        val pageRank = when (rankType) {
                            "RANK_TYPE_LATEST" -> withContext(Dispatchers.IO) { getRepository().getLatestRank(page, pageSize) }
                            "RANK_TYPE_FALL" -> withContext(Dispatchers.IO) { getRepository().getRiseFallRank(false) }
                            "RANK_TYPE_MOST" -> withContext(Dispatchers.IO) { getRepository().getMostRank(type, page, pageSize) }

                            "RANK_TYPE_HOT" -> withContext(Dispatchers.IO) { getRepository().getHotRank(type, page, pageSize) }
                            else -> withContext(Dispatchers.IO) { getRepository().getRiseFallRank(true) }
                        }
                        if (pageRank.isSuccessful) {
                            rankPages.loadSuccess(pageRank.value)
                        } else {
                            rankPages.loadFail(pageRank.message, false)
                        }
                    }

                    // Exceptions thrown by the block reach this through CallbackExceptionHandler
                    // and end the load as failed, so the state leaves Loading.
                    onError = {
                        rankPages.loadFail(it.message, false)
                    }
                }
                viewModelScope.launch(CallbackExceptionHandler(callback) + EmptyCoroutineContext) {
                    callback.block?.invoke()
                }
            }
        }
    }

    fun addRemoveFavorite(symbol: String, isAdd: Boolean) {
        // Same guard as loadRankList: the call is ignored while a previous add or remove is still
        // Loading.
        if ((favoriteResult.stateLiveData.value == null) || (favoriteResult.stateLiveData.value!!.name != StateLiveData.State.Loading.name)) {
            favoriteResult.beginLoad()
            if (!NetworkUtils.isNetworkAvailable()) {
                favoriteResult.loadFail(getString2(R.string.loading_msg_no_network), false)
            } else {
                val callback = CoroutineCallback().apply {
                    block = {
                        val result = if (isAdd) {
                            getRepository().addFavorite(symbol)
                        } else {
                            getRepository().removeFavorite(symbol)
                        }
                        if (result.isSuccessful) {
                            // Success carries isAdd, so observers know which action finished.
                            favoriteResult.loadSuccess(isAdd)
                        } else {
                            favoriteResult.loadFail(result.message, false)
                        }
                    }

                    onError = {
                        favoriteResult.loadFail(it.message, false)
                    }
                }
                viewModelScope.launch(CallbackExceptionHandler(callback) + EmptyCoroutineContext) {
                    callback.block?.invoke()
                }
            }
        }
    }

    /**
     * The repository is created on first use and reused for every later call on this view model.
     */
    private fun getRepository(): TradeDataSyncer {
        if (repository == null) {
            return TradeDataSyncer().apply {
                repository = this
            }
        }
        return repository!!
    }
}
