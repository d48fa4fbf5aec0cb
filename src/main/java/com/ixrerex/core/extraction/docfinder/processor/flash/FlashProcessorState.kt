/*
 * Adds a flash state that asks the camera to switch its flash to the requested state.
 */
package com.ixrerex.core.extraction.docfinder.processor.flash

import com.ixrerex.core.processor.ProcessorState
import com.ixrerex.sdk.enums.IxrerexFlashState

internal sealed interface FlashProcessorState : ProcessorState {
    data class Flash(val requestedState: IxrerexFlashState) : FlashProcessorState
}
