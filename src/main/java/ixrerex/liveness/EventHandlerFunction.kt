/*
 * Lets a DaClient2 event listener be passed as a plain function, forwarding each event unchanged
 * to the receiver's handleEvent.
 */
package ixrerex.liveness

import com.ixrerex.liveness.DaClient2
import com.ixrerex.liveness.DelegateCameraData

internal class EventHandlerFunction(private val receiver: DelegateCameraData): (DaClient2.Event) -> Unit {
    override fun invoke(event: DaClient2.Event) {
        receiver.handleEvent(event)
    }
}
