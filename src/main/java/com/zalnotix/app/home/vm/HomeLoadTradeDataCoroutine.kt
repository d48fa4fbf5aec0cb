package com.zalnotix.app.home.vm

import androidx.lifecycle.viewModelScope
import com.zalnotix.module.base.jetp.CallbackExceptionHandler
import com.zalnotix.module.base.jetp.CoroutineCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @description 数据协程
 */
internal suspend fun HomeRecommendVM.loadTradeData() {
    // The withContext scope supplies the CoroutineScope that getData needs for its concurrent
    // requests.
    val result = withContext(Dispatchers.IO) {
        getData()
    }
    if (result.isSuccessful) {
        recommendLiveData.postSuccess(result.value)
    } else {
        recommendLiveData.postError(result.message, false)
    }
}

/**
 * HomeRecommendVM's load (HomeRecommendFragment calls it): runs loadTradeData in the view model's
 * scope. Kept beside it, as it is not yet built with the view model.
 */
internal fun HomeRecommendVM.getRecommendListData() {
    // A failed request lands in the handler as an error state, as in OneDollarTradeVM, instead of
    // escaping the scope on the main thread.
    val callback = CoroutineCallback({ loadTradeData() }, { recommendLiveData.postError(it.localizedMessage, false) })
    viewModelScope.launch(CallbackExceptionHandler(callback)) { callback.block() }
}
