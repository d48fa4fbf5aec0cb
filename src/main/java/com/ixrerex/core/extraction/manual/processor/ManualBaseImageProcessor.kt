/*
 * Runs a manual capture as a small state machine. The overload that takes parameters turns them
 * into a single takeImage flag and passes it to the Boolean overload. The Boolean overload changes
 * the inherited currentState: a capture request moves it to TakePicture, and the next call after
 * that moves it to Finished.
 */
package com.ixrerex.core.extraction.manual.processor

import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.processor.ManualParameters
import com.ixrerex.core.processor.ProcessorImage
import com.ixrerex.core.processor.ProcessorParameterInterface
import com.ixrerex.core.processor.ProcessorState
import com.ixrerex.core.processor.SingleImageProcessorBase
import com.ixrerex.core.processor.UhdImageInterface
import com.ixrerex.core.processor.base.BaseProcessorConfig

class ManualBaseImageProcessor(config: BaseProcessorConfig) : SingleImageProcessorBase<BaseProcessorConfig, ProcessorImage.BaseImage>(config), UhdImageInterface {

    override val uhdImageRequired: Boolean = true

    override fun process(bitmap: Bitmap, extractionArea: Rect, metadata: Frame.Metadata, ppi: ProcessorParameterInterface?): ProcessorState {
        // A null ppi, or one that is not ManualParameters, becomes null here, so takeImage falls
        // back to false.
        val parameters = ppi as? ManualParameters
        return process(bitmap, extractionArea, metadata, parameters?.takeImage ?: false)
    }

    override fun process(bitmap: Bitmap, extractionArea: Rect, metadata: Frame.Metadata, takeImage: Boolean): ProcessorState {
        // The TakePicture check comes first, so the next call after a request finishes whatever
        // takeImage is; for example, calls with true and then false give TakePicture and then
        // Finished.
        if (currentState is ProcessorState.TakePicture) {
            // Image delivered, we're now done
            currentState = ProcessorState.Finished()
        } else if (takeImage) {
            // Request the picture to be taken
            currentState = ProcessorState.TakePicture()
        }

        // With no pending picture and no request, the state is returned unchanged.
        return currentState
    }

}
