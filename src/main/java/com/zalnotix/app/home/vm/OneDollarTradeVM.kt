/*
 * Loads pages of one-dollar trade recommendations and publishes loading, success and error states
 * through tradeLiveData. Each loadTradeData call posts loading, runs the fetch on the IO
 * dispatcher, and moves page forward only on success. Any exception thrown is routed by
 * CallbackExceptionHandler to onError.
 */
package com.zalnotix.app.home.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnotix.module.base.jetp.CallbackExceptionHandler
import com.zalnotix.module.base.jetp.CoroutineCallback
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.core.model.OneDollarRecommendInfo
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OneDollarTradeVM : ViewModel() {

    /**
     * page
     */
    var page: Int = 1
    var loading: Boolean = false
    var totalPages: Int = 0

    val tradeLiveData = StateLiveData<List<OneDollarRecommendInfo>>()

    fun loadTradeData() {
        tradeLiveData.postLoading()
        val callback = CoroutineCallback()
        callback.block = {
            val result = withContext(Dispatchers.IO) {
                OneDollarGetDataCoroutine(this@OneDollarTradeVM)()
            }
            if (result.isSuccessful) {
                // Page goes up only after a successful result, so a repeat call after a failure
                // keeps the same page value.
                ++page
                tradeLiveData.postSuccess(result.value)
            } else {
                tradeLiveData.postError(result.message, false)
            }
        }
        callback.onError = {
            tradeLiveData.postError(it.localizedMessage, false)
        }
        // Launching in viewModelScope cancels the load when the view model is cleared.
        viewModelScope.launch(CallbackExceptionHandler(callback) + EmptyCoroutineContext) {
            callback.block()
        }
    }

}
