/*
 * Adds one processor state that carries capture settings for the camera to apply.
 */
package com.ixrerex.core.processor.challenge

import com.ixrerex.commons.camera.CaptureSettings
import com.ixrerex.core.processor.ProcessorState

internal sealed interface CameraChallengeProcessorState : ProcessorState {
    data class ApplyCaptureSettings(
        val settings: CaptureSettings
    ) : CameraChallengeProcessorState
}
