/*
 * States for tilted capture: ReferenceCorners requests a reference frame, Tilt guides the user
 * from the current to the target angle, and Flash requests a flash change.
 */
package com.ixrerex.core.extraction.docfinder.processor.tilted

import com.ixrerex.core.processor.ProcessorState
import com.ixrerex.sdk.enums.IxrerexFlashState

internal sealed interface TiltedProcessorState : ProcessorState {

    data object ReferenceCorners : TiltedProcessorState

    data class Tilt(val currentAngle: Int, val targetAngle: Int) : TiltedProcessorState

    data class Flash(val requestedState: IxrerexFlashState) : TiltedProcessorState
}
