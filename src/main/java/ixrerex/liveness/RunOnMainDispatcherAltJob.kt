/*
 * Switches to the controller's main dispatcher to reset the controller continuation, suspending
 * until done.
 */
package ixrerex.liveness

import kotlinx.coroutines.withContext

private suspend fun runOnMainDispatcherAltJob(processor: LivenessProcessor) {
    withContext(processor.controller.scopeProvider.getMainDispatcher()) {
        processor.resetControllerContinuation()
    }
}
