/*
 * Mutable pair of a suspend block and an error handler, both no-ops by default.
 */
package com.zalnotix.module.base.jetp

data class CoroutineCallback(
    var block: suspend () -> Unit = {},
    var onError:(Throwable)->Unit = {}
)
