/*
 * Registered under the CoroutineExceptionHandler key. A coroutine context that holds it sends
 * uncaught exceptions to the callback's onError, and the context argument is ignored.
 */
package com.zalnotix.module.base.jetp

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CallbackExceptionHandler(val callback: CoroutineCallback):
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        callback.onError(exception)
    }

}
