package com.zalnotix.app.home.vm

import kotlinx.coroutines.Dispatchers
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
