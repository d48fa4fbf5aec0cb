/*
 * Invoking it runs the callback's suspend block; the scope argument goes unused.
 */
package com.zalnotix.module.base.jetp

import kotlinx.coroutines.CoroutineScope

class SafeLaunchBlock(val callback: CoroutineCallback) {
    suspend operator fun invoke(scope: CoroutineScope) {
        callback.block()
    }

}
