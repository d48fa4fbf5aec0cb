/*
 * Loads the Discover screen's operation content and exposes its floating-button part through a
 * StateLiveData. loadOperation posts Loading, checks the network, and then launches a coroutine
 * that calls getOperation. On IO, getOperation fetches the "DISCOVER" impression, saves any popups
 * to OperationCache, posts OperationLoadFinishEvent, and returns the float button wrapped in a
 * BaseInfo. The success or error of that wrapper is copied into the live data.
 */
package com.zalnotix.app.discover.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotix.mobile.R
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.jetp.safeLaunch
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.event.OperationLoadFinishEvent
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.model.OperationInfo
import com.zalnotix.module.core.source.CoreRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.popup.OperationCache
import app.action.AppUtils
import app.util.NetworkUtils

class DiscoverVM : ViewModel() {
    /**
     * The repository is created on the first fetch and reused after that.
     */
    private var repository: CoreRepository? = null

    val operationLiveData = StateLiveData<OperationImpressionInfo>()

    fun loadOperation() {
        val cachedState = this.operationLiveData.state.value
        // A call made while the state is Loading returns without starting a second request; in any
        // other state Loading is posted first.
        if (cachedState == StateLiveData.LoadState.Loading) {
            return
        } else {
            this.operationLiveData.postLoading()
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            // With no network, an error is posted and no request is made.
            this.operationLiveData.postError(AppUtils.getStringSafe(R.string.loading_msg_no_network), false)
            return
        }

        viewModelScope.safeLaunch {
            block = {
                val info = getOperation()
                if (info.isSuccessful) {
                    // value can be null when the response had no float button; success is posted
                    // anyway.
                    operationLiveData.postSuccess(info.value)
                } else {
                    operationLiveData.postError(info.message, false)
                }
            }
            // An exception in block ends here, and its message becomes the error.
            onError = {
                operationLiveData.postError(it.message, false)
            }
        }
    }

    // 拉取发现页运营位：弹窗写入缓存，悬浮按钮作为结果返回
    private suspend fun getOperation(): BaseInfo<OperationImpressionInfo> = withContext(Dispatchers.IO) {
        val result = BaseInfo<OperationImpressionInfo>()
        val repository = repository ?: CoreRepository().also { repository = it }
        val response = repository.loadOperationImpression("DISCOVER", null)
        // On failure errCode and message are copied and value stays unset.
        result.isSuccessful = response.isSuccessful
        if (!response.isSuccessful) {
            result.errCode = response.errCode
            result.message = response.message
            return@withContext result
        }
        val operationInfo: OperationInfo? = response.value
        // The popups are cached under "DISCOVER" before the event is posted, so listeners find the
        // cache already filled.
        operationInfo?.pops?.let { pops ->
            OperationCache.getInstance().save("DISCOVER", pops)
            OperationLoadFinishEvent.post()
        }
        // If there is no float button, the result is still successful but carries no value.
        operationInfo?.floatBtn?.let { floatBtn ->
            result.value = floatBtn
        }
        result
    }
}
