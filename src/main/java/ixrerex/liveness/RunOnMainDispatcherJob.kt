/*
 * Switches to the controller's main dispatcher to clear the controller continuation, suspending
 * until done.
 */
package ixrerex.liveness

import kotlinx.coroutines.withContext

private suspend fun runOnMainDispatcherJob(processor: LivenessProcessor) {
    withContext(processor.controller.scopeProvider.getMainDispatcher()) {
        processor.clearControllerContinuation()
    }
}
