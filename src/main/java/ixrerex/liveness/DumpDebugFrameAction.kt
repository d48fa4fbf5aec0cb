/*
 * A no-argument callable whose only effect is setting the receiver's qaPending flag to true.
 */
package ixrerex.liveness

internal class DumpDebugFrameAction(private val receiver: LivenessExtractionClient): () -> Unit {
    override fun invoke() {
        receiver.qaPending.set(true)
    }
}
