/*
 * Lists the states a processor can report, as one interface. Data classes carry a time, batch id,
 * image metadata, output size or result, and data objects stand for states with no data.
 */
package com.ixrerex.core.processor

import com.ixrerex.commons.camera.ImageMetadata
import com.ixrerex.commons.camera.Size

interface ProcessorState {

    data class HoldStill(val time: Long) : ProcessorState

    data class CoolDown(val time: Long) : ProcessorState

    data class TakePicture(
        val batchId: String? = null,
        val imageMetadata: ImageMetadata? = null,
        val outputSize: Size? = null
    ) : ProcessorState

    data object Processing : ProcessorState {
        override fun toString() = "Processing"
    }

    data object Ready : ProcessorState {
        override fun toString() = "Ready"
    }

    /**
     * The result is typed Any?, so readers must cast it.
     */
    data class Finished(
        val batchId: String? = null, val result: Any? = null
    ) : ProcessorState

    data object Skip : ProcessorState {
        override fun toString() = "Skip"
    }

}
