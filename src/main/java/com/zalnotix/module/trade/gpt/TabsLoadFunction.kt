/*
 * Sets a coroutine callback to fetch the GPT tabs for "INSTRUMENT_DETAIL" and publish the result
 * to the view model's tabsLiveData. The response's value or message, or a formatted throwable, is
 * posted to that one live data.
 */
package com.zalnotix.module.trade.gpt

import com.zalnotix.module.base.jetp.CoroutineCallback
import com.zalnotix.module.base.net.exception.ErrorMessageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ServiceFactory
import app.api.MarketApi2

class TabsLoadFunction(private val model: GptAnalysisViewModel) :
    Function1<CoroutineCallback, Unit> {
    override fun invoke(scope: CoroutineCallback) {
        scope.block = {
            val res = withContext(Dispatchers.IO) {
                ServiceFactory.INSTANCE.create(MarketApi2::class.java).getGptTabs("INSTRUMENT_DETAIL")
            }
            if (res.isSuccessful) {
                model.tabsLiveData.postSuccess(res.value)
            } else {
                model.tabsLiveData.postError(res.message, false)
            }
        }

        // Turns a thrown error into a message and posts it the same way as a failed response.
        scope.onError = {
            model.tabsLiveData.postError(ErrorMessageUtils.error(it), false)
        }
    }
}
