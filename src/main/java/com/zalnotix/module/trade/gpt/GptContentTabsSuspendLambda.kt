package com.zalnotix.module.trade.gpt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both outcomes are posted to model.tabs, so observers get either a value or an error.
 */
class GptContentTabsSuspendLambda(private val model: GptAnalysisViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        // The request runs on IO. Execution then resumes on the caller's dispatcher.
        val res = withContext(Dispatchers.IO) {
            RequestGptContentTabsSuspendLambda().invoke()
        }
        //  here we will have result, just update result
        model.tabs.run {
            if (res.isSuccessful) { //    update list with latest data
                postSuccess(res.value)
            } else {
                postError(res.message, false)
            }
        }
    }
}
