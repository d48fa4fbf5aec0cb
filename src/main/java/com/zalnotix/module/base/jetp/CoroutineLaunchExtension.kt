package com.zalnotix.module.base.jetp

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.safeLaunch(init: CoroutineCallback.() -> Unit) {
    val callback = CoroutineCallback()
    // init runs synchronously before launch, so block and onError are set before the coroutine
    // starts.
    callback.init()
    // Uncaught failures of the block are routed to callback.onError
    launch(CallbackExceptionHandler(callback) + EmptyCoroutineContext) {
        callback.block.invoke()
    }
}
