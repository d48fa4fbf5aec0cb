/*
 * Runs one ApiCall at a time on an executor and passes its outcome to a BackendManager. execute
 * builds the call class named in the data model, subscribes itself to it, wraps it in a FutureTask
 * and submits that task. onResult or onError then forwards the outcome, together with the call's
 * data model, to the callback and clears future. Until then, a second execute is refused, because
 * the non-null future is the only in-flight guard.
 */
package com.ixrerex.core.api

import com.ixrerex.core.model.Subscriber
import com.ixrerex.core.models.ApiCallDataModel
import com.ixrerex.core.network.ApiCall
import com.ixrerex.core.network.ApiCallSettings
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

class SingleProcessor(
    val executor: ExecutorService,
    val settings: BackendManager,
    val callback: BackendManager
) : Subscriber<Any> {
    @Volatile
    var future: Future<*>? = null
    var apiCall: ApiCall? = null

    fun execute(model: ApiCallDataModel<out Any>) {
        // Only onResult or onError clears future, so a call that never reports back blocks this
        // processor for good.
        if (future != null) throw IllegalArgumentException("Another call is being executed")
        val clazz = model.call
        // The call class needs a constructor taking exactly (ApiCallSettings, ApiCallDataModel);
        // otherwise the reflection exception propagates and future stays null.
        val call = clazz.getDeclaredConstructor(
            ApiCallSettings::class.java,
            ApiCallDataModel::class.java
        ).newInstance(settings, model)
        apiCall = call as ApiCall
        call.add(this)
        // Set before the call starts, so an answer that comes at once still clears it.
        val task = FutureTask(call)
        future = task
        executor.execute(task)
    }

    override fun onError(error: Throwable) {
        apiCall?.run { callback.onError(apiCallDataModel, error) }
        future = null
    }

    override fun onResult(result: Any) {
        apiCall?.run { callback.onResult(apiCallDataModel, result) }
        future = null
    }
}
