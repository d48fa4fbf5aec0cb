package ixrerex.liveness

import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.scan.DataState
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.liveness.extraction.LivenessDataModel
import com.ixrerex.core.extraction.liveness.extraction.LivenessUpdateState
import com.ixrerex.liveness.DaClient2
import kotlinx.coroutines.withContext

internal suspend fun saveLivenessData(controller: LivenessController, event: DaClient2.Event)
{
    // send shot taken event
    controller.dispatchUpdate(controller.buildShotTakenUpdate())

    // liveness finished, save liveness data
    controller.dispatchUpdate(ExtractionUpdateInterface.build(LivenessUpdateState.livenessFinished, null))

    // Both updates above go out before this check, so a missing config still reports the shot and
    // the finish but saves nothing.
    val config = controller.config ?: return

    val livenessData = LivenessDataModel().apply {
        // Only premium keeps its mode; every other scan mode is stored as IXREREX_LIVENESS.
        type = if (config.scanMode == ScanMode.IXREREX_PREMIUM)
            ScanMode.IXREREX_PREMIUM
        else
            ScanMode.IXREREX_LIVENESS

        passed = null

        // frames and blob are read under the DaClient lock
        synchronized(controller.daClientLock) {
            frames = LivenessUtils.extractImages(event, config.context, controller.durations)
            blob = LivenessUtils.extractBlobFile(event, config.context)
        }

        state = DataState.SAVED
    }

    // make sure everything below is not executed on background thread
    withContext(controller.scopeProvider.mainDispatcher) {
        processLivenessData(controller, livenessData)
    }
}
