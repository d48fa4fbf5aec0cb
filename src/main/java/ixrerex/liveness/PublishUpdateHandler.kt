/*
 * Function object that passes each extraction update, whatever its type argument, straight to the
 * receiver's publishUpdate.
 */
package ixrerex.liveness

import com.ixrerex.core.extraction.ExtractionUpdateInterface

internal class PublishUpdateHandler(private val receiver: LivenessExtractionClient): (ExtractionUpdateInterface<*>) -> Unit {
    override fun invoke(eui: ExtractionUpdateInterface<*>) {
        receiver.publishUpdate(eui)
    }
}
