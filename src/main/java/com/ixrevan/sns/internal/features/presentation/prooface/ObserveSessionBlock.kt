package com.ixrevan.sns.internal.features.presentation.prooface

import com.ixrevan.sns.internal.features.presentation.prooface.session.LivenessProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class ObserveSessionBlock(
    private val process: LivenessProcess,
    private val model: SNSLiveness3dFaceViewModel
) {
    // Waits for the first completed session state, then cancels the running job.
    suspend fun invoke(scope: CoroutineScope) {
        // Suspends until a completed state arrives; if the state flow ends first, first() throws
        // and the cancel is skipped.
        process.state.let(::SessionFilterFlow).first()
        model.cachedStrings?.cancel(null)
    }
}
