package ixrerex.liveness

import com.ixrerex.liveness.DaClient2

/**
 * Forwards native events to the [DaClient2] while it is open.
 *
 * It reads the current `daClient` reference under the DaClient lock.
 */
internal class NativeEventForwarder(
    private val controller: LivenessController,
) : Function1<Long, Unit>
{
    override fun invoke(nativeEvent: Long)
    {
        // The null check, the closed check and the send share one lock hold, so the start job
        // cannot replace daClient between them.
        synchronized(controller.daClientLock) {
            val client = controller.daClient ?: return

            // skip events once the client is closed
            if (client.isClosed) return

            client.sendNativeEvent(nativeEvent)
        }
    }
}
